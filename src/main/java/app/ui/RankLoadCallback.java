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
  public final String title;

  public RankLoadCallback(RankActivity activity, String name, String title)
  {
    super(1);
    this.activity = activity;
    this.name = name;
    this.title = title;
  }

  @Override
  public Object invoke(Object result)
  {
    List otherSteps = (List)result;
    // With a null list nothing happens and no request is started.
    if (otherSteps != null)
    {
      RankActivity localRankActivity = this.activity;
      String name = this.name;
      String title = this.title;
      // A null name or title becomes an empty string, so neither callee receives null.
      if (name == null)
        name = "";
      if (title == null)
        title = "";
      // The title becomes the stage title in StageSelectCallback, and the list becomes its other
      // steps.
      StageSelectCallback stageSelectCallback = new StageSelectCallback(title, localRankActivity, otherSteps);
      kotlinx.coroutines.BuildersKt.launch(localRankActivity.getScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GetStageCall("", localRankActivity, stageSelectCallback, null, name));
    }
    return Unit.INSTANCE;
  }
}
