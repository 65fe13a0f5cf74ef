/*
 * Inflates the pitch-adjust layout and builds an ActivityPitchAdjustBinding from its views, acting
 * as a function object so the activity can invoke it lazily. Each required view is looked up in
 * turn, with id updated before each lookup so it always names the view being searched for. If a
 * lookup returns null, the labeled block exits and a NullPointerException naming that view's
 * resource is thrown; if all are found, the binding is returned directly.
 */
package com.meldetra.aiboxing

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.binding.ActivityPitchAdjustBinding
import com.google.android.material.progressindicator.CircularProgressIndicator

class PitchAdjustBindingInflater(private val activity: AppCompatActivity) :
    () -> ActivityPitchAdjustBinding {

    override fun invoke(): ActivityPitchAdjustBinding {
        // Inflated with no parent and not attached; the activity attaches it later through
        // setContentView.
        val view = activity.layoutInflater.inflate(
            R.layout.activity_pitch_adjust,
            null, false
        )
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.pitchAdjustBackImageView
        // return@bind leaves only this block and falls through to the throw below, while the
        // return at the end of the block leaves invoke with the binding.
        run bind@{
            val pitchAdjustBackImageView = view.findViewById<ImageView>(id) ?: return@bind
            id = R.id.pitchAdjustBarImageView
            val pitchAdjustBarImageView = view.findViewById<ImageView>(id) ?: return@bind
            id = R.id.pitchAdjustBgImageView
            val pitchAdjustBgImageView = view.findViewById<ImageView>(id) ?: return@bind
            // The root must be a ConstraintLayout, or this cast throws ClassCastException rather
            // than the missing-view error.
            val rootLayout = view as ConstraintLayout
            id = R.id.pitchAdjustDirectionImageView
            val pitchAdjustDirectionImageView = view.findViewById<ImageView>(id) ?: return@bind
            id = R.id.pitchAdjustGuideTextView
            val pitchAdjustGuideTextView = view.findViewById<TextView>(id) ?: return@bind
            id = R.id.pitchAdjustHorizontalGuideline08
            val pitchAdjustHorizontalGuideline08 = view.findViewById<Guideline>(id) ?: return@bind
            id = R.id.pitchAdjustHorizontalGuideline20
            val pitchAdjustHorizontalGuideline20 = view.findViewById<Guideline>(id) ?: return@bind
            id = R.id.pitchAdjustOpenTutorialButton
            val pitchAdjustOpenTutorialButton = view.findViewById<Button>(id) ?: return@bind
            id = R.id.pitchAdjustProgressCircular
            val pitchAdjustProgressCircular = view.findViewById<CircularProgressIndicator>(id) ?: return@bind
            id = R.id.pitchAdjustVerticalGuideline05
            val pitchAdjustVerticalGuideline05 = view.findViewById<Guideline>(id) ?: return@bind
            id = R.id.pitchAdjustVerticalGuideline1
            val pitchAdjustVerticalGuideline1 = view.findViewById<Guideline>(id) ?: return@bind
            id = R.id.pitchAdjustVerticalGuideline2
            val pitchAdjustVerticalGuideline2 = view.findViewById<Guideline>(id) ?: return@bind
            id = R.id.pitchAdjustVerticalGuideline95
            val pitchAdjustVerticalGuideline95 = view.findViewById<Guideline>(id) ?: return@bind
            // The root layout is passed in two argument positions.
            return ActivityPitchAdjustBinding(
                rootLayout, pitchAdjustBackImageView, pitchAdjustBarImageView, pitchAdjustBgImageView, rootLayout,
                pitchAdjustDirectionImageView, pitchAdjustGuideTextView, pitchAdjustHorizontalGuideline08, pitchAdjustHorizontalGuideline20,
                pitchAdjustOpenTutorialButton, pitchAdjustProgressCircular, pitchAdjustVerticalGuideline05, pitchAdjustVerticalGuideline1,
                pitchAdjustVerticalGuideline2, pitchAdjustVerticalGuideline95
            )
        }
        // id still holds the last id assigned, so if the guide text view is missing, the message
        // names pitchAdjustGuideTextView.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
