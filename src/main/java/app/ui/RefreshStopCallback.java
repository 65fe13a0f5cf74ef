/*
 * A one-argument callback that ignores its argument and stops the refresh indicator of the
 * HomeFragment's refresh layout, whatever value it receives.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshStopCallback extends Lambda
  implements Function1
{
  public final HomeFragment fragment;

  public RefreshStopCallback(HomeFragment homeFragment)
  {
    super(1);
    this.fragment = homeFragment;
  }

  @Override
  public Object invoke(Object value)
  {
    HomeFragment homeFragment = this.fragment;
    homeFragment.getBinding().refreshLayout.setRefreshing(false);
    return Unit.INSTANCE;
  }
}
