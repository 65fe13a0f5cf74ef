/*
 * Opens RankActivity for a chosen RankStage. The stage goes into a bundle under one key, the
 * intent is started from the RankingStageActivity it holds, and Unit is returned.
 */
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
  public Unit invoke(RankStage rankStage)
  {
    RankingStageActivity activity = this.activity;
    Pair[] pairs = new Pair[1];
    // The stage is stored under the exact key "rank_sage_key". bundleOf accepts it only if
    // RankStage is Parcelable or Serializable, and throws otherwise.
    pairs[0] = new Pair("rank_sage_key", rankStage);
    Bundle bundle = BundleKt.bundleOf(pairs);
    Intent intent = new Intent(activity, RankActivity.class);
    intent.putExtras(bundle);
    activity.startActivity(intent);
    return Unit.INSTANCE;
  }
}
