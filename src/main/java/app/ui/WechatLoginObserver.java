package app.ui;

import com.meldetra.aiboxing.LoginActivity;
import com.meldetra.aiboxing.R;

public final class WechatLoginObserver implements androidx.lifecycle.Observer {
    public final LoginActivity activity;

    /**
     * Receives the authorization code. A null or empty code only hides the progress indicator.
     */
    @Override
    public final void onChanged(Object o) {
        LoginActivity loginActivity = this.activity;
        String str = (String) o;
        if (!(str == null || str.length() == 0)) {
            // Builds the OAuth2 token request. The code is sent with grant_type
            // authorization_code.
            okhttp3.HttpUrl.Builder newBuilder = okhttp3.HttpUrl.get(app.core.ui.network.ApiEnvironment.resolve("https://api.weixin.qq.com/sns/oauth2/access_token")).newBuilder();
            newBuilder.addQueryParameter("appid", "YOUR_WECHAT_APP_ID");
            newBuilder.addQueryParameter("secret", "YOUR_WECHAT_APP_SECRET");
            newBuilder.addQueryParameter("code", str);
            newBuilder.addQueryParameter("grant_type", "authorization_code");
            String string = loginActivity.getString(R.string.wechat_login_);
            WechatLoginSuccessHandler wechatLoginSuccessHandler = new WechatLoginSuccessHandler(loginActivity);
            // The request runs in the activity's scope. WechatLoginSuccessHandler receives the
            // result.
            kotlinx.coroutines.BuildersKt.launch(loginActivity.getScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new WeChatLoginCoroutine(string, loginActivity, wechatLoginSuccessHandler, null, newBuilder, loginActivity));
            return;
        }
        loginActivity.hideProgress();
    }

    public WechatLoginObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
