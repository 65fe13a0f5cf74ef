/*
 * Runs one timed boxing stage: it reads a Stage from the intent, plays that stage's cached music
 * track, starts the camera and an ML Kit pose detector, and scrolls step targets once the layout
 * has been measured. onCreate sets up the detector, sound effects and two bouncing boxes, then its
 * doOnLayout block works out the step timing, builds StepLayoutConfig and starts the step and
 * remaining-time timers. onPoseDetected takes one frame's pose, draws a mirrored skeleton, appends
 * landmark coordinates to rolling histories, classifies a move for each arm, records hit times,
 * plays a throttled sound and saves a snapshot for the first few distinct strike kinds.
 * buildResult packages the score counters, and releaseResources tears everything down once,
 * guarded by released.
 */
package com.meldetra.aiboxing

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.media.MediaPlayer
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.Type
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import app.ui.binding.ActivityMainBinding
import app.log.YuvFrame
import app.log.YuvToRgbConverter
import app.log.show
import app.ui.*
import app.util.roundToDecimals
import app.util.setFullScreen
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.pose.Pose
import com.google.mlkit.vision.pose.PoseDetection
import com.google.mlkit.vision.pose.PoseDetector
import com.google.mlkit.vision.pose.PoseLandmark
import com.google.mlkit.vision.pose.defaults.PoseDetectorOptions
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseDialogActivity() {
    /**
     * Minimum gap between two plays of the same side-and-sound key in onPoseDetected; onCreate
     * sets it to the stage's step length.
     */
    var soundCooldownMs: Long = 0
    /**
     * Passed with goodWindowMs into StepLayoutConfig when the step layout is built.
     */
    val perfectWindowMs = 300
    val goodWindowMs = 1000
    var comboCount = 0
    var bestComboCount = 0
    var numPerfects = 0
    var numGoods = 0
    var numMisses = 0
    /**
     * Used both as the health bar's starting value in doOnLayout and as the bar challengeScore
     * must strictly exceed in buildResult.
     */
    var passingScore = 60
    /**
     * Set in doOnLayout to two points for every step that asks for a move on at least one side.
     */
    var possibleMaxScore = 0

    /**
     * Stays -1 until doOnLayout copies the stage's step length in; the animate methods fall back
     * to a 200 ms duration while it is zero or less.
     */
    var stepIntervalMs = -1
    /**
     * Created only inside doOnLayout, as is remainingTimeTimer; releaseResources cancels both, so
     * calling it before layout throws UninitializedPropertyAccessException.
     */
    lateinit var stepTimer: Timer
    lateinit var remainingTimeTimer: Timer
    /**
     * Null until doOnLayout sets both this and startTimeMs to the total stage length; buildResult
     * dereferences both with !!, so it throws if called before layout, and timeLength is endTimeMs
     * minus startTimeMs.
     */
    var endTimeMs: Int? = null
    var startTimeMs: Int? = null
    lateinit var cameraExecutor: ExecutorService
    lateinit var poseDetector: PoseDetector
    lateinit var poseDrawer: SkeletonOverlay
    lateinit var soundPool: SoundPool
    var mediaPlayer: MediaPlayer? = null
    lateinit var leftMovingBoxTimer: Timer
    lateinit var rightMovingBoxTimer: Timer
    lateinit var stepManager: StepLayoutConfig
    /**
     * Set to true at the end of releaseResources so onDestroy does not tear down a second time.
     */
    var released: Boolean = false
    var userStepNames: MutableList<MutableList<String>>? = null
    var score = 0
    var challengeScore = 60
    /**
     * Built by invoking the factory object on first access, which is setContentView in onCreate;
     * synchronized so concurrent first reads share one instance.
     */
    val binding: ActivityMainBinding by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMainBindingFactory(this)()
    }
    /**
     * Hard cast of the "stage_key" extra; first access throws if the extra is missing or not a
     * Stage.
     */
    val stage: Stage by lazy {
        intent.getSerializableExtra("stage_key") as Stage
    }
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds the rolling landmark histories, their cap max, and the move classifiers that
     * onPoseDetected calls.
     */
    val poseHistory = PunchDetector()
    /**
     * Records the last time each strike kind was seen on each side; written in onPoseDetected.
     */
    val hitTimestamps = PunchTimestamps()
    /**
     * Index order follows the load order in onCreate: 0 punch, 1 hook, 2 upper, 3 weave, 4
     * blocking, 5 rocket punch; onPoseDetected looks sounds up by these indices.
     */
    val soundIds: MutableList<Int> = mutableListOf()
    /**
     * Keyed by side name plus sound id, for example sound id 3 played on the right gives "right3",
     * so the same sound is throttled separately per side.
     */
    val lastSoundTimes = mutableMapOf<String, Long>()

    /**
     * Prefers external cache and falls back to internal cache; the music file is read from, and
     * snapshots cleared under, this directory.
     */
    val cachePath: String? by lazy {
        externalCacheDir?.path ?: cacheDir?.path
    }

    /**
     * Distinct strike kinds already captured this run; at most three entries, and each new one
     * triggers one saved camera snapshot.
     */
    val recentActions: MutableList<MoveType> = mutableListOf()
    private val mainScope by lazy { CoroutineScope(Dispatchers.Main) }

    /**
     * A non-null value puts the activity in challenge mode; the safe cast yields null when the
     * extra is absent or not a list.
     */
    @Suppress("UNCHECKED_CAST")
    val otherStepProcess: List<List<String>>? by lazy {
        intent.getSerializableExtra("other_step_process_key") as? List<List<String>>
    }

    /**
     * challengeResult is -1 outside challenge mode, 1 when challengeScore is strictly above
     * passingScore and 0 otherwise, so with both at 60 it is 0; success is encoded as 1 or 0 so
     * every value in the map is an Int.
     */
    fun buildResult(success: Boolean): HashMap<String, Int> {
        return hashMapOf(
            "success" to if (success) 1 else 0,
            "score" to score,
            "possibleMaxScore" to possibleMaxScore,
            "timeLength" to (endTimeMs!! - startTimeMs!!),
            "numPerfects" to numPerfects,
            "numGoods" to numGoods,
            "numMisses" to numMisses,
            "bestComboCount" to bestComboCount,
            "challengeResult" to if (otherStepProcess == null) -1 else if (challengeScore > passingScore) 1 else 0
        )
    }

    /**
     * Animates the second health bar from one value to another; duration is half the step interval
     * capped at 300 ms, so a 500 ms interval gives 250 ms, an 800 ms interval gives 300 ms, and
     * before layout it is 200 ms, which keeps each animation shorter than one step.
     */
    fun animateOtherHealthBar(from: Int, to: Int) {
        val animator = ValueAnimator.ofFloat(from.toFloat(), to.toFloat()).apply {
            duration = if (stepIntervalMs <= 0) {
                200
            } else {
                minOf(300, (stepIntervalMs.toLong() / 2))
            }
            addUpdateListener(SecondaryHealthBarListener(this@MainActivity))
        }
        animator.start()
    }

    /**
     * Same duration rule as animateOtherHealthBar, feeding float values to the main health bar's
     * listener.
     */
    fun animateHealthBar(from: Int, to: Int) {
        val animator = ValueAnimator.ofFloat(from.toFloat(), to.toFloat()).apply {
            duration = if (stepIntervalMs <= 0) {
                200
            } else {
                minOf(300, (stepIntervalMs.toLong() / 2))
            }
            addUpdateListener(HealthBarUpdateListener(this@MainActivity))
        }
        animator.start()
    }

    /**
     * Same duration rule, but animates integers so the score display steps through whole numbers.
     */
    fun animateScore(from: Int, to: Int) {
        val animator = ValueAnimator.ofInt(from, to).apply {
            duration = if (stepIntervalMs <= 0) {
                200
            } else {
                minOf(300, (stepIntervalMs.toLong() / 2))
            }
            addUpdateListener(ScoreAnimatorListener(this@MainActivity))
        }
        animator.start()
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun releaseResources() {
        // get() blocks the calling thread until the camera provider future completes.
        ProcessCameraProvider.getInstance(this).get().unbindAll()
        poseDetector.close()
        cameraExecutor.shutdown()
        stepManager.animators.forEach {
            if (it.isRunning) {
                it.cancel()
            }
        }
        leftMovingBoxTimer.cancel()
        rightMovingBoxTimer.cancel()
        stepTimer.cancel()
        remainingTimeTimer.cancel()
        soundPool.release()
        // mediaPlayer is null when the music file could not be opened, so both calls are skipped
        // then.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        released = true
    }


    @SuppressLint("UnsafeOptInUsageError", "RestrictedApi")
    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            CameraBindRunnable(cameraProviderFuture, this), ContextCompat.getMainExecutor(this)
        )
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                when (resultCode) {
                    RESULT_OK -> finish()
                    RESULT_CANCELED -> {
                        finish()
                        val extras = bundleOf(
                            "stage_key" to stage
                        )
                        val intent = Intent(this, MainActivity::class.java).apply {
                            putExtras(extras)
                        }
                        startActivity(intent)
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen(true)
        setContentView(binding.root)
        // In challenge mode both challenge views are shown, and ChallengeLayoutRunner, posted one
        // second later, hides the start layout again.
        if (otherStepProcess != null) {
            binding.challengeStartLayout.show()
            binding.otherHealthPointBarImageView.show()
            binding.challengeStartLayout.postDelayed(ChallengeLayoutRunner(this), 1000L)
        }

        // Cooldown equals one step, so a held pose can replay its sound at most about once per
        // step.
        soundCooldownMs = stage.stepTimeLength.toLong()
        // Music is looked up by stage name, for example a stage named "round1" reads
        // cachePath/music/round1.mp3.
        val filePath = "$cachePath/music/${stage.name}.mp3"
        // The track must already exist at cachePath/music/<stage name>.mp3. MediaPlayer.create
        // returns null when it cannot open the file; the steps then run without music.
        mediaPlayer = MediaPlayer.create(this, Uri.fromFile(File(filePath)))
        binding.mainBackImageView.setOnClickListener(MainFinishClickListener(this))
        // Request code 10 here must match the branch in onRequestPermissionsResult.
        if (PermissionConstants.CAMERA_PERMISSIONS.all {
                ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
            }
        ) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(
                this,
                PermissionConstants.CAMERA_PERMISSIONS,
                10
            )
        }
        cameraExecutor = Executors.newSingleThreadExecutor()

        // Stream mode suits consecutive camera frames rather than single images.
        val options =
            PoseDetectorOptions.Builder().setDetectorMode(PoseDetectorOptions.STREAM_MODE).build()
        poseDetector = PoseDetection.getClient(options)

        val metrics = resources.displayMetrics
        // The overlay is sized to the full display, which onPoseDetected uses as the target
        // drawing size.
        poseDrawer = SkeletonOverlay(binding.personImageView, metrics.widthPixels, metrics.heightPixels)

        // With one stream, a new effect takes over the single stream instead of mixing with the
        // previous one.
        soundPool = SoundPool.Builder().setMaxStreams(1).build()

        // Each asset descriptor is closed by use after SoundPool.load; the add order here fixes
        // the soundIds indices.
        soundIds.add(assets.openFd("sound_effect_punch.mp3").use { soundPool.load(it, 0) })
        soundIds.add(assets.openFd("sound_effect_hook.mp3").use { soundPool.load(it, 0) })
        soundIds.add(assets.openFd("sound_effect_upper.mp3").use { soundPool.load(it, 0) })
        soundIds.add(assets.openFd("sound_effect_weave.mp3").use { soundPool.load(it, 0) })
        soundIds.add(assets.openFd("sound_effect_blocking.mp3").use { soundPool.load(it, 0) })
        soundIds.add(assets.openFd("sound_effect_rocket_punch.wav").use { soundPool.load(it, 0) })


        // Both boxes start at the bottom edge of the screen before their timers move them.
        binding.mainLeftMovingBoxImageView.apply {
            y = metrics.heightPixels.toFloat()
            visibility = View.VISIBLE
        }
        binding.mainRightMovingBoxImageView.apply {
            y = metrics.heightPixels.toFloat()
            visibility = View.VISIBLE
        }

        // The left box ticks every 50 ms from the start; the right one starts 1000 ms later so the
        // two bounces are out of phase.
        leftMovingBoxTimer = Timer().apply {
            schedule(
                MovingBoxTask(
                    binding.mainLeftMovingBoxImageView,
                    metrics.heightPixels.toFloat()
                ), 0, 50
            )
        }
        rightMovingBoxTimer = Timer().apply {
            schedule(
                MovingBoxTask(
                    binding.mainRightMovingBoxImageView,
                    metrics.heightPixels.toFloat()
                ), 1000, 50
            )
        }

        // Two "NULL" placeholders per step
        userStepNames = MutableList(stage.stepRequirements.size) { MutableList(2) { "NULL" } }


        // Runs once the root layout has real sizes, which the column widths and positions below
        // depend on; everything that times the steps is set up here.
        binding.rootLayout.doOnLayout {
            binding.healthPointBarImageView.setHp(passingScore.toFloat())
            binding.healthPointBarImageView.invalidate()
            runOnUiThread(LayoutReadyRunnable(this))
            // From here the animate methods use the step-based duration instead of 200 ms.
            stepIntervalMs = stage.stepTimeLength
            // Total stage length, for example 20 steps at 500 ms gives 10000 ms.
            endTimeMs = stage.stepRequirements.size * stepIntervalMs
            startTimeMs = endTimeMs
            // Example: 10 requirements, 2 of them NONE on both sides, gives 8 scoring steps and a
            // maximum of 16.
            possibleMaxScore = stage.stepRequirements.filter {
                !(it.left == MoveType.NONE && it.right == MoveType.NONE)
            }.size * 2
            // The step image is 80% of the column width and square, since the same value is passed
            // for width and height.
            val stepSize = (binding.leftColumn.width * 0.8).roundToInt()
            // Example with a 500 ms step: 300/500 + 4.0 = 4.6, rounded to one decimal stays 4.6;
            // the window below is then 2300 minus 250 to 2300 plus 250, that is 2050 to 2550 ms,
            // with the half step using integer division.
            val stepSpeed = (300.0f / stepIntervalMs + 4.0).roundToDecimals(1).toFloat()
            val perfectStartMs = stage.stepTimeLength * stepSpeed - stage.stepTimeLength / 2
            val perfectEndMs = stage.stepTimeLength * stepSpeed + stage.stepTimeLength / 2
            // Steps start a tenth of the guide's width (half of the 20% beside an 80% wide step) in from its x
            val leftStepX = (binding.leftColumn.x + binding.leftColumn.width * 0.09999999999999998).roundToInt()
            val rightStepX = (binding.rightColumn.x + binding.rightColumn.width * 0.09999999999999998).roundToInt()
            stepManager = StepLayoutConfig(
                stage.stepRequirements,
                stepSize,
                stepSize,
                leftStepX,
                rightStepX,
                metrics.heightPixels,
                0,
                perfectStartMs.roundToLong(),
                perfectEndMs.roundToLong(),
                stage.stepTimeLength * 6,
                perfectWindowMs,
                goodWindowMs,
                this,
                binding.stepLayout,
                mainHandler
            )
            stepTimer = Timer()
            val stepTask = StepTask(this)
            // Music and the first step tick start together, both with zero delay, so the steps
            // stay in time with the track.
            mediaPlayer?.start()
            stepTimer.schedule(stepTask, 0, stage.stepTimeLength.toLong())
            remainingTimeTimer = Timer()
            // Ticks once per second, starting immediately.
            remainingTimeTimer.schedule(RemainingTimeTask(this), 0, 1000)
        }



        // Clears earlier snapshots off the main thread; only entries directly inside the image
        // directory are deleted.
        mainScope.launch(Dispatchers.IO) {
            File("$cachePath/image/").apply {
                if (exists()) {
                    listFiles()?.forEach { it.delete() }
                }
            }
        }
    }

    /**
     * Clears the snapshot directory again and releases resources only if that has not already
     * happened.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainScope.launch(Dispatchers.IO) {
            File("$cachePath/image/").apply {
                if (exists()) {
                    listFiles()?.forEach { it.delete() }
                }
            }
        }
        if (!released) {
            releaseResources()
        }
    }

    /**
     * Rechecks every camera permission instead of reading grantResults; if any is still missing
     * the user sees a toast and the screen closes.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            10 -> {
                if (PermissionConstants.CAMERA_PERMISSIONS.all {
                        ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
                    }
                ) {
                    startCamera()
                } else {
                    Toast.makeText(
                        this, "Permissions not granted by the user.", Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
                return
            }
        }
    }

    /**
     * Runs on the Timer's background thread and hands each 50 ms tick to the UI thread, where
     * ImageBounceRunnable moves the view using the speed, acceleration and scale values held here.
     */
    inner class MovingBoxTask(val imageView: ImageView, val screenHeight: Float) : TimerTask() {
        val speedRatio = 0.015f
        val accelerationRatio = 0.0075f
        val maxScale = 1.25f

        override fun run() {
            runOnUiThread(ImageBounceRunnable(this))
        }
    }

    companion object {
        const val NO_VALUE = 0

        /**
         * Handles one analysed frame: draws the skeleton into a fresh bitmap, appends landmark
         * coordinates to the histories in poseHistory, classifies one move per arm, stamps
         * hitTimestamps, plays a throttled sound and, for the first three distinct strike kinds,
         * converts and rotates the camera image and saves it on the IO dispatcher.
         */
        @JvmStatic
        fun onPoseDetected(
            activity: MainActivity,
            poseInput: InputImage,
            imageProxy: ImageProxy,
            pose: Pose
        ) {
            val painter = activity.poseDrawer
            val inputImage = poseInput
            val canvasWidth = inputImage.width
            val canvasHeight = inputImage.height

            // A new bitmap is created per frame at the overlay's measured size; a view not yet
            // measured has size zero, and createBitmap rejects that.
            val bitmap = Bitmap.createBitmap(
                painter.imageView.measuredWidth, painter.imageView.measuredHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)

            val drawnJoints = mutableListOf<PoseLandmark>()

            // Draw joints that are likely in frame, mirrored around the centre
            for (index in painter.jointIndices) {
                val joint = pose.getPoseLandmark(index)
                // Landmarks with a likelihood of exactly 0.2 or less are skipped, as are missing
                // ones.
                if (joint == null || joint.inFrameLikelihood <= 0.2) continue

                val pos = joint.position
                val scaledY = pos.y / canvasHeight * painter.imageHeight
                val dx = abs(pos.x - canvasWidth / 2)
                val scaledDx = dx * 1.5 / canvasWidth * painter.imageWidth

                // Example: frame width 480, view width 1080, joint at x 120: dx is 240 minus 120 =
                // 120, scaled to 120 × 1.5 / 480 × 1080 = 405, and since the joint is left of
                // centre it is drawn at 540 + 405 = 945, so the image is mirrored and widened by
                // half.
                val drawX = if (pos.x < canvasWidth / 2) painter.imageWidth / 2 + scaledDx else painter.imageWidth / 2 - scaledDx
                val drawY = scaledY
                canvas.drawCircle(drawX.toFloat(), drawY, painter.jointRadius, painter.fillPaint)
            }

            // Draw bones only if both ends are likely in frame
            for (bone in painter.bonePairs) {
                val start = pose.getPoseLandmark(bone[0])
                val end = pose.getPoseLandmark(bone[1])
                if (start == null || start.inFrameLikelihood <= 0.2 || end == null || end.inFrameLikelihood <= 0.2) continue

                val sPos = start.position
                val ePos = end.position
                val sx = abs(sPos.x - canvasWidth / 2) * 1.5 / canvasWidth * painter.imageWidth
                val ex = abs(ePos.x - canvasWidth / 2) * 1.5 / canvasWidth * painter.imageWidth
                val sPosX = if (sPos.x < canvasWidth / 2) painter.imageWidth / 2 + sx else painter.imageWidth / 2 - sx
                val ePosX = if (ePos.x < canvasWidth / 2) painter.imageWidth / 2 + ex else painter.imageWidth / 2 - ex

                val x1 = sPosX.toFloat()
                val y1 = sPos.y / canvasHeight * painter.imageHeight
                val x2 = ePosX.toFloat()
                val y2 = ePos.y / canvasHeight * painter.imageHeight

                canvas.drawLine(x1, y1, x2, y2, painter.strokePaint)

                // Each bone endpoint gets at most one circle within this loop, even when several
                // bones share it.
                if (!drawnJoints.contains(start)) {
                    canvas.drawCircle(x1, y1, painter.jointRadius, painter.fillPaint)
                    drawnJoints.add(start)
                }

                if (!drawnJoints.contains(end)) {
                    canvas.drawCircle(x2, y2, painter.jointRadius, painter.fillPaint)
                    drawnJoints.add(end)
                }
            }

            painter.imageView.setImageBitmap(bitmap)

            // Record landmark history; missing landmarks are stored as null
            activity.poseHistory.leftAnkleYHistory.add(pose.getPoseLandmark(PoseLandmark.LEFT_ANKLE)?.position?.y)
            if (activity.poseHistory.leftAnkleYHistory.size > activity.poseHistory.max) {
                activity.poseHistory.leftAnkleYHistory = activity.poseHistory.leftAnkleYHistory.subList(
                    activity.poseHistory.leftAnkleYHistory.size - activity.poseHistory.max, activity.poseHistory.leftAnkleYHistory.size
                ).toMutableList()
            }
            // Ankle heights are what isRocketPunch receives alongside wrist heights.
            activity.poseHistory.rightAnkleYHistory.add(pose.getPoseLandmark(PoseLandmark.RIGHT_ANKLE)?.position?.y)
            if (activity.poseHistory.rightAnkleYHistory.size > activity.poseHistory.max) {
                activity.poseHistory.rightAnkleYHistory = activity.poseHistory.rightAnkleYHistory.subList(
                    activity.poseHistory.rightAnkleYHistory.size - activity.poseHistory.max, activity.poseHistory.rightAnkleYHistory.size
                ).toMutableList()
            }

            // Wrist X feeds isResting and isHook; wrist Y feeds isResting, isUpper and
            // isRocketPunch; elbow Y feeds isResting and isPunch; shoulder Y feeds isWeaving.
            activity.poseHistory.leftWristXHistory.add(pose.getPoseLandmark(PoseLandmark.LEFT_WRIST)?.position?.x)
            if (activity.poseHistory.leftWristXHistory.size > activity.poseHistory.max) {
                // The list is trimmed to its last max entries by replacing it with a copy of them.
                // With max 10 and 11 entries, indices 1 through 10 are kept.
                activity.poseHistory.leftWristXHistory = activity.poseHistory.leftWristXHistory.subList(
                    activity.poseHistory.leftWristXHistory.size - activity.poseHistory.max, activity.poseHistory.leftWristXHistory.size
                ).toMutableList()
            }

            activity.poseHistory.leftWristYHistory.add(pose.getPoseLandmark(PoseLandmark.LEFT_WRIST)?.position?.y)
            if (activity.poseHistory.leftWristYHistory.size > activity.poseHistory.max) {
                activity.poseHistory.leftWristYHistory = activity.poseHistory.leftWristYHistory.subList(
                    activity.poseHistory.leftWristYHistory.size - activity.poseHistory.max, activity.poseHistory.leftWristYHistory.size
                ).toMutableList()
            }

            activity.poseHistory.leftElbowYHistory.add(pose.getPoseLandmark(PoseLandmark.LEFT_ELBOW)?.position?.y)
            if (activity.poseHistory.leftElbowYHistory.size > activity.poseHistory.max) {
                activity.poseHistory.leftElbowYHistory = activity.poseHistory.leftElbowYHistory.subList(
                    activity.poseHistory.leftElbowYHistory.size - activity.poseHistory.max, activity.poseHistory.leftElbowYHistory.size
                ).toMutableList()
            }

            activity.poseHistory.leftShoulderXHistory.add(pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER)?.position?.x)
            if (activity.poseHistory.leftShoulderXHistory.size > activity.poseHistory.max) {
                activity.poseHistory.leftShoulderXHistory = activity.poseHistory.leftShoulderXHistory.subList(
                    activity.poseHistory.leftShoulderXHistory.size - activity.poseHistory.max, activity.poseHistory.leftShoulderXHistory.size
                ).toMutableList()
            }

            activity.poseHistory.leftShoulderYHistory.add(pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER)?.position?.y)
            if (activity.poseHistory.leftShoulderYHistory.size > activity.poseHistory.max) {
                activity.poseHistory.leftShoulderYHistory = activity.poseHistory.leftShoulderYHistory.subList(
                    activity.poseHistory.leftShoulderYHistory.size - activity.poseHistory.max, activity.poseHistory.leftShoulderYHistory.size
                ).toMutableList()
            }

            activity.poseHistory.rightWristXHistory.add(pose.getPoseLandmark(PoseLandmark.RIGHT_WRIST)?.position?.x)
            if (activity.poseHistory.rightWristXHistory.size > activity.poseHistory.max) {
                activity.poseHistory.rightWristXHistory = activity.poseHistory.rightWristXHistory.subList(
                    activity.poseHistory.rightWristXHistory.size - activity.poseHistory.max, activity.poseHistory.rightWristXHistory.size
                ).toMutableList()
            }

            activity.poseHistory.rightWristYHistory.add(pose.getPoseLandmark(PoseLandmark.RIGHT_WRIST)?.position?.y)
            if (activity.poseHistory.rightWristYHistory.size > activity.poseHistory.max) {
                activity.poseHistory.rightWristYHistory = activity.poseHistory.rightWristYHistory.subList(
                    activity.poseHistory.rightWristYHistory.size - activity.poseHistory.max, activity.poseHistory.rightWristYHistory.size
                ).toMutableList()
            }

            activity.poseHistory.rightElbowYHistory.add(pose.getPoseLandmark(PoseLandmark.RIGHT_ELBOW)?.position?.y)
            if (activity.poseHistory.rightElbowYHistory.size > activity.poseHistory.max) {
                activity.poseHistory.rightElbowYHistory = activity.poseHistory.rightElbowYHistory.subList(
                    activity.poseHistory.rightElbowYHistory.size - activity.poseHistory.max, activity.poseHistory.rightElbowYHistory.size
                ).toMutableList()
            }

            activity.poseHistory.rightShoulderXHistory.add(pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER)?.position?.x)
            if (activity.poseHistory.rightShoulderXHistory.size > activity.poseHistory.max) {
                activity.poseHistory.rightShoulderXHistory = activity.poseHistory.rightShoulderXHistory.subList(
                    activity.poseHistory.rightShoulderXHistory.size - activity.poseHistory.max, activity.poseHistory.rightShoulderXHistory.size
                ).toMutableList()
            }

            activity.poseHistory.rightShoulderYHistory.add(pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER)?.position?.y)
            if (activity.poseHistory.rightShoulderYHistory.size > activity.poseHistory.max) {
                activity.poseHistory.rightShoulderYHistory = activity.poseHistory.rightShoulderYHistory.subList(
                    activity.poseHistory.rightShoulderYHistory.size - activity.poseHistory.max, activity.poseHistory.rightShoulderYHistory.size
                ).toMutableList()
            }

            // Both sides stay NONE when any of the six arm landmarks is missing.
            var leftAction = MoveType.NONE
            var rightAction = MoveType.NONE

            // Classify only when all arm landmarks are present
            val lWristLandmark = pose.getPoseLandmark(PoseLandmark.LEFT_WRIST)
            val lElbowLandmark = pose.getPoseLandmark(PoseLandmark.LEFT_ELBOW)
            val lShoulderLandmark = pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER)
            val rWristLandmark = pose.getPoseLandmark(PoseLandmark.RIGHT_WRIST)
            val rElbowLandmark = pose.getPoseLandmark(PoseLandmark.RIGHT_ELBOW)
            val rShoulderLandmark = pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER)

            if (lWristLandmark != null && lElbowLandmark != null && lShoulderLandmark != null && rWristLandmark != null && rElbowLandmark != null && rShoulderLandmark != null) {

                val lWrist = lWristLandmark.position3D
                val lElbow = lElbowLandmark.position3D
                val lShoulder = lShoulderLandmark.position3D
                val rWrist = rWristLandmark.position3D
                val rElbow = rElbowLandmark.position3D
                val rShoulder = rShoulderLandmark.position3D

                // Two-dimensional shoulder distance, ignoring z, passed to the classifiers that
                // take a distance; shoulders at (100, 200) and (160, 280) give sqrt(3600 + 6400) =
                // 100.
                val distS = sqrt(
                    (rShoulder.x - lShoulder.x).pow(2).toFloat() + (rShoulder.y - lShoulder.y).pow(2).toFloat()
                )

                Log.d("detectUserAction", "leftWrist: ${lWrist.x}, ${lWrist.y}, ${lWrist.z}")
                Log.d("detectUserAction", "leftElbow: ${lElbow.x}, ${lElbow.y}, ${lElbow.z}")
                Log.d("detectUserAction", "leftShoulder: ${lShoulder.x}, ${lShoulder.y}, ${lShoulder.z}")

                Log.d("detectUserAction", "rightWrist: ${rWrist.x}, ${rWrist.y}, ${rWrist.z}")
                Log.d("detectUserAction", "rightElbow: ${rElbow.x}, ${rElbow.y}, ${rElbow.z}")
                Log.d("detectUserAction", "rightShoulder: ${rShoulder.x}, ${rShoulder.y}, ${rShoulder.z}")

                // A weave on either shoulder sets both sides to WEAVE and skips all per-arm
                // checks.
                if (activity.poseHistory.isWeaving(lShoulder, activity.poseHistory.leftShoulderYHistory, distS) ||
                    activity.poseHistory.isWeaving(rShoulder, activity.poseHistory.rightShoulderYHistory, distS)
                ) {
                    leftAction = MoveType.WEAVE
                    rightAction = leftAction
                } else {
                    // The checks run in a fixed priority and the first true one wins: resting,
                    // hook, rocket punch, upper, punch, blocking, so a frame that passes both
                    // isUpper and isPunch counts as UPPER.
                    leftAction = if (activity.poseHistory.isResting(
                            activity.poseHistory.leftWristXHistory, activity.poseHistory.leftWristYHistory, activity.poseHistory.leftElbowYHistory
                        )
                    ) {
                        MoveType.NONE
                    } else if (activity.poseHistory.isHook(
                            PunchSide.LEFT, lWrist, lElbow, lShoulder, activity.poseHistory.leftWristXHistory, distS
                        )
                    ) {
                        MoveType.HOOK
                    } else if (activity.poseHistory.isRocketPunch(lWrist, lElbow, lShoulder, activity.poseHistory.leftWristYHistory, activity.poseHistory.leftAnkleYHistory, distS)) {
                        MoveType.ROCKET_PUNCH
                    } else if (activity.poseHistory.isUpper(lWrist, lElbow, lShoulder, activity.poseHistory.leftWristYHistory, distS)) {
                        MoveType.UPPER
                    } else if (activity.poseHistory.isPunch(lWrist, lElbow, lShoulder, activity.poseHistory.leftElbowYHistory, distS)) {
                        MoveType.PUNCH
                    } else if (activity.poseHistory.isBlocking(lWrist, lElbow, lShoulder)) {
                        MoveType.BLOCKING
                    } else {
                        MoveType.NONE
                    }

                    rightAction = if (activity.poseHistory.isResting(
                            activity.poseHistory.rightWristXHistory, activity.poseHistory.rightWristYHistory, activity.poseHistory.rightElbowYHistory
                        )
                    ) {
                        MoveType.NONE
                    } else if (activity.poseHistory.isHook(
                            PunchSide.RIGHT, rWrist, rElbow, rShoulder, activity.poseHistory.rightWristXHistory, distS
                        )
                    ) {
                        MoveType.HOOK
                    } else if (activity.poseHistory.isRocketPunch(
                            rWrist, rElbow, rShoulder, activity.poseHistory.rightWristYHistory, activity.poseHistory.rightAnkleYHistory, distS
                        )
                    ) {
                        MoveType.ROCKET_PUNCH
                    } else if (activity.poseHistory.isUpper(rWrist, rElbow, rShoulder, activity.poseHistory.rightWristYHistory, distS)) {
                        MoveType.UPPER
                    } else if (activity.poseHistory.isPunch(rWrist, rElbow, rShoulder, activity.poseHistory.rightElbowYHistory, distS)) {
                        MoveType.PUNCH
                    } else if (activity.poseHistory.isBlocking(rWrist, rElbow, rShoulder)) {
                        MoveType.BLOCKING
                    } else {
                        MoveType.NONE
                    }
                }
            }

            // Play sound effect; a right-side move overrides the left one
            val currentTime = System.currentTimeMillis()
            // Declared with var so the right-side branch below can replace the side and sound; the
            // left timestamp is recorded even when its sound is replaced.
            var (soundSide, soundId) = when (leftAction) {
                MoveType.PUNCH -> {
                    activity.hitTimestamps.lastLeftPunchTime = System.currentTimeMillis()
                    "left" to activity.soundIds[0]
                }

                MoveType.HOOK -> {
                    activity.hitTimestamps.lastLeftHookTime = System.currentTimeMillis()
                    "left" to activity.soundIds[1]
                }

                MoveType.UPPER -> {
                    activity.hitTimestamps.lastLeftUpperTime = System.currentTimeMillis()
                    "left" to activity.soundIds[2]
                }

                // Only this branch handles WEAVE; a weave also sets rightAction, but the right
                // when has no WEAVE case, so the left weave sound is the one kept.
                MoveType.WEAVE -> {
                    activity.hitTimestamps.lastWeaveTime = System.currentTimeMillis()
                    "left" to activity.soundIds[3]
                }

                MoveType.BLOCKING -> {
                    activity.hitTimestamps.lastLeftBlockingTime = System.currentTimeMillis()
                    "left" to activity.soundIds[4]
                }

                MoveType.ROCKET_PUNCH -> {
                    activity.hitTimestamps.lastLeftRocketPunchTime = System.currentTimeMillis()
                    "left" to activity.soundIds[5]
                }

                else -> "" to null
            }

            // Any right-side strike overwrites the chosen sound, so when both arms move only the
            // right one's sound is considered.
            when (rightAction) {
                MoveType.PUNCH -> {
                    activity.hitTimestamps.lastRightPunchTime = System.currentTimeMillis()
                    soundId = activity.soundIds[0]
                    soundSide = "right"
                }

                MoveType.HOOK -> {
                    activity.hitTimestamps.lastRightHookTime = System.currentTimeMillis()
                    soundId = activity.soundIds[1]
                    soundSide = "right"
                }

                MoveType.UPPER -> {
                    activity.hitTimestamps.lastRightUpperTime = System.currentTimeMillis()
                    soundId = activity.soundIds[2]
                    soundSide = "right"
                }

                MoveType.ROCKET_PUNCH -> {
                    activity.hitTimestamps.lastRightRocketPunchTime = System.currentTimeMillis()
                    soundId = activity.soundIds[5]
                    soundSide = "right"
                }

                MoveType.BLOCKING -> {
                    activity.hitTimestamps.lastRightBlockingTime = System.currentTimeMillis()
                    soundId = activity.soundIds[4]
                    soundSide = "right"
                }

                else -> {}
            }

            // Example with a 500 ms cooldown and a last play at 1000: a frame at 1400 is silent
            // since 400 is not above 500, one at 1501 plays and resets the time.
            if (soundId != null) {
                val soundKey = "$soundSide$soundId"
                // A key never played before counts as last played at time 0, so its first play
                // always passes.
                val lastPlayTime = activity.lastSoundTimes[soundKey] ?: 0L
                if (currentTime - lastPlayTime > activity.soundCooldownMs) {
                    activity.soundPool.play(soundId, 1f, 1f, 0, 0, 1f)
                    activity.lastSoundTimes[soundKey] = currentTime
                }
            }


            // Stops collecting once three entries exist, and frames where both sides are NONE are
            // ignored.
            if (activity.recentActions.size < 3 && (leftAction != MoveType.NONE || rightAction != MoveType.NONE)) {
                // Only punches, hooks and uppers are kept
                val rMapped = when (rightAction) {
                    MoveType.PUNCH -> MoveType.PUNCH
                    MoveType.HOOK -> MoveType.HOOK
                    MoveType.UPPER -> MoveType.UPPER
                    else -> MoveType.NONE
                }

                val lMapped = when (leftAction) {
                    MoveType.PUNCH -> MoveType.PUNCH
                    MoveType.HOOK -> MoveType.HOOK
                    MoveType.UPPER -> MoveType.UPPER
                    else -> MoveType.NONE
                }

                // First try rMapped
                var action = rMapped

                // If rMapped is NONE, try lMapped
                if (action == MoveType.NONE) {
                    action = lMapped
                }

                // A kind already captured is not saved again, so at most one snapshot is saved per
                // kind.
                if (action != MoveType.NONE && !activity.recentActions.contains(action)) {
                    activity.recentActions.add(action)

                    // When the proxy holds no image, bitmap is null and nothing is saved.
                    var bitmap = imageProxy.image?.let { image ->
                        val rotationDegrees = imageProxy.imageInfo.rotationDegrees

                        val rawBitmap = when (image.format) {
                            ImageFormat.JPEG -> {
                                // JPEG frames carry the whole encoded image in the first plane;
                                // without a plane the let returns null.
                                val buffer = image.planes.getOrNull(0)?.buffer ?: return@let null
                                val bytes = ByteArray(buffer.capacity()).also { buffer.get(it) }
                                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            }
                            // YUV frames are converted to RGBA with RenderScript into a bitmap of
                            // the same size.
                            ImageFormat.YUV_420_888 -> {
                                val rgbBitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
                                val converter = YuvToRgbConverter(activity)
                                synchronized(converter) {
                                    val yuvFrame = YuvFrame(image, converter.yuvBuffer)
                                    converter.yuvBuffer = yuvFrame.buffer
                                    // Allocations are rebuilt when the frame layout changes
                                    if (converter.needsNewAllocations(image, yuvFrame)) {
                                        val yuvType = Type.Builder(converter.renderScript, Element.U8(converter.renderScript))
                                            .setX(image.width).setY(image.height).setYuvFormat(yuvFrame.yuvFormat)
                                        converter.inputAllocation = Allocation.createTyped(
                                            converter.renderScript, yuvType.create(), Allocation.USAGE_SCRIPT
                                        )
                                        converter.yuvBytes = ByteArray(yuvFrame.buffer.capacity())
                                        val rgbaType = Type.Builder(converter.renderScript, Element.RGBA_8888(converter.renderScript))
                                            .setX(image.width).setY(image.height)
                                        converter.outputAllocation = Allocation.createTyped(
                                            converter.renderScript, rgbaType.create(), Allocation.USAGE_SCRIPT
                                        )
                                    }
                                    // The frame bytes go into yuvBytes, then into the input
                                    // allocation; the script writes RGBA into the output
                                    // allocation, which is copied into rgbBitmap.
                                    yuvFrame.buffer.get(converter.yuvBytes)
                                    converter.inputAllocation!!.copyFrom(converter.yuvBytes)
                                    converter.inputAllocation!!.copyFrom(converter.yuvBytes)
                                    converter.yuvToRgbScript.setInput(converter.inputAllocation)
                                    converter.yuvToRgbScript.forEach(converter.outputAllocation)
                                    converter.outputAllocation!!.copyTo(rgbBitmap)
                                }
                                rgbBitmap
                            }
                            else -> null
                        }

                        // Rotates by the camera-reported rotation so the saved image is upright;
                        // true enables filtering during the transform.
                        rawBitmap?.let {
                            val matrix = Matrix().apply {
                                postRotate(rotationDegrees.toFloat())
                            }
                            Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
                        }
                    }

                    // Saving runs on the IO dispatcher, off the thread that runs this method.
                    bitmap?.let { bmp ->
                        activity.mainScope.launch(Dispatchers.IO) {
                            SaveUserImageCoroutine(activity, bmp)
                        }
                    }
                }
            }
        }
    }

}
