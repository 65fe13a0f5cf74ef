package app.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.meldetra.aiboxing.RankActivity;
import com.meldetra.aiboxing.RankingStageActivity;
import com.meldetra.aiboxing.http.entity.RankStage;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RankingStageOpenCallback extends Lambda<Unit>
  implements Function1<RankStage, Unit>
{
  public final RankingStageActivity activity;

  public RankingStageOpenCallback(RankingStageActivity activity)
  {
    super(1);
    this.activity = activity;
  }

  @Override
  public Unit invoke(RankStage paramObject)
  {
    RankStage localRankStage = paramObject;
    RankingStageActivity localRankingStageActivity = this.activity;
    Pair[] arrayOfPair = new Pair[1];
    // The receiving RankActivity must read this exact key, "rank_sage_key", for the stage to
    // arrive.
    arrayOfPair[0] = new Pair("rank_sage_key", localRankStage);
    Bundle localBundle = BundleKt.bundleOf(arrayOfPair);
    Intent localIntent = new Intent(localRankingStageActivity, RankActivity.class);
    localIntent.putExtras(localBundle);
    // Started without a result, and this screen stays underneath.
    localRankingStageActivity.startActivity(localIntent);
    return Unit.INSTANCE;
  }
}
