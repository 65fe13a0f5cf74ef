/*
 * Click handler that sends a tap to the host activity's navigation drawer when UserStore holds a
 * user, and to LoginActivity otherwise.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.user.UserStore;
import com.meldetra.aiboxing.HomeActivity;
import com.meldetra.aiboxing.LoginActivity;
import com.meldetra.aiboxing.http.entity.User;

public final class DrawerClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public DrawerClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    // Opens the drawer for a signed-in user, otherwise the login screen.
    @Override
    public final void onClick(View view) {
        // result stays null unless the drawer was actually opened, and a null result is what
        // triggers the login fallback below.
        kotlin.Unit result = null;
        HomeFragment homeFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        User user = UserStore.instance.getValue();
        if (user != null) {
            androidx.fragment.app.FragmentActivity fragmentActivity = homeFragment.requireActivity();
            // If the host is any activity other than HomeActivity, there is no drawer to open, so
            // even a signed-in user falls through to LoginActivity.
            HomeActivity homeActivity = fragmentActivity instanceof HomeActivity ? (HomeActivity) fragmentActivity : null;
            if (homeActivity != null) {
                DrawerLayout drawerLayout = homeActivity.getBinding().drawerLayout;
                // Opens from the start edge (the left in left-to-right layouts), animated.
                drawerLayout.openDrawer(GravityCompat.START, true);
                result = kotlin.Unit.INSTANCE;
            }
        }
        if (result == null) {
            homeFragment.startActivity(new Intent(homeFragment.getContext(), LoginActivity.class));
        }
    }
}
