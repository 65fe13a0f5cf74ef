package app.ui

import com.meldetra.aiboxing.MainActivity
import com.meldetra.aiboxing.R
import java.util.TimerTask

/**
 * Runs every step interval on the step timer's thread and hands the step to the UI thread: the
 * icons of the stage's next step appear, and each step whose icons have reached the middle of the
 * target is judged. After the last step the stage ends as through the back button; a health bar
 * run down to 0 ends it failed.
 */
class StepTask(private val activity: MainActivity) : TimerTask() {
    // The icons of every step shown so far, by step index; empty for a step that needs no move.
    private val shownSteps = mutableListOf<List<StepIcon>>()
    private var health = activity.passingScore

    override fun run() {
        activity.runOnUiThread { step() }
    }

    private fun step() {
        if (activity.released || activity.isFinishing) return
        val steps = activity.stepManager
        if (shownSteps.size < steps.stepRequirements.size) {
            shownSteps.add(steps.addStep(steps.stepRequirements[shownSteps.size]))
        }
        val now = System.currentTimeMillis()
        while (steps.currentIndex < shownSteps.size) {
            val icons = shownSteps[steps.currentIndex]
            if (icons.isNotEmpty() && now < icons[0].createdAt + steps.targetTimeMs()) return
            if (icons.isNotEmpty()) judge(steps.currentIndex, icons)
            steps.currentIndex++
            if (activity.released) return
        }
        if (steps.currentIndex == steps.stepRequirements.size) {
            MainFinishClickListener(activity).onClick(activity.binding.mainBackImageView)
        }
    }

    private fun ratingImage(rating: HitRating) = when (rating) {
        HitRating.PERFECT -> R.drawable.perfect
        HitRating.GOOD -> R.drawable.good
        else -> R.drawable.miss
    }

    // A step rates as its worst side: perfect, good or missing. Each side with an icon shows its
    // rating and how far its move was from the moment the icon is judged (blank when missed).
    private fun judge(index: Int, icons: List<StepIcon>) {
        val steps = activity.stepManager
        val binding = activity.binding
        var rating = HitRating.PERFECT
        for (icon in icons) {
            icon.state = steps.rate(icon, activity.hitTimestamps)
            if (icon.state.ordinal > rating.ordinal) rating = icon.state
            val offset = activity.hitTimestamps.lastTime(icon.requirement, icon.side) - (icon.createdAt + steps.targetTimeMs())
            val left = icon.side == PunchSide.LEFT
            (if (left) binding.leftEvaluationResult else binding.rightEvaluationResult).setImageResource(ratingImage(icon.state))
            (if (left) binding.leftTimeDiffTextView else binding.rightTimeDiffTextView).text =
                if (icon.state == HitRating.MISSING) "" else "%+dms".format(offset)
            // The user's step names: the move where it counted, "NULL" where it was missed.
            if (icon.state != HitRating.MISSING) activity.userStepNames!![index][icon.side.ordinal] = icon.requirement.name
            steps.mainHandler.post(StepRemoveRunnable(steps, icon))
        }
        val oldScore = activity.score
        val oldHealth = health
        when (rating) {
            HitRating.PERFECT -> { activity.numPerfects++; activity.comboCount++; activity.score += 100; health += 5 }
            HitRating.GOOD -> { activity.numGoods++; activity.comboCount++; activity.score += 50; health += 2 }
            else -> { activity.numMisses++; activity.comboCount = 0; health -= 10 }
        }
        health = health.coerceIn(0, 100)
        activity.bestComboCount = maxOf(activity.bestComboCount, activity.comboCount)
        binding.comboCountTextView.text = activity.comboCount.toString()
        // The stars fill as the weighted hits (perfect 2, good 1) reach a third, two thirds and
        // the whole of possibleMaxScore.
        val weightedHits = activity.numPerfects * 2 + activity.numGoods
        listOf(binding.star1ImageView, binding.star2ImageView, binding.star3ImageView).forEachIndexed { i, star ->
            star.setImageResource(if (weightedHits * 3 >= activity.possibleMaxScore * (i + 1)) R.drawable.filled_star else R.drawable.empty_star)
        }
        activity.animateScore(oldScore, activity.score)
        activity.animateHealthBar(oldHealth, health)
        // In a challenge the opponent's bar gains where their recorded step hit and the user's
        // missed, and loses the other way round; above passingScore at the end the challenge fails.
        activity.otherStepProcess?.getOrNull(index)?.let { other ->
            val otherHit = icons.all { other.getOrNull(it.side.ordinal) == it.requirement.name }
            // The opponent's images show, side by side, whether their recorded step hit.
            for (icon in icons) {
                val hit = other.getOrNull(icon.side.ordinal) == icon.requirement.name
                (if (icon.side == PunchSide.LEFT) binding.otherLeftEvaluationResult else binding.otherRightEvaluationResult)
                    .setImageResource(ratingImage(if (hit) HitRating.PERFECT else HitRating.MISSING))
            }
            val userHit = rating != HitRating.MISSING
            val oldChallengeScore = activity.challengeScore
            activity.challengeScore = (oldChallengeScore + (if (otherHit) 10 else 0) - (if (userHit) 10 else 0)).coerceIn(0, 100)
            activity.animateOtherHealthBar(oldChallengeScore, activity.challengeScore)
        }
        if (health == 0) MainEndingRunnable(activity).run()
    }
}
