package app.ui

import app.util.millisToMinutesSeconds
import com.meldetra.aiboxing.MainActivity
import java.util.TimerTask

/**
 * Runs every second on its timer's thread: the time left (startTimeMs, counting down from the stage
 * length) shows as mm:ss and drops by a second, so endTimeMs - startTimeMs is the time played.
 */
class RemainingTimeTask(private val activity: MainActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            val remaining = activity.startTimeMs ?: return@runOnUiThread
            val (minutes, seconds) = remaining.millisToMinutesSeconds()
            activity.binding.timeTextView.text = "%02d:%02d".format(minutes, seconds)
            activity.startTimeMs = maxOf(remaining - 1000, 0)
        }
    }
}
