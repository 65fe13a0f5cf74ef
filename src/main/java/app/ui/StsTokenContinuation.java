/*
 * Continuation for a suspending HomeFragment.initOssClient call. When resumed, it stores the
 * result, sets the sign bit of label and calls initOssClient again with itself.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.meldetra.aiboxing.HomeFragment", f="HomeFragment.kt", l={186}, m="login$lambda-14$initStsToken")
public final class StsTokenContinuation extends ContinuationImpl
{
  public int label;
  public Object result;

  public StsTokenContinuation(Continuation<? super StsTokenContinuation> completion)
  {
    super((Continuation)completion);
  }

  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    // The sign bit lets initOssClient tell that this continuation is resuming and not a new call.
    this.label |= Integer.MIN_VALUE;
    return HomeFragment.initOssClient(null, this);
  }
}
