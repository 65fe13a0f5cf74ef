package app.ui;

import app.billing.GooglePay;

public final class BooleanStateObserver implements c.t.r {

    public final HomeFragment fragment;

    public BooleanStateObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // c.t.r
    public final void a(Object obj) {
        HomeFragment homeFragment = this.fragment;
        Boolean value = (Boolean) obj;
        f.v.i_2<Object>[] properties = HomeFragment.delegatedProperties;
        f.s.c.j_2.e(homeFragment, "this$0");
        f.s.c.j_2.d(value, "it");
        // Only a true value triggers login.
        if (!value.booleanValue()) {
            return;
        }
        homeFragment.login();
        GooglePay googlePay = GooglePay.instance;
        // loginState is set back to FALSE after login, so a fresh true is needed to log in again.
        GooglePay.loginState.j(Boolean.FALSE);
    }
}
