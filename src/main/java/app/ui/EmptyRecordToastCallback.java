/*
 * A shared one-argument callback, reached through INSTANCE, that ignores its argument, shows a
 * fixed toast message and returns Unit.
 */
package app.ui;

import app.log.ToastUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyRecordToastCallback extends Lambda
  implements Function1
{
  public static final EmptyRecordToastCallback INSTANCE = new EmptyRecordToastCallback();

  public EmptyRecordToastCallback()
  {
    // The 1 is the arity, matching Function1.
    super(1);
  }

  @Override
  public Object invoke(Object error)
  {
    ToastUtilKt.showToast("暂无记录，不支持挑战");
    return Unit.INSTANCE;
  }
}
