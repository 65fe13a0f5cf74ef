package app.ui

import com.meldetra.aiboxing.MainActivity

/** Once the workout screen is laid out, the opponent's bar starts at challengeScore. */
class LayoutReadyRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.binding.otherHealthPointBarImageView.setHp(activity.challengeScore.toFloat())
        activity.binding.otherHealthPointBarImageView.invalidate()
    }
}
