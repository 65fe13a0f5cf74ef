/*
 * Runnable that calls the fragment's hideProgress, then opens PitchAdjust with the stage converted
 * by StageMapper.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.meldetra.aiboxing.PitchAdjust;
import com.meldetra.aiboxing.http.entity.HttpStage;

public final class StageLaunchTask implements Runnable {
    public final HomeFragment fragment;
    public final HttpStage stage;

    public StageLaunchTask(HomeFragment homeFragment, HttpStage httpStage) {
        this.fragment = homeFragment;
        this.stage = httpStage;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        HttpStage httpStage = this.stage;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpStage, "$stage");
        homeFragment.hideProgress();
        kotlin.Pair[] pairs = new kotlin.Pair[1];
        // The conversion runs when the task runs. Only the resulting Stage model goes into the
        // bundle under stage_key, not the HttpStage.
        pairs[0] = new kotlin.Pair<>("stage_key", StageMapper.toStageModel(httpStage));
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairs);
        Intent intent = new Intent(homeFragment.getContext(), PitchAdjust.class);
        intent.putExtras(bundle);
        homeFragment.startActivity(intent);
    }
}
