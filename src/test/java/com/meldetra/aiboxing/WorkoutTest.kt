/*
 * Tests the workout screen: how poses are classified into move kinds and sides, how steps are
 * rated by timing, that a stage still starts when its music cannot be opened, and a full scripted
 * run that ends in EndingActivity. Poses are written as strings of landmark entries laid over a
 * guard pose. The scripted run writes them to a file named through the `aiboxing.poseScript`
 * property, which the app plays as its camera frames. `start` stubs the stage's music, can grant
 * the camera permission once the layout is done, and drives the activity to visible. `runUntil`
 * keeps Robolectric's clock level with the wall clock, since the timers and the camera run on real
 * time.
 */
package com.meldetra.aiboxing

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnLayout
import androidx.camera.core.ImageProxy
import app.ui.HitRating
import app.ui.PoseAnalyzer
import app.ui.MoveType
import app.ui.MoveType.*
import app.ui.PunchPair
import app.ui.PunchSide
import app.ui.PunchTimestamps
import app.ui.Stage
import app.ui.StepIcon
import app.ui.StepLayoutConfig
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.PointF3D
import com.google.mlkit.vision.pose.Pose
import com.google.mlkit.vision.pose.PoseLandmark
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class WorkoutTest {
    private val app = RuntimeEnvironment.getApplication()

    // Poses in the pose script's form: type:x,y,z,likelihood in pixels of a 480x640 frame; a move
    // replaces some landmarks of the guard.
    private val guard = "11:300,250,0 12:180,250,0 13:310,340,-50 14:190,340,-50 15:280,260,-150 16:180,260,-150 27:290,620,0 28:190,620,0"
    /**
     * Each key is "KIND SIDE" in the enum names the first test compares against; "WEAVE BOTH" only
     * lowers both shoulders and is expected on both sides.
     */
    private val moves = mapOf(
        "PUNCH LEFT" to "13:300,270,-200 15:290,230,-400", "PUNCH RIGHT" to "14:190,270,-200 16:200,230,-400",
        "HOOK LEFT" to "13:380,255,-50 15:150,260,-100", "HOOK RIGHT" to "14:100,255,-50 16:330,260,-100",
        "UPPER LEFT" to "13:300,340,-50 15:290,120,-100", "UPPER RIGHT" to "14:180,340,-50 16:190,120,-100",
        "ROCKET_PUNCH LEFT" to "13:300,150,-30 15:300,60,-50 27:290,630,0",
        "ROCKET_PUNCH RIGHT" to "14:180,150,-30 16:180,60,-50 28:190,630,0",
        "BLOCKING LEFT" to "13:300,340,-50 15:320,200,-150", "BLOCKING RIGHT" to "14:180,340,-50 16:200,200,-150",
        "WEAVE BOTH" to "11:300,320,0 12:180,320,0")

    /**
     * `associateBy` keeps the last entry for each landmark type, so a move's entries replace the
     * guard's but keep the guard's order. Each entry then gets a likelihood of 0.99; for example,
     * `pose("13:300,270,-200 15:290,230,-400")` is the guard with landmarks 13 and 15 replaced.
     */
    private fun pose(move: String = "") = (guard.split(" ") + move.split(" ").filter { it.isNotEmpty() })
        .associateBy { it.substringBefore(':') }.values.joinToString(" ") { "$it,0.99" }

    // With the camera, its permission is granted once the screen is laid out, as the steps start:
    // the way a first run starts it, and the script's clock (the first frame) starts with the steps.
    private fun start(stage: Stage, camera: Boolean, other: ArrayList<ArrayList<String>>? = null): ActivityController<MainActivity> {
        // The file itself is never written: the shadow media player is only told that this source
        // lasts 60000 ms and has no preparation delay.
        val music = File(app.externalCacheDir?.path ?: app.cacheDir.path, "music/${stage.name}.mp3")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(music)), ShadowMediaPlayer.MediaInfo(60000, 0))
        val intent = Intent(app, MainActivity::class.java).putExtra("stage_key", stage).putExtra("other_step_process_key", other)
        // Only created here, so the layout callback below is attached before the activity starts.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        if (camera) controller.get().binding.rootLayout.doOnLayout {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            // Request code 10 with result 0 (granted) is passed in by hand. The permission is then
            // denied again, so the next start finds it ungranted.
            controller.get().onRequestPermissionsResult(10, arrayOf(Manifest.permission.CAMERA), intArrayOf(0))
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        }
        // `visible()` attaches the window, which brings the layout that runs the callback above.
        return controller.start().postCreate(null).resume().visible()
    }

    // Runs the main looper, its clock in step with the wall clock the timers and the camera use.
    private fun runUntil(done: () -> Boolean) {
        var last = System.currentTimeMillis()
        val end = last + 10000
        while (!done() && last < end) {
            Thread.sleep(5)
            ShadowSystemClock.advanceBy(System.currentTimeMillis() - last, TimeUnit.MILLISECONDS)
            last = System.currentTimeMillis().also { ShadowLooper.idleMainLooper() }
        }
    }

    @Test
    fun movesAreClassifiedByKindAndSide() {
        // An empty stage without the camera only serves to get an activity for `onPoseDetected`.
        val activity = start(Stage("m", "M", 600, 1, listOf()), camera = false).get()
        // A blank 480x640 frame, the same size as the pixel coordinates in the poses.
        val image = InputImage.fromBitmap(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888), 0)
        var closed = false
        val proxy = object : ImageProxy {
            override fun close() { closed = true }
            override fun getImageInfo() = null
            override fun getImage() = null
        }
        // The Pose and PoseLandmark constructors are not public, so reflection makes them
        // accessible and builds landmarks from type, 3D position and likelihood.
        val landmark = PoseLandmark::class.java.getDeclaredConstructor(Int::class.java, PointF3D::class.java, Float::class.java)
        val poseOf = Pose::class.java.getDeclaredConstructor(List::class.java)
        landmark.isAccessible = true
        poseOf.isAccessible = true
        fun detect(landmarks: String) = MainActivity.onPoseDetected(activity, image, proxy, poseOf.newInstance(landmarks.split(" ").map {
            val values = it.split(':', ',').map(String::toFloat)
            landmark.newInstance(values[0].toInt(), PointF3D.from(values[1], values[2], values[3]), values[4])
        }))
        // For each move, ten guard frames come first and every public timestamp field is zeroed;
        // then a single move frame must set a time for exactly the expected kind and side.
        for ((move, change) in moves) {
            repeat(10) { detect(pose()) }
            PunchTimestamps::class.java.fields.forEach { it.setLong(activity.hitTimestamps, 0L) }
            detect(pose(change))
            // Every MoveType but the first is checked against both sides.
            for (kind in MoveType.values().drop(1)) for (side in PunchSide.values()) {
                val expected = "$kind $side" == move || "$kind BOTH" == move
                assertEquals("$move: $kind $side", expected, activity.hitTimestamps.lastTime(kind, side) > 0)
            }
        }
        // 11 moves times 11 frames is 121 frames, yet the history holds exactly `max` entries, so
        // it is trimmed.
        assertEquals(activity.poseHistory.max, activity.poseHistory.leftAnkleYHistory.size)
        assertTrue("a trimmed history holds its own entries, not a view of all the earlier ones", activity.poseHistory.leftWristXHistory is ArrayList)
        // A frame without an image is closed at once, so the camera sends the next.
        PoseAnalyzer(activity).analyze(proxy)
        assertTrue(closed)
    }

    @Test
    fun aStageWhoseMusicCannotBeOpenedStillStartsItsSteps() {
        // Two steps whose music fails with an IOException; the clock text still advances to
        // "00:01".
        val stage = Stage("unreadable", "U", 600, 1, listOf(PunchPair(PUNCH, NONE), PunchPair(NONE, PUNCH)))
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.fromFile(File(app.externalCacheDir?.path ?: app.cacheDir.path, "music/unreadable.mp3"))), java.io.IOException())
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("stage_key", stage)).setup()
        runUntil { controller.get().binding.timeTextView.text.isNotEmpty() }
        assertEquals("00:01", controller.get().binding.timeTextView.text.toString())
        controller.pause().stop().destroy()
    }

    /**
     * `createdAt` plus `targetTimeMs()` is the moment the icon reaches its target. The move is
     * stamped that far plus the offset, by default as a right punch that matches the icon.
     */
    private fun rate(offsetMs: Long, move: PunchTimestamps.(Long) -> Unit = { lastRightPunchTime = it }): HitRating {
        val steps = StepLayoutConfig(listOf(), 10, 10, 0, 0, 0, 0, 2400, 3000, 3600, 300, 1000, app, FrameLayout(app), Handler(Looper.getMainLooper()))
        val icon = StepIcon(PunchSide.RIGHT, PUNCH, 10, 10, 0, 0, app)
        val times = PunchTimestamps().apply { move(icon.createdAt + steps.targetTimeMs() + offsetMs) }
        val rating = steps.rate(icon, times)
        // A second right-punch icon rated against the same times must miss, so one move is used up
        // by one step.
        assertEquals("a move rates one step only", HitRating.MISSING, steps.rate(StepIcon(PunchSide.RIGHT, PUNCH, 10, 10, 0, 0, app), times))
        return rating
    }

    @Test
    fun stepsAreRatedByTheMoveTimeAroundTheTarget() {
        // As traced here: an offset of up to ±300 ms rates perfect, -301 to +1000 rates good,
        // -1001 misses, and a wrong side or kind misses.
        assertEquals(HitRating.PERFECT, rate(300))
        assertEquals(HitRating.PERFECT, rate(-300))
        assertEquals(HitRating.GOOD, rate(-301))
        assertEquals(HitRating.GOOD, rate(1000))
        assertEquals(HitRating.MISSING, rate(-1001))
        assertEquals(HitRating.MISSING, rate(0) { lastLeftPunchTime = it })
        assertEquals(HitRating.MISSING, rate(0) { lastRightHookTime = it })
    }

    @Test
    fun workoutRatesThePoseScriptsMovesAndEndsWithTheResult() {
        // Step k's icons are centred on the target 600 * k + 2700 ms after the steps start.
        val script = File.createTempFile("pose", ".txt")
        // Targets are 2700, 3300, 3900, 4500, 5100 and 5700 ms. The right punch at 2550 is 150 ms
        // early (perfect), the left punch at 3200 is 700 ms early (good), the left hook at 4350
        // does not match step 3's right hook, and the upper at 4950 is 150 ms early (perfect).
        // Each move is followed by the guard 150 ms later.
        script.writeText(listOf("0 ${pose()}", "2550 ${pose(moves["PUNCH RIGHT"]!!)}", "2700 ${pose()}",
            "3200 ${pose(moves["PUNCH LEFT"]!!)}", "3350 ${pose()}", "4350 ${pose(moves["HOOK LEFT"]!!)}", "4500 ${pose()}",
            "4950 ${pose(moves["UPPER LEFT"]!!)}", "5100 ${pose()}").joinToString("\n"))
        System.setProperty("aiboxing.poseScript", script.path)
        val pairs = listOf(PunchPair(NONE, PUNCH), PunchPair(NONE, NONE), PunchPair(PUNCH, NONE),
            PunchPair(NONE, HOOK), PunchPair(UPPER, NONE), PunchPair(NONE, BLOCKING))
        // The opponent's steps, which show on the screen beside the user's; here the opponent hits
        // step 3's right hook.
        val other = arrayListOf(arrayListOf("NULL", "PUNCH"), arrayListOf("NULL", "NULL"), arrayListOf("PUNCH", "NULL"),
            arrayListOf("NULL", "HOOK"), arrayListOf("UPPER", "NULL"), arrayListOf("NULL", "NULL"))
        val stage = Stage("box", "Box", 600, 1, pairs)
        // A first run until its first pose is drawn loads the camera and pose classes, so that the
        // second run's first frame comes as its steps start.
        start(stage, camera = true).apply { runUntil { get().binding.personImageView.drawable != null } }.pause().stop().destroy()
        val workout = start(stage, camera = true, other).get()
        assertEquals(View.VISIBLE, workout.binding.otherHealthPointBarImageView.visibility)
        // Discards the intents the two runs' permission requests left queued, so the next one seen
        // is the workout's own.
        while (shadowOf(workout).nextStartedActivity != null) Unit // the runs' camera permission requests
        // What the screen shows after each judged step: each side's rating and offset, the
        // opponent's ratings, the filled stars.
        fun res(view: ImageView) = view.drawable?.let { app.resources.getResourceEntryName(shadowOf(it).createdFromResId) }
        val shown = mutableListOf<String>()
        runUntil {
            with(workout.binding) { listOf(res(leftEvaluationResult), leftTimeDiffTextView.text, res(rightEvaluationResult), rightTimeDiffTextView.text, res(otherLeftEvaluationResult), res(otherRightEvaluationResult),
                listOf(star1ImageView, star2ImageView, star3ImageView).count { res(it) == "filled_star" }) }
                .joinToString(" ").let { if (shown.lastOrNull() != it) shown.add(it) }
            shadowOf(workout).peekNextStartedActivity() != null
        }
        // Cleared so that later runs use no script; the extra second of looper time lets pending
        // work finish.
        System.clearProperty("aiboxing.poseScript")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // Perfect right punch, early left punch, left hook for a right hook, perfect left upper,
        // nothing for a block.
        val ending = shadowOf(workout).nextStartedActivity
        assertEquals(EndingActivity::class.java.name, ending.component!!.className)
        val result = ending.getSerializableExtra("PLAY_RESULT") as Map<*, *>
        // Steps 0 and 2 give a best combo of 2, ahead of the miss at step 3.
        assertEquals(listOf(2, 1, 2, 2, 250, 1), listOf("numPerfects", "numGoods", "numMisses", "bestComboCount", "score", "challengeResult").map { result[it] })
        // The step list records only the moves matched: step 3's wrong-side hook and step 5's
        // missing block are both "NULL".
        assertEquals(listOf(listOf("NULL", "PUNCH"), listOf("NULL", "NULL"), listOf("PUNCH", "NULL"), listOf("NULL", "NULL"),
            listOf("UPPER", "NULL"), listOf("NULL", "NULL")), ending.getSerializableExtra("step_process_key"))
        assertEquals(workout.stage, ending.getSerializableExtra("stage_key"))
        assertEquals("a snapshot of the first punch, hook and upper", 3, File(workout.cachePath, "image").list()!!.size)
        assertEquals("0000250", workout.binding.scoreTextView.text.toString())
        // Steps 0, 2, 3, 4 and 5 give +5, +2, -10, +5 and -10 from 60, which leaves 52.
        assertEquals(60f + 5 + 2 - 10 + 5 - 10, workout.binding.healthPointBarImageView.hp)
        // A star for a third of the 10 weighted hits the stage allows (2 perfects and a good).
        val expected = listOf("null  null  null null 0", "null  perfect [+-]\\d+ms null perfect 0",
            "good -\\d+ms perfect [+-]\\d+ms perfect perfect 0", "good -\\d+ms miss  perfect perfect 0",
            "perfect [+-]\\d+ms miss  perfect perfect 1", "perfect [+-]\\d+ms miss  perfect miss 1")
        assertEquals(shown.toString(), expected.size, shown.size)
        expected.zip(shown).forEach { (pattern, screen) -> assertTrue(screen, screen.matches(Regex(pattern))) }
        // The icons move linearly from startY to targetY: judged, an icon is centred on its box.
        val steps = workout.stepManager
        // Linear position at the target time, compared centre to centre with the target box within
        // an eighth of an icon's height.
        val judgedY = steps.startY + (steps.targetY - steps.startY) * steps.targetTimeMs() / steps.duration.toFloat()
        for (box in listOf(workout.binding.leftStepBoxTarget, workout.binding.rightStepBoxTarget)) {
            assertEquals(box.y + box.height / 2f, judgedY + steps.stepHeight / 2f, steps.stepHeight / 8f)
        }
        // The opponent hit the right hook the user missed: their bar ends above the passing score.
        assertEquals(70f, workout.binding.otherHealthPointBarImageView.hp)
        // A score equal to the passing score gives challengeResult 0.
        workout.challengeScore = workout.passingScore
        assertEquals(0, workout.buildResult(true)["challengeResult"])
    }
}
