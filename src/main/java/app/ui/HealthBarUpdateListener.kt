/*
 * Pushes each animated frame value into the activity's health point bar view.
 */
package app.ui

import android.animation.ValueAnimator
import com.meldetra.aiboxing.MainActivity

class HealthBarUpdateListener(private val activity: MainActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws unless the animator was built with float values.
        val animatedValue = animation.animatedValue as Float
        activity.binding.healthPointBarImageView.setHp(animatedValue)
        activity.binding.healthPointBarImageView.invalidate() // Redraw the custom view
    }
}
