/*
 * Observer for a WeChat authorization code delivered to LoginActivity: a non-empty code is
 * exchanged by building the WeChat OAuth access-token URL, resolved through ApiEnvironment, with
 * app id, secret, code and grant type authorization_code, then launching WeChatLoginCoroutine on
 * the IO dispatcher in the activity's scope with a loading message and WechatLoginSuccessHandler.
 * A null or empty code only hides the activity's progress. The value is cast to String, so any
 * other type throws ClassCastException.
 */
package app.ui;

import com.meldetra.aiboxing.LoginActivity;
import com.meldetra.aiboxing.R;

public final class WechatLoginObserver implements androidx.lifecycle.Observer {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Object o) {
        LoginActivity loginActivity = this.activity;
        String code = (String) o;
        if (!(code == null || code.length() == 0)) {
            okhttp3.HttpUrl.Builder urlBuilder = okhttp3.HttpUrl.get(app.core.ui.network.ApiEnvironment.resolve("https://api.weixin.qq.com/sns/oauth2/access_token")).newBuilder();
            urlBuilder.addQueryParameter("appid", "YOUR_WECHAT_APP_ID");
            urlBuilder.addQueryParameter("secret", "YOUR_WECHAT_APP_SECRET");
            urlBuilder.addQueryParameter("code", code);
            urlBuilder.addQueryParameter("grant_type", "authorization_code");
            String loadingText = loginActivity.getString(R.string.wechat_login_);
            WechatLoginSuccessHandler wechatLoginSuccessHandler = new WechatLoginSuccessHandler(loginActivity);
            kotlinx.coroutines.BuildersKt.launch(loginActivity.getScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new WeChatLoginCoroutine(loadingText, loginActivity, wechatLoginSuccessHandler, null, urlBuilder, loginActivity));
            return;
        }
        loginActivity.hideProgress();
    }

    public WechatLoginObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
