/*
 * Inflates the activity_main layout into a new view tree that is not attached to any parent. It
 * then looks up 42 child views by ID, each with a fixed expected class, and passes them with the
 * root to the ActivityMainBinding constructor. All of the work happens inside the single invoke
 * call: inflate, cast the root, walk a nested chain of lookups, then either return the binding or
 * throw. A local id variable is shared along that chain so the exception at the end can name the
 * lookup that came back null. Nothing is cached between calls, so each invoke builds a fresh
 * hierarchy from the activity's own inflater.
 */
package com.meldetra.aiboxing

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.binding.ActivityMainBinding
import pl.droidsonroids.gif.GifImageView

/** Inflates activity_main and binds its views, failing on the first missing one. */
class ActivityMainBindingFactory(private val activity: androidx.appcompat.app.AppCompatActivity) : () -> ActivityMainBinding {
    /**
     * Implementing () -> ActivityMainBinding lets this object be passed wherever a function producing
     * the binding is expected. Every view looked up below is required: the first lookup that
     * returns null stops the chain and falls through to the throw, so a partially filled binding
     * is never returned.
     */
    override fun invoke(): ActivityMainBinding {
        // Passing null as the parent with attachToRoot false returns the layout's own root element
        // rather than a wrapper. With no parent, the root's layout_ attributes are not turned into
        // LayoutParams here; that is left to whatever later attaches the tree. The inflater comes
        // from the activity, so the activity's context and theme are the ones used to build every
        // view. Two calls produce two independent trees that share no view objects.
        val rootView = activity.layoutInflater.inflate(R.layout.activity_main, null, false)
        // This cast runs before any lookup. If the root element of activity_main is changed to
        // another ViewGroup, inflation still succeeds but this line throws ClassCastException, not
        // the NullPointerException at the end, and the root type in ActivityMainBinding would also have
        // to change.
        val rootLayout = rootView as ConstraintLayout

        // id is reassigned just before each lookup, never after, so whenever a check fails it
        // still holds the ID of the lookup that just failed. For example, if cameraPreviewView and
        // challengeImageView are found but challenge_start_layout is not, id equals
        // R.id.challenge_start_layout when control reaches the throw, and the message names that
        // entry. Starting with the first ID also covers the case where this very first lookup
        // returns null.
        var id = R.id.cameraPreviewView
        // findViewById checks rootView itself and then its descendants, and returns null when no
        // view carries the ID. The null check that follows confirms only that some view has this
        // ID. The class the local is declared with comes from the type argument given here, not
        // from the check.
        val cameraPreviewView = rootView.findViewById<PreviewView>(id)
        // Each check wraps the rest of the chain, including the return, so a single false result
        // skips every later lookup and drops straight to the throw. Only the first absent view is
        // reported. If two are absent, the second is named only after the first is back in the
        // layout and the chain gets past it.
        if (cameraPreviewView != null) {
            // The resource name here is challenge_image_view while the local is
            // challengeImageView. The error message uses the resource name, so a failure at this
            // step reads as id/challenge_image_view, not as the Kotlin name.
            id = R.id.challenge_image_view
            // If more than one view in the tree shares an ID, findViewById returns the first one
            // its depth-first search reaches. Only that view is bound, and the others cannot be
            // reached through the binding.
            val challengeImageView = rootView.findViewById<ImageView>(id)
            if (challengeImageView != null) {
                // This is another snake_case resource name bound to a camelCase local. When
                // tracing a failure, search the layout for challenge_start_layout rather than for
                // the local's name.
                id = R.id.challenge_start_layout
                // This nested ConstraintLayout is a different view from rootLayout. The search
                // from rootView already covers its children, so IDs inside it are found directly
                // without first locating this layout.
                val challengeStartLayout = rootView.findViewById<ConstraintLayout>(id)
                if (challengeStartLayout != null) {
                    // From here on, the lookups follow the alphabetical order of the local names,
                    // which is also the order of the arguments in the return list below. Keeping a
                    // new view in that same order on both sides lets the two lists be checked
                    // against each other line by line.
                    id = R.id.comboCountTextView
                    val comboCountTextView = rootView.findViewById<TextView>(id)
                    if (comboCountTextView != null) {
                        // This is the seventh lookup, and after it the chain looks for
                        // elapsedTimeTextView. A null here means six views were already found;
                        // that work is discarded, since nothing is returned until every lookup
                        // succeeds.
                        id = R.id.comboImageView
                        val comboImageView = rootView.findViewById<ImageView>(id)
                        if (comboImageView != null) {
                            id = R.id.elapsedTimeTextView
                            val elapsedTimeTextView = rootView.findViewById<TextView>(id)
                            if (elapsedTimeTextView != null) {
                                // This ID is requested as the package's HealthPointBarImageView
                                // class. The same class is requested again for
                                // otherHealthPointBarImageView later in the chain, so the binding
                                // receives two values of that type, told apart only by their
                                // position in the return list.
                                id = R.id.healthPointBarImageView
                                val healthPointBarImageView = rootView.findViewById<HealthPointBarImageView>(id)
                                if (healthPointBarImageView != null) {
                                    // health_point_bar_top_view is a snake_case resource name. A
                                    // failure here is reported under that name, while the local
                                    // and the binding use healthPointBarTopView.
                                    id = R.id.health_point_bar_top_view
                                    // This ID is requested as a FrameLayout. stepLayout near the
                                    // end is requested as a FrameLayout too, so these two views
                                    // are another pair of same-typed arguments in the return list.
                                    val healthPointBarTopView = rootView.findViewById<FrameLayout>(id)
                                    if (healthPointBarTopView != null) {
                                        // The Guideline lookups start here. Guideline is a View
                                        // subclass from ConstraintLayout, so findViewById finds it
                                        // like any other child. A guideline removed from the
                                        // layout stops the chain just as a removed visible view
                                        // would. Eight Guidelines are looked up in total.
                                        id = R.id.healthPointGuideline
                                        val healthPointGuideline = rootView.findViewById<Guideline>(id)
                                        if (healthPointGuideline != null) {
                                            // The digits in horizontalGuideline28 and
                                            // horizontalGuideline45 are part of the resource
                                            // names. The lookup depends only on the ID, not on
                                            // where the guideline is placed.
                                            id = R.id.horizontalGuideline28
                                            val horizontalGuideline28 = rootView.findViewById<Guideline>(id)
                                            if (horizontalGuideline28 != null) {
                                                id = R.id.horizontalGuideline45
                                                val horizontalGuideline45 = rootView.findViewById<Guideline>(id)
                                                if (horizontalGuideline45 != null) {
                                                    // left_column is requested as an ImageView, and
                                                    // right_column is requested the same way later. Like
                                                    // the other snake_case IDs, a failure at this step
                                                    // is reported as id/left_column.
                                                    id = R.id.left_column
                                                    val leftColumn = rootView.findViewById<ImageView>(id)
                                                    if (leftColumn != null) {
                                                        // leftEvaluationResult, otherLeftEvaluationResult,
                                                        // otherRightEvaluationResult and
                                                        // rightEvaluationResult are four distinct IDs, all
                                                        // requested as ImageView. The binding therefore
                                                        // holds four references of the same type that differ
                                                        // only by their argument position.
                                                        id = R.id.leftEvaluationResult
                                                        val leftEvaluationResult = rootView.findViewById<ImageView>(id)
                                                        if (leftEvaluationResult != null) {
                                                            // leftMovementTextView and leftMovementTimeTextView
                                                            // are adjacent TextView lookups whose names differ
                                                            // only by Time. The return list passes them in this
                                                            // same order, and the right-side pair later in the
                                                            // chain follows the same pattern.
                                                            id = R.id.leftMovementTextView
                                                            val leftMovementTextView = rootView.findViewById<TextView>(id)
                                                            if (leftMovementTextView != null) {
                                                                id = R.id.leftMovementTimeTextView
                                                                val leftMovementTimeTextView = rootView.findViewById<TextView>(id)
                                                                if (leftMovementTimeTextView != null) {
                                                                    // The left-side group, from leftColumn to
                                                                    // leftTimeDiffTextView, has the same six kinds of
                                                                    // view in the same order as the right-side group
                                                                    // later in the chain. In the return list the left
                                                                    // group fills arguments 14 to 19, and the right
                                                                    // group fills arguments 29 to 34.
                                                                    id = R.id.leftStepBoxTarget
                                                                    // GifImageView comes from the pl.droidsonroids.gif
                                                                    // library. The view under leftStepBoxTarget is
                                                                    // requested as that class, and rightStepBoxTarget is
                                                                    // requested the same way further down.
                                                                    val leftStepBoxTarget = rootView.findViewById<GifImageView>(id)
                                                                    if (leftStepBoxTarget != null) {
                                                                        // This is the 17th lookup. When this check passes,
                                                                        // the first 17 views have all been found and the
                                                                        // main group comes next.
                                                                        id = R.id.leftTimeDiffTextView
                                                                        val leftTimeDiffTextView = rootView.findViewById<TextView>(id)
                                                                        if (leftTimeDiffTextView != null) {
                                                                            // Five lookups share the main prefix, from
                                                                            // mainBackImageView to mainVerticalGuideline95. They
                                                                            // mix ImageView and Guideline types, so they are
                                                                            // matched to the constructor only by position.
                                                                            id = R.id.mainBackImageView
                                                                            val mainBackImageView = rootView.findViewById<ImageView>(id)
                                                                            if (mainBackImageView != null) {
                                                                                // mainHorizontalGuideline95 and
                                                                                // mainVerticalGuideline95 are separate Guidelines
                                                                                // with separate IDs. Nothing in this code links them
                                                                                // beyond their place in the order.
                                                                                id = R.id.mainHorizontalGuideline95
                                                                                val mainHorizontalGuideline95 = rootView.findViewById<Guideline>(id)
                                                                                if (mainHorizontalGuideline95 != null) {
                                                                                    // mainLeftMovingBoxImageView and
                                                                                    // mainRightMovingBoxImageView are both ImageViews
                                                                                    // and sit next to each other. Swapping them in the
                                                                                    // return list would bind each to the other's view
                                                                                    // without any error.
                                                                                    id = R.id.mainLeftMovingBoxImageView
                                                                                    val mainLeftMovingBoxImageView = rootView.findViewById<ImageView>(id)
                                                                                    if (mainLeftMovingBoxImageView != null) {
                                                                                        id = R.id.mainRightMovingBoxImageView
                                                                                        val mainRightMovingBoxImageView = rootView.findViewById<ImageView>(id)
                                                                                        if (mainRightMovingBoxImageView != null) {
                                                                                            id = R.id.mainVerticalGuideline95
                                                                                            val mainVerticalGuideline95 = rootView.findViewById<Guideline>(id)
                                                                                            if (mainVerticalGuideline95 != null) {
                                                                                                // This is the second lookup that requests
                                                                                                // HealthPointBarImageView. A null result is reported
                                                                                                // as id/otherHealthPointBarImageView, which
                                                                                                // separates it from the earlier
                                                                                                // healthPointBarImageView failure.
                                                                                                id = R.id.otherHealthPointBarImageView
                                                                                                val otherHealthPointBarImageView = rootView.findViewById<HealthPointBarImageView>(id)
                                                                                                if (otherHealthPointBarImageView != null) {
                                                                                                    // The two other evaluation views are looked up back
                                                                                                    // to back, and both are ImageViews. Their order,
                                                                                                    // left before right, matches the return list.
                                                                                                    id = R.id.otherLeftEvaluationResult
                                                                                                    val otherLeftEvaluationResult = rootView.findViewById<ImageView>(id)
                                                                                                    if (otherLeftEvaluationResult != null) {
                                                                                                        id = R.id.otherRightEvaluationResult
                                                                                                        val otherRightEvaluationResult = rootView.findViewById<ImageView>(id)
                                                                                                        if (otherRightEvaluationResult != null) {
                                                                                                            // personImageView is the 26th lookup and becomes
                                                                                                            // argument 28 in the return list. It is two
                                                                                                            // positions later there because rootLayout is passed
                                                                                                            // twice at the start.
                                                                                                            id = R.id.personImageView
                                                                                                            val personImageView = rootView.findViewById<ImageView>(id)
                                                                                                            if (personImageView != null) {
                                                                                                                // right_column opens the right-side group. Because
                                                                                                                // it is snake_case, a failure here is reported as
                                                                                                                // id/right_column.
                                                                                                                id = R.id.right_column
                                                                                                                val rightColumn = rootView.findViewById<ImageView>(id)
                                                                                                                if (rightColumn != null) {
                                                                                                                    id = R.id.rightEvaluationResult
                                                                                                                    val rightEvaluationResult = rootView.findViewById<ImageView>(id)
                                                                                                                    if (rightEvaluationResult != null) {
                                                                                                                        id = R.id.rightMovementTextView
                                                                                                                        val rightMovementTextView = rootView.findViewById<TextView>(id)
                                                                                                                        if (rightMovementTextView != null) {
                                                                                                                            id = R.id.rightMovementTimeTextView
                                                                                                                            val rightMovementTimeTextView = rootView.findViewById<TextView>(id)
                                                                                                                            if (rightMovementTimeTextView != null) {
                                                                                                                                // rightStepBoxTarget is requested as GifImageView,
                                                                                                                                // like leftStepBoxTarget. Neither is typed as a
                                                                                                                                // plain ImageView, so the layout element under this
                                                                                                                                // ID has to be of the GIF view class for the binding
                                                                                                                                // to receive it.
                                                                                                                                id = R.id.rightStepBoxTarget
                                                                                                                                val rightStepBoxTarget = rootView.findViewById<GifImageView>(id)
                                                                                                                                if (rightStepBoxTarget != null) {
                                                                                                                                    id = R.id.rightTimeDiffTextView
                                                                                                                                    val rightTimeDiffTextView = rootView.findViewById<TextView>(id)
                                                                                                                                    if (rightTimeDiffTextView != null) {
                                                                                                                                        // scoreTextView is the 33rd lookup. It is one of 11
                                                                                                                                        // TextView lookups in the chain, which is the most
                                                                                                                                        // common type after ImageView.
                                                                                                                                        id = R.id.scoreTextView
                                                                                                                                        val scoreTextView = rootView.findViewById<TextView>(id)
                                                                                                                                        if (scoreTextView != null) {
                                                                                                                                            // The three star views are separate required
                                                                                                                                            // lookups. If any one of them is absent, the chain
                                                                                                                                            // stops, even if the other two are present. A
                                                                                                                                            // further star view in the layout would be left
                                                                                                                                            // unbound, since only these three IDs are looked up.
                                                                                                                                            id = R.id.star1ImageView
                                                                                                                                            val star1ImageView = rootView.findViewById<ImageView>(id)
                                                                                                                                            if (star1ImageView != null) {
                                                                                                                                                id = R.id.star2ImageView
                                                                                                                                                val star2ImageView = rootView.findViewById<ImageView>(id)
                                                                                                                                                if (star2ImageView != null) {
                                                                                                                                                    id = R.id.star3ImageView
                                                                                                                                                    val star3ImageView = rootView.findViewById<ImageView>(id)
                                                                                                                                                    if (star3ImageView != null) {
                                                                                                                                                        id = R.id.star_layout
                                                                                                                                                        // starLayout is bound as a LinearLayout; changing
                                                                                                                                                        // the container type in the layout also needs the
                                                                                                                                                        // type changed here and in ActivityMainBinding.
                                                                                                                                                        val starLayout = rootView.findViewById<LinearLayout>(id)
                                                                                                                                                        // starLayout is requested as a LinearLayout and is
                                                                                                                                                        // checked after the three stars. Its children are
                                                                                                                                                        // found directly from rootView, not through this
                                                                                                                                                        // container.
                                                                                                                                                        if (starLayout != null) {
                                                                                                                                                            // stepLayout is the second FrameLayout lookup. A
                                                                                                                                                            // failure here is reported as id/stepLayout.
                                                                                                                                                            id = R.id.stepLayout
                                                                                                                                                            val stepLayout = rootView.findViewById<FrameLayout>(id)
                                                                                                                                                            if (stepLayout != null) {
                                                                                                                                                                // timeTextView is separate from elapsedTimeTextView
                                                                                                                                                                // earlier in the chain. Both are TextViews, so only
                                                                                                                                                                // their positions in the return list keep them
                                                                                                                                                                // apart.
                                                                                                                                                                id = R.id.timeTextView
                                                                                                                                                                val timeTextView = rootView.findViewById<TextView>(id)
                                                                                                                                                                if (timeTextView != null) {
                                                                                                                                                                    // The last three lookups are the vertical guidelines
                                                                                                                                                                    // 05, 35 and 65, which become arguments 42 to 44,
                                                                                                                                                                    // the final three in the return list.
                                                                                                                                                                    id = R.id.verticalGuideline05
                                                                                                                                                                    val verticalGuideline05 = rootView.findViewById<Guideline>(id)
                                                                                                                                                                    if (verticalGuideline05 != null) {
                                                                                                                                                                        id = R.id.verticalGuideline35
                                                                                                                                                                        val verticalGuideline35 = rootView.findViewById<Guideline>(id)
                                                                                                                                                                        if (verticalGuideline35 != null) {
                                                                                                                                                                            id = R.id.verticalGuideline65
                                                                                                                                                                            val verticalGuideline65 = rootView.findViewById<Guideline>(id)
                                                                                                                                                                            // verticalGuideline65 is the 42nd and last lookup.
                                                                                                                                                                            // Only when it passes is the constructor called, so
                                                                                                                                                                            // a binding returned from here has all 44 arguments
                                                                                                                                                                            // non-null.
                                                                                                                                                                            if (verticalGuideline65 != null) {
                                                                                                                                                                                // Arguments are positional and many share a type,
                                                                                                                                                                                // such as ImageView, TextView and Guideline, so a
                                                                                                                                                                                // shifted or swapped argument still compiles yet
                                                                                                                                                                                // binds the wrong view. Keep this list in exactly
                                                                                                                                                                                // the order of the ActivityMainBinding constructor
                                                                                                                                                                                // parameters. The first two parameters both receive
                                                                                                                                                                                // the same ConstraintLayout instance, the inflated
                                                                                                                                                                                // root.
                                                                                                                                                                                return ActivityMainBinding(
                                                                                                                                                                                    rootLayout,
                                                                                                                                                                                    rootLayout,
                                                                                                                                                                                    cameraPreviewView,
                                                                                                                                                                                    challengeImageView,
                                                                                                                                                                                    challengeStartLayout,
                                                                                                                                                                                    comboCountTextView,
                                                                                                                                                                                    comboImageView,
                                                                                                                                                                                    elapsedTimeTextView,
                                                                                                                                                                                    healthPointBarImageView,
                                                                                                                                                                                    healthPointBarTopView,
                                                                                                                                                                                    healthPointGuideline,
                                                                                                                                                                                    horizontalGuideline28,
                                                                                                                                                                                    horizontalGuideline45,
                                                                                                                                                                                    leftColumn,
                                                                                                                                                                                    leftEvaluationResult,
                                                                                                                                                                                    leftMovementTextView,
                                                                                                                                                                                    leftMovementTimeTextView,
                                                                                                                                                                                    leftStepBoxTarget,
                                                                                                                                                                                    leftTimeDiffTextView,
                                                                                                                                                                                    mainBackImageView,
                                                                                                                                                                                    mainHorizontalGuideline95,
                                                                                                                                                                                    mainLeftMovingBoxImageView,
                                                                                                                                                                                    mainRightMovingBoxImageView,
                                                                                                                                                                                    mainVerticalGuideline95,
                                                                                                                                                                                    otherHealthPointBarImageView,
                                                                                                                                                                                    otherLeftEvaluationResult,
                                                                                                                                                                                    otherRightEvaluationResult,
                                                                                                                                                                                    personImageView,
                                                                                                                                                                                    rightColumn,
                                                                                                                                                                                    rightEvaluationResult,
                                                                                                                                                                                    rightMovementTextView,
                                                                                                                                                                                    rightMovementTimeTextView,
                                                                                                                                                                                    rightStepBoxTarget,
                                                                                                                                                                                    rightTimeDiffTextView,
                                                                                                                                                                                    scoreTextView,
                                                                                                                                                                                    star1ImageView,
                                                                                                                                                                                    star2ImageView,
                                                                                                                                                                                    star3ImageView,
                                                                                                                                                                                    starLayout,
                                                                                                                                                                                    stepLayout,
                                                                                                                                                                                    timeTextView,
                                                                                                                                                                                    verticalGuideline05,
                                                                                                                                                                                    verticalGuideline35,
                                                                                                                                                                                    verticalGuideline65)
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This line is reached only after some check fails, since the successful path returns from
        // the innermost block. id then holds one of the R.id values assigned in the chain, so
        // getResourceName returns its full name in the form package:id/entry, for example ending
        // in id/scoreTextView when the score lookup fails. The caller sees a NullPointerException
        // with this message rather than a null or partial binding.
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
    }
}
