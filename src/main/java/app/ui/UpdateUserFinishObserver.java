package app.ui;

import com.meldetra.aiboxing.UpdateUserActivity;

/**
 * On true, reloads the user through login and sets the update screen's shared loading flag to
 * false. False is ignored.
 */
public final class UpdateUserFinishObserver implements c.t.r {
    public final HomeFragment fragment;

    public UpdateUserFinishObserver(HomeFragment homeFragment) {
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
            UpdateUserActivity companion = UpdateUserActivity.Companion;
            // loading is static, so every observer of it sees this reset.
            UpdateUserActivity.loading.j(Boolean.FALSE);
        }
    }
}
