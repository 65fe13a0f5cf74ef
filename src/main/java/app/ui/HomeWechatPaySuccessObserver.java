/*
 * Reacts to a Boolean from a payment LiveData: on true it calls the fragment's login() and then
 * resets WxPayHelper.loading to false. False is ignored.
 */
package app.ui;

import app.purchase.config.WxPayHelper;

public final class HomeWechatPaySuccessObserver implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;

    public HomeWechatPaySuccessObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        Boolean bool2 = (Boolean) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // A null emission throws here instead of being read as false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "it");
        if (bool2.booleanValue()) {
            homeFragment.login();
            WxPayHelper.loading.setValue(Boolean.FALSE);
        }
    }
}
