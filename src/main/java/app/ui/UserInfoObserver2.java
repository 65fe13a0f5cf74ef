package app.ui;

import android.widget.Button;
import android.widget.TextView;

import app.glide.AppRequestBuilder;
import app.log.ViewUtilsKt;

import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.http.entity.User;

/**
 * Redraws the profile header on each user emission, then starts a fresh user-info fetch every
 * time.
 */
public final class UserInfoObserver2 implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;

    public UserInfoObserver2(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        kotlin.Unit result;
        HomeFragment homeFragment = this.fragment;
        User user = (User) obj;
        kotlin.reflect.KProperty<Object>[] properties = HomeFragment.delegatedProperties;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // A null user means signed out. The null result sends control to the fallback branch
        // below.
        if (user == null) {
            result = null;
        } else {
            c.w.a.m0(homeFragment).t(user.getHeadImgUrl()).o(R.drawable.avatar).K(new d.d.a.n.v.c.i_2(), new d.d.a.n.v.c.y(app.util.CoroutineExtKt.getDp(24))).D(homeFragment.getBinding3().avatarImage);
            homeFragment.getBinding3().nicknameText.setText(user.getNickname());
            TextView textView = homeFragment.getBinding3().coinsText;
            String numCoins = user.getNumCoins();
            if (numCoins == null) {
                // A missing coin count is shown as "0".
                numCoins = "0";
            }
            textView.setText(numCoins);
            homeFragment.getBinding3().coinsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coins, 0, 0, 0);
            Button button = homeFragment.getBinding3().rechargeButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "binding.rechargeButton");
            ViewUtilsKt.show(button);
            result = kotlin.Unit.INSTANCE;
        }
        // result is null only when user was null, so exactly one of the two branches runs.
        if (result == null) {
            homeFragment.getBinding3().nicknameText.setText(homeFragment.H(R.string.login_or_register));
            homeFragment.getBinding3().coinsText.setText(homeFragment.H(R.string.login_info_hint));
            homeFragment.getBinding3().coinsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ((AppRequestBuilder) c.w.a.m0(homeFragment).n().E(Integer.valueOf(R.drawable.avatar))).D(homeFragment.getBinding3().avatarImage);
            Button button2 = homeFragment.getBinding3().rechargeButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button2, "binding.rechargeButton");
            ViewUtilsKt.hide(button2);
        }
        UserInfoCallback callback = new UserInfoCallback(homeFragment);
        UserInfoErrorCallback errorCallback = new UserInfoErrorCallback(homeFragment);
        // Runs for every emission, whether a user is present or null.
        kotlinx.coroutines.BuildersKt.launch(homeFragment.getScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UserInfoTask(null, homeFragment, callback, errorCallback, null));
    }
}
