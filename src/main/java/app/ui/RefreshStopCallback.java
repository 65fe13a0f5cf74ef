package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshStopCallback extends Lambda
  implements Function1
{
  public final HomeFragment fragment;

  public RefreshStopCallback(HomeFragment paramHomeFragment)
  {
    super(1);
    this.fragment = paramHomeFragment;
  }

  /**
   * The argument is ignored, so the refresh spinner stops whatever value arrives, null included.
   */
  @Override
  public Object invoke(Object paramObject)
  {
    HomeFragment localHomeFragment = this.fragment;
    localHomeFragment.getBinding().refreshLayout.setRefreshing(false);
    return Unit.INSTANCE;
  }
}
