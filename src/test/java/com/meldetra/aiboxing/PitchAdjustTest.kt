/*
 * Tests the pitch-adjust screen by pushing fake orientation-sensor readings and checking the arrow
 * drawable, the progress ring, the hold timer and the tutorial dialog. `open` registers a shadow
 * orientation sensor, can mark the tutorial as seen in shared preferences, and builds the activity
 * with a one-step stage and its matching step list. `pitch` sends one sensor event, and `waitFor`
 * keeps running the main looper until the ring has moved. The first test follows a tilt through
 * the band and on to the start of the workout. The second test pages through the tutorial, closes
 * it, reopens it, and checks that it stays closed on the next visit.
 */
package com.meldetra.aiboxing

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import app.ui.MoveType
import app.ui.PunchPair
import app.ui.Stage
import app.ui.TutorialDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class PitchAdjustTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadowed sensor manager lets the test add a sensor and deliver events straight to
     * whatever listeners the activity registered.
     */
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
    private val main = shadowOf(Looper.getMainLooper())
    /**
     * The stage holds a single punch pair, and `steps` is the same step as strings; the first test
     * checks that both reach MainActivity unchanged.
     */
    private val stage = Stage("s", "S", 600, 1, listOf(PunchPair(MoveType.PUNCH, MoveType.NONE)))
    private val steps = arrayListOf(arrayListOf("PUNCH", "NULL"))
    /**
     * For an orientation sensor, values[1] is the pitch, which is what `pitch` fills.
     */
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)

    private fun open(tutorialSeen: Boolean) = run {
        // The sensor is added before `setup` takes the activity through create and resume.
        sensors.addSensor(sensor)
        // Mode 0 is private mode, and `commit` writes at once, so the flag is stored before the
        // activity is built; without this write the tutorial opens on first use.
        if (tutorialSeen) app.getSharedPreferences("PitchAdjust", 0).edit().putBoolean("ShowTutorial", false).commit()
        val intent = Intent(app, PitchAdjust::class.java).putExtra("stage_key", stage).putExtra("other_step_process_key", steps)
        Robolectric.buildActivity(PitchAdjust::class.java, intent).setup()
    }

    // The orientation sensor's pitch is negative while the top of the phone points up.
    private fun pitch(degrees: Float) =
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(0f, -degrees, 0f)).build())

    /**
     * `createdFromResId` tells which drawable resource the arrow image was last set from.
     */
    private fun arrow(activity: PitchAdjust) = shadowOf(activity.binding.pitchAdjustDirectionImageView.drawable).createdFromResId
    private fun ring(activity: PitchAdjust) = activity.binding.pitchAdjustProgressCircular.progress
    /**
     * Polls for up to 3 s of wall time, idling the main looper every 5 ms; if `done` never holds
     * it just returns and the assertion after it fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 3000
        while (!done() && System.currentTimeMillis() < end) { main.idle(); Thread.sleep(5) }
    }

    @Test
    fun tiltMovesTheArrowAndHoldingUprightFillsTheRingThenStartsTheWorkout() {
        val activity = open(tutorialSeen = true).get()
        // At 60° the phone is below the band, so the arrow points down and the ring stays empty.
        pitch(60f)
        assertEquals(R.drawable.pitch_adjust_down_arrow, arrow(activity))
        assertEquals(0, ring(activity))
        // The band edges lie between these values: 73.4 is still below, 76.6 is above and 73.6 is
        // inside.
        pitch(73.4f)
        assertEquals(R.drawable.pitch_adjust_down_arrow, arrow(activity))
        pitch(76.6f)
        assertEquals(R.drawable.pitch_adjust_up_arrow, arrow(activity))
        pitch(73.6f)
        assertEquals(R.drawable.pitch_adjust_confirmed, arrow(activity))
        // The ring only passes 25 while the pitch stays inside the band.
        waitFor { ring(activity) >= 25 }
        // Leaving the band empties the ring and stops the timer.
        pitch(85f)
        assertEquals(0, ring(activity))
        assertNull(activity.holdProgressTimer)
        // A dialog coming up while the ring fills resets it to 0.
        pitch(76.4f)
        waitFor { ring(activity) >= 25 }
        // Opening the tutorial while the ring is filling must stop the timer; the extra idle lets
        // the reset to 0 reach the view.
        activity.binding.pitchAdjustOpenTutorialButton.performClick()
        waitFor { activity.holdProgressTimer == null }
        main.idle()
        assertEquals(0, ring(activity))
        // With the dialog showing, tilting out of the band leaves the confirmed arrow unchanged.
        pitch(60f)
        assertEquals(R.drawable.pitch_adjust_confirmed, arrow(activity))
        (activity.supportFragmentManager.fragments[0] as TutorialDialogFragment).dismiss()
        main.idle()

        // At 75°, inside the band, a full ring starts MainActivity with the same stage and steps
        // and finishes this screen.
        pitch(75f)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val workout = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, workout.component!!.className)
        assertEquals(stage, workout.getSerializableExtra("stage_key"))
        assertEquals(steps, workout.getSerializableExtra("other_step_process_key"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tutorialShowsOnFirstUsePagesClosesForGoodAndReopens() {
        val controller = open(tutorialSeen = false)
        val activity = controller.get()
        // Looked up by tag on each call, so it returns null once the dialog is dismissed.
        fun dialog() = activity.supportFragmentManager.findFragmentByTag("TutorialDialogFragment") as TutorialDialogFragment?
        var tutorial = dialog()!!.getBinding()
        assertEquals("1 / 7", tutorial.tutorialPageTextView.text.toString())
        assertEquals(View.INVISIBLE, tutorial.tutorialLeftArrowImageView.visibility)
        // Six clicks reach page 7; the seventh leaves it there, so clicking past the last page has
        // no effect.
        repeat(7) { tutorial.tutorialRightArrowImageView.performClick() }
        assertEquals("7 / 7", tutorial.tutorialPageTextView.text.toString())
        assertEquals(View.INVISIBLE, tutorial.tutorialRightArrowImageView.visibility)
        tutorial.tutorialLeftArrowImageView.performClick()
        assertEquals("6 / 7", tutorial.tutorialPageTextView.text.toString())
        assertEquals(View.VISIBLE, tutorial.tutorialRightArrowImageView.visibility)
        // Coming back to the screen starts the tutorial again from page 1.
        controller.pause().stop().start().resume()
        assertEquals("1 / 7", tutorial.tutorialPageTextView.text.toString())
        assertEquals(1, dialog()!!.currentPage)

        tutorial.tutorialExitTextView.performClick()
        main.idle()
        assertNull(dialog())
        // Both exit routes, the exit text and the X, remove the dialog, and the button reopens it
        // at page 1.
        activity.binding.pitchAdjustOpenTutorialButton.performClick()
        main.idle()
        tutorial = dialog()!!.getBinding()
        assertEquals("1 / 7", tutorial.tutorialPageTextView.text.toString())
        tutorial.tutorialXImageView.performClick()
        main.idle()
        assertNull(dialog())

        // No preference is written here, yet no dialog shows: closing the tutorial stored that it
        // was seen.
        val again = open(tutorialSeen = false).get()
        assertTrue(again.supportFragmentManager.fragments.isEmpty())
    }
}
