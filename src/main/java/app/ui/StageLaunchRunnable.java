package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.meldetra.aiboxing.PitchAdjust;
import com.meldetra.aiboxing.RankActivity;
import com.meldetra.aiboxing.http.entity.HttpStage;

public final class StageLaunchRunnable implements Runnable {

    public final RankActivity rankActivity;

    public final HttpStage stage;

    public StageLaunchRunnable(RankActivity rankActivity, HttpStage httpStage) {
        this.rankActivity = rankActivity;
        this.stage = httpStage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RankActivity rankActivity = this.rankActivity;
        HttpStage httpStage = this.stage;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rankActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpStage, "$stage");
        // The progress indicator is hidden before navigating, so it does not stay up on return.
        rankActivity.hideProgress();
        // The network stage is converted to the Stage model and passed under "stage_key".
        Stage stageModel = StageMapper.toStageModel(httpStage);
        f.f_2[] pairs = {new f.f_2<>("stage_key", stageModel)};
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairs);
        Intent intent = new Intent(rankActivity, (Class<?>) PitchAdjust.class);
        intent.putExtras(bundle);
        // RankActivity is not finished, so back returns to it.
        rankActivity.startActivity(intent);
    }
}
