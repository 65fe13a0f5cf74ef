/*
 * Sets the home fragment's refresh spinner on before calling login(), so the indicator shows while
 * that call runs.
 */
package app.ui;

public final class RefreshRunnable implements Runnable {
    public final HomeFragment fragment;

    public RefreshRunnable(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.getBinding().refreshLayout.setRefreshing(true);
        homeFragment.login();
    }
}
