/*
 * Handles the result of a stage purchase for HomeFragment. On status "ok" it shows the success
 * toast, calls the fragment's login and then loads the purchased stage.
 */
package app.ui;

import app.log.ToastUtilKt;

import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.http.entity.HttpStage;
import com.meldetra.aiboxing.http.entity.StatusResult;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PurchaseResultCallback extends Lambda<Unit>
  implements Function1<Object, Unit>
{
  public final HomeFragment fragment;
  public final HttpStage stage;

  public PurchaseResultCallback(HomeFragment homeFragment, HttpStage httpStage)
  {
    super(1);
    this.fragment = homeFragment;
    this.stage = httpStage;
  }

  @Override
  public Unit invoke(Object paramObject)
  {
    StatusResult localStatusResult = (StatusResult)paramObject;
    // A null result or any status other than "ok" does nothing and shows no message.
    if (Objects.equals(localStatusResult == null ? null : localStatusResult.getStatus(), "ok"))
    {
      String str = this.fragment.getString(R.string.successful_purchase);
      ToastUtilKt.showToast(str);
      // login is called before loadStage opens the stage.
      this.fragment.login();
      this.fragment.loadStage(this.stage);
    }
    return Unit.INSTANCE;
  }
}
