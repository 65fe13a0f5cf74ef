/*
 * Guides the user to tilt the device until its pitch sits near 75 degrees, reading the orientation
 * sensor and moving an arrow image above or below a circular progress indicator to show which way
 * to tilt. Bar and indicator sizes are measured once after layout, and sensor readings are ignored
 * until that is done or while any dialog is attached. Within the aligned band a timer posts
 * progress ticks to the UI thread every 25 ms, and leaving the band cancels it and resets
 * progress. Narration starts right away, or only once the tutorial dialog is dismissed.
 */
package com.meldetra.aiboxing

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.log.showToast
import app.ui.*
import app.util.setLightStatusBar
import java.util.Timer
import java.util.TimerTask
import kotlin.math.absoluteValue

class PitchAdjust : AppCompatActivity(), SensorEventListener {
    /**
     * Built on first access by running PitchAdjustBindingInflater, which throws if any required
     * view is absent from the layout.
     */
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PitchAdjustBindingInflater(this)()
    }
    /**
     * Non-null cast, so the launching intent must carry a Stage under this key or the first access
     * fails.
     */
    val stage by lazy {
        intent.getSerializableExtra("stage_key") as Stage
    }
    /**
     * Safe cast, so this is null when the extra is absent or is not a List.
     */
    val otherStepProcess by lazy {
        intent.getSerializableExtra("other_step_process_key") as? List<*>
    }

    var sensorManager: SensorManager? = null
    var sensor: Sensor? = null
    var layoutInitialized = false
    var lastPitch: Float? = null
    var holdProgressTimer: Timer? = null
    var soundPool: SoundPool? = null

    /**
     * Both stay -1 until layout is measured, and layoutInitialized keeps onSensorChanged from
     * using them earlier.
     */
    var guidePoint = -1
    var standardAngleHeight = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(this, true)
        setContentView(binding.root)

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        // Without an orientation sensor, setup stops after the toast, so no sound pool, tutorial,
        // click handlers or measurements are set up, and onResume registers nothing.
        if (sensor == null) {
            val message = getString(R.string.sensor_notice)
            message.showToast()
            return
        }

        val sharedPreference = getPreferences(MODE_PRIVATE)
        soundPool = SoundPool.Builder().setMaxStreams(1).build().also {
            it.setOnLoadCompleteListener(PitchAdjustSoundLoadListener.INSTANCE)
        }
        // Defaults to true when the key is absent.
        val showTutorial = sharedPreference.getBoolean("ShowTutorial", true)

        if (showTutorial) {
            TutorialDialogFragment().apply {
                onDismissCallback = {
                    startNarration()
                }
            }.show(supportFragmentManager, "TutorialDialogFragment")
        } else {
            startNarration()
        }

        binding.pitchAdjustOpenTutorialButton.setOnClickListener(
            TutorialClickListener(this)
        )
        binding.pitchAdjustBackImageView.setOnClickListener(
            PitchCancelClickListener(this)
        )
        binding.pitchAdjustConstraintLayout.run {
            // If layout is already done, measure now; otherwise measure on the first layout change
            // and remove the listener so it runs only once. For example, a 900 px bar and a 300 px
            // circle give guidePoint 300 and standardAngleHeight 20.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                layoutInitialized = true

                binding.pitchAdjustBarImageView.top
                val barHalfHeight = binding.pitchAdjustBarImageView.height / 2
                guidePoint = (binding.pitchAdjustBarImageView.height -
                        binding.pitchAdjustProgressCircular.height) / 2
                val progressHalfHeight = binding.pitchAdjustProgressCircular.height / 2
                standardAngleHeight = binding.pitchAdjustBarImageView.height / 45
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        layoutInitialized = true

                        binding.pitchAdjustBarImageView.top
                        val barHalfHeight = binding.pitchAdjustBarImageView.height / 2
                        guidePoint = (binding.pitchAdjustBarImageView.height -
                                binding.pitchAdjustProgressCircular.height) / 2
                        val progressHalfHeight = binding.pitchAdjustProgressCircular.height / 2
                        standardAngleHeight = binding.pitchAdjustBarImageView.height / 45
                    }
                })
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (layoutInitialized && !isDialogShowing()) {
            // values[1] is the pitch in degrees; taking its absolute value and clamping means -80
            // becomes 80 and 30 becomes 55.
            val pitch = event.values[1].absoluteValue
                .coerceAtMost(90f).coerceAtLeast(55f)
            // Ignore changes of 0.1 degrees or less
            if (lastPitch?.let { (it - pitch).absoluteValue > 0.1 } != false) {
                // A null lastPitch makes the check above non-false, so the first reading is always
                // accepted.
                lastPitch = pitch
            } else {
                return
            }

            // Readings between 73.5 and 76.5 count as aligned, and anything outside that band
            // moves the arrow.
            if (pitch < (75f - 1.5f)) {
                binding.pitchAdjustDirectionImageView.setImageResource(R.drawable.pitch_adjust_down_arrow)
                // Below the band, the arrow rises above the circle in proportion to (75 - pitch) /
                // 20, so pitch 65 uses half the travel and the clamp minimum of 55 uses all of it.
                binding.pitchAdjustDirectionImageView.y = binding.pitchAdjustProgressCircular.top
                    .plus(binding.pitchAdjustProgressCircular.height / 4)
                    .toFloat()
                    .minus(
                        (75f - pitch)
                            .div(20)
                            .times(
                                binding.pitchAdjustProgressCircular.height / 4 +
                                        (guidePoint - binding.pitchAdjustDirectionImageView.height - standardAngleHeight)
                            )
                    )
                    .minus(binding.pitchAdjustDirectionImageView.height)

                binding.pitchAdjustProgressCircular.progress = 0
                holdProgressTimer?.cancel()
            } else if (pitch > (75f + 1.5f)) {
                binding.pitchAdjustDirectionImageView.setImageResource(R.drawable.pitch_adjust_up_arrow)
                // Above the band, the arrow drops below the circle by (pitch - 75) / 15 of the
                // same travel, so the clamp maximum of 90 gives the full offset.
                binding.pitchAdjustDirectionImageView.y = binding.pitchAdjustProgressCircular.bottom
                    .minus(binding.pitchAdjustProgressCircular.height / 4)
                    .plus(
                        pitch
                            .minus(75f).div(15)
                            .times(
                                binding.pitchAdjustProgressCircular.height / 4 +
                                        (guidePoint - binding.pitchAdjustDirectionImageView.height - standardAngleHeight)
                            )
                    )

                binding.pitchAdjustProgressCircular.progress = 0
                holdProgressTimer?.cancel()
            } else {
                binding.pitchAdjustDirectionImageView.setImageResource(R.drawable.pitch_adjust_confirmed)
                // Centers the arrow in the circle: a top of 400, a 300 px circle and a 60 px arrow
                // give y = 520.
                binding.pitchAdjustDirectionImageView.y =
                    binding.pitchAdjustProgressCircular.top
                        .plus(
                            binding.pitchAdjustProgressCircular.height
                                .minus(binding.pitchAdjustDirectionImageView.height)
                                .div(2)
                        ).toFloat()

                // Only one timer is created, so repeated in-range readings do not stack timers.
                if (holdProgressTimer == null) {
                    holdProgressTimer = Timer()
                    holdProgressTimer?.schedule(object : TimerTask() {
                        override fun run() {
                            // When a dialog appears, progress is reset on the UI thread, this task
                            // stops and the field is cleared so a later in-range reading starts a
                            // new timer.
                            if (isDialogShowing()) {
                                runOnUiThread(ProgressResetTask(this@PitchAdjust))
                                cancel()
                                holdProgressTimer = null
                                return
                            }

                            runOnUiThread(ProgressTickTask(this@PitchAdjust, this))
                        }
                    }, 0, 1000 / 40L)
                }
                // Returning here skips the clearing below, so the running timer survives later
                // in-range readings.
                return
            }

            // Reached only after the timer was cancelled in an out-of-range branch; a cancelled
            // Timer cannot be rescheduled, so clearing it lets the aligned branch create a new
            // one.
            holdProgressTimer = null
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { /* ignore */ }

    /**
     * Any attached DialogFragment counts, including the tutorial, and this also runs on the timer
     * thread.
     */
    fun isDialogShowing(): Boolean {
        supportFragmentManager.fragments.forEach {
            if (it is DialogFragment) {
                return true
            }
        }
        return false
    }

    fun startNarration() {
        // The asset descriptor is closed by use once load returns; NarrationLoadTask runs on the
        // main thread two seconds later.
        assets.openFd("narration_recommend_adjust_orientation_to_vertical.mp3").use { soundPool?.load(it, 0) }
        Handler(Looper.getMainLooper()).postDelayed(NarrationLoadTask(this), 2000)
    }

    override fun onResume() {
        super.onResume()
        // Registration here is paired with unregistration in onPause, so no readings arrive while
        // the activity is paused.
        sensor?.also {
            sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    override fun onDestroy() {
        // Releases the sound pool and stops any running hold timer before the activity goes away.
        soundPool?.release()
        holdProgressTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
