package app.ui;

import app.billing.GooglePay;

public final class HomeGooglePaySuccessObserver implements androidx.lifecycle.Observer {

    public final HomeFragment fragment;

    public HomeGooglePaySuccessObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        Boolean value = (Boolean) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "it");
        // Only a true value triggers login.
        if (!value.booleanValue()) {
            return;
        }
        homeFragment.login();
        // purchaseSuccess is set back to FALSE after login, so a fresh true is needed to log in again.
        GooglePay.purchaseSuccess.setValue(Boolean.FALSE);
    }
}
