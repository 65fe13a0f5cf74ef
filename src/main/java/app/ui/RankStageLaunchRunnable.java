/*
 * Hides RankActivity's progress display, then opens PitchAdjust. The chosen stage and the other
 * steps travel as intent extras.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.meldetra.aiboxing.PitchAdjust;
import com.meldetra.aiboxing.RankActivity;
import com.meldetra.aiboxing.http.entity.HttpStage;

public final class RankStageLaunchRunnable implements Runnable {

    public final RankActivity rankActivity;

    public final HttpStage stage;

    /**
     * A list of string lists, placed in the bundle as one value.
     */
    public final java.util.List<java.util.List<String>> otherSteps;

    public RankStageLaunchRunnable(RankActivity rankActivity, HttpStage httpStage, java.util.List<java.util.List<String>> otherSteps) {
        this.rankActivity = rankActivity;
        this.stage = httpStage;
        this.otherSteps = otherSteps;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RankActivity rankActivity = this.rankActivity;
        HttpStage httpStage = this.stage;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rankActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpStage, "$stage");
        rankActivity.hideProgress();
        // The network stage is converted to the Stage model and passed under "stage_key", the
        // opponent's steps under "other_step_process_key" as on the cached path.
        Stage stageModel = StageMapper.toStageModel(httpStage);
        kotlin.Pair[] pairs = {new kotlin.Pair<>("stage_key", stageModel), new kotlin.Pair<>("other_step_process_key", otherSteps)};
        // bundleOf picks how to store each value by its runtime type. The Stage and the list must
        // be types a Bundle accepts, such as Serializable or Parcelable, or bundleOf throws
        // IllegalArgumentException.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairs);
        Intent intent = new Intent(rankActivity, (Class<?>) PitchAdjust.class);
        intent.putExtras(bundle);
        // RankActivity is not finished, so going back from PitchAdjust returns to it.
        rankActivity.startActivity(intent);
    }
}
