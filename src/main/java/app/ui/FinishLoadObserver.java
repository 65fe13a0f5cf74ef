package app.ui;

import app.purchase.config.WxPayHelper;

/**
 * On true, reloads the user through login and resets the payment loading flag. False is ignored.
 */
public final class FinishLoadObserver implements c.t.r {
    public final HomeFragment fragment;

    public FinishLoadObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void a(Object obj) {
        HomeFragment homeFragment = this.fragment;
        Boolean bool2 = (Boolean) obj;
        f.v.i_2<Object>[] properties = HomeFragment.delegatedProperties;
        f.s.c.j_2.e(homeFragment, "this$0");
        f.s.c.j_2.d(bool2, "it");
        if (bool2.booleanValue()) {
            homeFragment.login();
            WxPayHelper wxPayHelper = WxPayHelper.instance;
            // loading is static, so every observer of it sees false.
            WxPayHelper.loading.j(Boolean.FALSE);
        }
    }
}
