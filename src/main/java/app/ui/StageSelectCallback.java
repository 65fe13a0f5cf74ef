/*
 * Receives a fetched HttpStage for the rank screen, gives it this callback's title, and then
 * either opens PitchAdjust right away or starts downloading the music. The cache check looks for
 * cachePath/music/<name>.mp3. When that file exists, the mapped stage model and the step lists go
 * into the extras. Otherwise the activity shows a download progress message, and an asynchronous
 * OSS get for the stage's object key is handed to RankMusicDownloadCallback with the same stage
 * and step lists.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.auth.sts.OssClientHolder;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;

import com.meldetra.aiboxing.PitchAdjust;
import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.RankActivity;
import com.meldetra.aiboxing.http.entity.HttpStage;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StageSelectCallback extends Lambda
  implements Function1
{
  public final String title;
  public final RankActivity activity;
  /**
   * Step lists passed on unchanged as the other step-process extra.
   */
  public final List<List<String>> otherSteps;

  public StageSelectCallback(String title, RankActivity rankActivity, List<? extends List<String>> otherSteps)
  {
    super(1);
    this.title = title;
    this.activity = rankActivity;
    // The unchecked cast only retypes the list; no element is checked.
    this.otherSteps = (List<List<String>>)(List)otherSteps;
  }

  // Opens the stage when its music is cached, otherwise downloads the music first.
  @Override
  public Object invoke(Object value)
  {
    HttpStage stage = (HttpStage)value;
    // A null stage leaves the screen unchanged.
    if (stage != null)
    {
      String stageTitle = this.title;
      RankActivity activity = this.activity;
      List<List<String>> steps = this.otherSteps;
      // The stage's own title is overwritten before the stage is mapped or downloaded.
      stage.setTitle(stageTitle);
      String name = stage.getName();
      // A null name gives a path ending in /music/.mp3. For example, cache path /c and name jab
      // give /c/music/jab.mp3.
      if (new File((String)activity.cachePath.getValue() + "/music/" + (name == null ? "" : name) + ".mp3").exists())
      {
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair("stage_key", StageMapper.toStageModel(stage));
        pairs[1] = new Pair("other_step_process_key", steps);
        Bundle bundle = BundleKt.bundleOf(pairs);
        Intent intent = new Intent(activity, PitchAdjust.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
      }
      else
      {
        activity.showProgress(activity.getString(R.string.download_music));
        // The bucket name is fixed; only the object key comes from the stage.
        GetObjectRequest request = new GetObjectRequest("ai-boxing", stage.getObjectKey());
        OSS client = OssClientHolder.ossClient;
        // No request is sent while OssClientHolder.ossClient is null.
        if (client != null)
        {
          // The download callback carries the same stage and step lists that the cached path uses.
          RankMusicDownloadCallback callback = new RankMusicDownloadCallback(activity, stage, steps);
          client.asyncGetObject(request, callback);
        }
      }
    }
    return Unit.INSTANCE;
  }
}
