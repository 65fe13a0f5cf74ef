package app.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.auth.sts.CredentialsHolder;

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
  public final List<List<String>> otherSteps;

  public StageSelectCallback(String paramString, RankActivity paramRankActivity, List<? extends List<String>> paramList)
  {
    super(1);
    this.title = paramString;
    this.activity = paramRankActivity;
    this.otherSteps = (List<List<String>>)(List)paramList;
  }

  // Opens the stage when its music is cached, otherwise downloads the music first.
  @Override
  public Object invoke(Object paramObject)
  {
    HttpStage localHttpStage = (HttpStage)paramObject;
    // A null stage does nothing.
    if (localHttpStage != null)
    {
      String str1 = this.title;
      RankActivity localRankActivity = this.activity;
      List<List<String>> localList = this.otherSteps;
      // The title is set before mapping so that the stage model passed on carries it.
      localHttpStage.setTitle(str1);
      String str2 = localHttpStage.getName();
      // Cached music lives at <cachePath>/music/<name>.mp3, for example /c/music/abc.mp3. A null
      // name checks /music/.mp3.
      if (new File((String)localRankActivity.cachePath.getValue() + "/music/" + (str2 == null ? "" : str2) + ".mp3").exists())
      {
        Pair[] arrayOfPair = new Pair[2];
        arrayOfPair[0] = new Pair("stage_key", StageMapper.toStageModel(localHttpStage));
        // The rank list travels with the stage under other_step_process_key.
        arrayOfPair[1] = new Pair("other_step_process_key", localList);
        Bundle localBundle = BundleKt.bundleOf(arrayOfPair);
        Intent localIntent = new Intent(localRankActivity, PitchAdjust.class);
        localIntent.putExtras(localBundle);
        localRankActivity.startActivity(localIntent);
      }
      else
      {
        localRankActivity.showProgress(localRankActivity.getString(R.string.download_music));
        // The request names "ai-boxing" and the stage's object key.
        GetObjectRequest localRequest = new GetObjectRequest("ai-boxing", localHttpStage.getObjectKey());
        OSS localClient = CredentialsHolder.credentialsProvider;
        // No request is sent while CredentialsHolder.credentialsProvider is null.
        if (localClient != null)
        {
          MusicDownloadCallback localMusicDownloadCallback = new MusicDownloadCallback(localRankActivity, localHttpStage, localList);
          localClient.asyncGetObject(localRequest, localMusicDownloadCallback);
        }
      }
    }
    return Unit.INSTANCE;
  }
}
