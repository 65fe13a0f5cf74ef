/*
 * Observer of the home screen's current user. A User fills in the avatar, nickname, coin count and
 * recharge button, while null puts the logged-out texts and the default avatar back and hides the
 * button. Both branches then launch a stage-list load on the IO dispatcher in the fragment's
 * scope, so each emission reloads the list.
 */
package app.ui;

import android.widget.Button;
import android.widget.TextView;

import app.log.ViewUtilsKt;

import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.http.entity.User;

public final class HomeUserInfoObserver implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;

    public HomeUserInfoObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Non-null Unit only when a user was shown; null means the logged-out branch below runs.
        kotlin.Unit result;
        HomeFragment homeFragment = this.fragment;
        User user = (User) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        if (user == null) {
            result = null;
        } else {
            // Glide shows the avatar drawable while the head image loads, then center-crops it and
            // rounds its corners by getDp(24).
            app.util.CoroutineExtKt.glideWithSupportFragment(homeFragment).load(user.getHeadImgUrl()).placeholder(R.drawable.avatar).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(app.util.CoroutineExtKt.getDp(24))).into(homeFragment.getBinding().avatarImageView);
            homeFragment.getBinding().nicknameTextView.setText(user.getNickname());
            TextView coinsTextView = homeFragment.getBinding().coinsTextView;
            String numCoins = user.getNumCoins();
            // A user with no coin count shows "0".
            if (numCoins == null) {
                numCoins = "0";
            }
            coinsTextView.setText(numCoins);
            // The coin icon goes in the left compound slot; the logged-out branch passes 0 there
            // to remove it.
            homeFragment.getBinding().coinsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coins, 0, 0, 0);
            Button rechargeButton = homeFragment.getBinding().rechargeButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rechargeButton, "binding.rechargeButton");
            ViewUtilsKt.show(rechargeButton);
            result = kotlin.Unit.INSTANCE;
        }
        if (result == null) {
            homeFragment.getBinding().nicknameTextView.setText(homeFragment.getString(R.string.login_or_register));
            homeFragment.getBinding().coinsTextView.setText(homeFragment.getString(R.string.login_info_hint));
            homeFragment.getBinding().coinsTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Loading the bundled avatar replaces any user picture left from an earlier emission.
            app.util.CoroutineExtKt.glideWithSupportFragment(homeFragment).asDrawable().load(Integer.valueOf(R.drawable.avatar)).into(homeFragment.getBinding().avatarImageView);
            Button rechargeButton = homeFragment.getBinding().rechargeButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rechargeButton, "binding.rechargeButton");
            ViewUtilsKt.hide(rechargeButton);
        }
        ListUpdateLambda callback = new ListUpdateLambda(homeFragment);
        RefreshStopCallback errorCallback = new RefreshStopCallback(homeFragment);
        // Runs on every emission, logged in or not; HomeStageListCall receives both the list
        // callback and the error callback.
        kotlinx.coroutines.BuildersKt.launch(homeFragment.getScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeStageListCall(null, homeFragment, callback, errorCallback));
    }
}
