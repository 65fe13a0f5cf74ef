package app.ui;

import com.meldetra.aiboxing.HomeActivity;
import com.meldetra.aiboxing.http.entity.User;

import app.user.UserStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the updated User, closes the home drawer, and stores the user.
 */
public final class UserUpdateFunction extends Lambda implements Function1 {
    public final UserFragment owner;

    @Override
    public Object invoke(Object value) {
        androidx.fragment.app.FragmentActivity hostActivity;
        HomeActivity activity;
        User user = (User) value;
        hostActivity = this.owner.requireActivity();
        // With any other host the drawer is left as it is, but the user is still stored below.
        if (hostActivity instanceof HomeActivity) {
            activity = (HomeActivity) hostActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.closeDrawer();
        }
        // Runs even when no HomeActivity is found.
        UserStore.instance.setValue(user);
        return Unit.INSTANCE;
    }

    public UserUpdateFunction(UserFragment owner) {
        super(1);
        this.owner = owner;
    }
}
