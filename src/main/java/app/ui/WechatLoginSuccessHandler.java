/*
 * Handles a finished WeChat login. It shows a success toast, resets the shared login code, stores
 * the user if one came back, then closes LoginActivity.
 */
package app.ui;

import com.meldetra.aiboxing.LoginActivity;
import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.http.entity.User;

import app.log.ToastUtilKt;
import app.purchase.config.WxPayHelper;
import app.user.UserStore;

public final class WechatLoginSuccessHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LoginActivity loginActivity;

    public WechatLoginSuccessHandler(LoginActivity loginActivity) {
        super(1);
        this.loginActivity = loginActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        User user = (User) obj;
        LoginActivity loginActivity = this.loginActivity;
        String string = loginActivity.getString(R.string.wechat_login_success);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.wechat_login_success)");
        ToastUtilKt.showToast(string);
        // loginCode is overwritten so the code used for this login is not left in the shared
        // value.
        WxPayHelper.loginCode.setValue("");
        // The toast and finish run even when user is null. A null result still closes the screen
        // as a success.
        if (user != null) {
            UserStore.instance.setValue(user);
        }
        // The user is stored before finish, so it is already set when the activity closes.
        loginActivity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
