package app.ui;

import com.meldetra.aiboxing.RankActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RankLoadCallback extends Lambda
  implements Function1
{
  public final RankActivity activity;
  public final String name;
  public final String tag;

  public RankLoadCallback(RankActivity paramRankActivity, String paramString1, String paramString2)
  {
    super(1);
    this.activity = paramRankActivity;
    this.name = paramString1;
    this.tag = paramString2;
  }

  @Override
  public Object invoke(Object paramObject)
  {
    List localList = (List)paramObject;
    // With a null list nothing happens and no request is started.
    if (localList != null)
    {
      RankActivity localRankActivity = this.activity;
      String str1 = this.name;
      String str2 = this.tag;
      // A null name or tag becomes an empty string, so neither callee receives null.
      if (str1 == null)
        str1 = "";
      if (str2 == null)
        str2 = "";
      // The tag becomes the stage title in StageSelectCallback, and the list becomes its other
      // steps.
      StageSelectCallback localStageSelectCallback = new StageSelectCallback(str2, localRankActivity, localList);
      kotlinx.coroutines.BuildersKt.launch(localRankActivity.getScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PitchAdjustCall("", localRankActivity, localStageSelectCallback, null, str1));
    }
    return Unit.INSTANCE;
  }
}
