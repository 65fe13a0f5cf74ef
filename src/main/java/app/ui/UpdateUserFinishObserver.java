/*
 * Reacts to a Boolean from UpdateUserActivity: on true it calls the fragment's login() and then
 * resets UpdateUserActivity.loading to false. False is ignored, and null throws at the not-null
 * check.
 */
package app.ui;

import com.meldetra.aiboxing.UpdateUserActivity;

public final class UpdateUserFinishObserver implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;

    public UpdateUserFinishObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object value) {
        HomeFragment homeFragment = this.fragment;
        Boolean updated = (Boolean) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(updated, "it");
        if (updated.booleanValue()) {
            homeFragment.login();
            UpdateUserActivity.loading.setValue(Boolean.FALSE);
        }
    }
}
