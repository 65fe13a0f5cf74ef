/*
 * Handles the fetched details of a stage picked on the home screen. It copies the picked item's
 * title onto them, then checks the cache for the stage's music file. If the file is there, it
 * converts the stage and starts PitchAdjust with it. If not, it shows a download message and
 * fetches the file asynchronously from object storage, handing the fragment and stage to
 * HomeMusicDownloadCallback. A null argument does nothing.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import app.auth.sts.OssClientHolder;

import com.meldetra.aiboxing.PitchAdjust;
import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.http.entity.HttpStage;

import java.io.File;

public final class StageSelectAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final HomeFragment fragment;
    public final HttpStage selectedStage;

    public StageSelectAction(HttpStage httpStage, HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
        this.selectedStage = httpStage;
    }

    @Override
    public kotlin.Unit invoke(Object obj) {
        HttpStage httpStage = (HttpStage) obj;
        if (httpStage != null) {
            HttpStage selected = this.selectedStage;
            HomeFragment homeFragment = this.fragment;
            // The title always comes from the picked list item, replacing whatever the fetched
            // stage carried.
            httpStage.setTitle(selected.getTitle());
            String name;
            // Cache dir "/c" and name "r1" give "/c/music/r1.mp3"; a null name gives
            // "/c/music/.mp3".
            if (new File(new StringBuilder().append(homeFragment.getCacheDirPath()).append("/music/")
                    .append((name = httpStage.getName()) == null ? "" : name).append(".mp3").toString()).exists()) {
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                Stage stageModel = StageMapper.toStageModel(httpStage);
                pairs[0] = new kotlin.Pair<>("stage_key", stageModel);
                // The Stage travels as a Serializable extra under "stage_key".
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairs);
                Intent intent = new Intent(homeFragment.getContext(), PitchAdjust.class);
                intent.putExtras(bundle);
                homeFragment.startActivity(intent);
            } else {
                homeFragment.showProgress(homeFragment.getString(R.string.download_music));
                // Bucket "ai-boxing", with the stage's object key as the object name.
                com.alibaba.sdk.android.oss.model.GetObjectRequest request = new com.alibaba.sdk.android.oss.model.GetObjectRequest("ai-boxing", httpStage.getObjectKey());
                com.alibaba.sdk.android.oss.OSSClient client = OssClientHolder.ossClient;
                // With no OSS client set, no request is sent.
                if (client != null) {
                    client.asyncGetObject(request, new HomeMusicDownloadCallback(homeFragment, httpStage));
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
