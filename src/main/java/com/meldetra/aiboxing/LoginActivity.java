/*
 * Runs the login screen. onCreate inflates the binding and builds the agreement checkbox text with
 * two tappable links that open WebViewActivity. It also wires the SMS button, the third-party
 * login button and an observer on WxPayHelper.loginCode. Google sign-in started by
 * ThirdLoginClickListener comes back through onActivityResult, which turns the returned intent
 * into an account and launches GoogleSignInCoroutine on the IO dispatcher in the activity's scope.
 * The listeners share getBinding, and its first call creates the binding.
 */
package com.meldetra.aiboxing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import app.ui.BaseDialogActivity;
import app.ui.GoogleLoginSuccessHandler;
import app.ui.GoogleSignInCoroutine;
import app.ui.WechatLoginObserver;
import app.ui.binding.ActivityLoginBinding;
import app.purchase.config.WxPayHelper;
import app.log.ToastUtilKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

/**
 * Login screen. The confirm button requests an SMS code for the typed number. thirdLoginButton starts
 * Google sign-in when isEnglishLocale() is true and WeChat login otherwise. Both paths refuse to
 * run until the agreement checkbox is ticked.
 */
public final class LoginActivity extends BaseDialogActivity {
    /**
     * Request code for Google sign-in. ThirdLoginClickListener passes the literal 0, so the two
     * values must stay equal or the check in onActivityResult drops the result.
     */
    public static final int RC_SIGN_IN = 0;
    public final Lazy lazyBinding;

    public LoginActivity() {
        // The inflater runs only on the first getValue(); until then no views exist.
        this.lazyBinding = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LoginBindingInflater(this));
    }

    public final ActivityLoginBinding getBinding() {
        return (ActivityLoginBinding) this.lazyBinding.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RC_SIGN_IN) {
            // A null intent, or one without an account, gives a failed task, so getResult below
            // throws ApiException and the catch shows the failure toast.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                GoogleSignInAccount signedInAccount = task.getResult(ApiException.class);
                Log.d("GoogleSignInAccount", "id:" + signedInAccount.getId());
                GoogleLoginSuccessHandler googleLoginSuccessHandler = new GoogleLoginSuccessHandler(this);
                // The server sign-in runs in the activity's coroutine scope. GoogleLoginSuccessHandler
                // is handed the activity so it can react once the request finishes.
                kotlinx.coroutines.BuildersKt.launch(getScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GoogleSignInCoroutine("", this, googleLoginSuccessHandler, null, signedInAccount));
            } catch (ApiException e) {
                e.printStackTrace();
                String string = getString(R.string.google_login_fail);
                ToastUtilKt.showToast(string);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        app.util.CoroutineExtKt.setLightStatusBar(this, true);
        // This first getBinding() call inflates the layout, so every later getBinding() in this
        // method and in the listeners returns the same views.
        setContentView(getBinding().getRoot());
        Button button = getBinding().sureButton;
        button.setOnClickListener(new SureClickListener(500, this));
        CheckBox checkBox = getBinding().loginProtocolCheckBox;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getString(R.string.login_protocol));
        // Both spans open WebViewActivity with the page address under url_key; only the address
        // differs.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Context context = LoginActivity.this;
                Bundle extras = androidx.core.os.BundleKt.bundleOf(new Pair<>("url_key", "https://company.example/terms-of-use.html"));
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtras(extras);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // super sets the default link colour and an underline; only the colour is replaced
                // here, so the link keeps its underline.
                textPaint.setColor(app.util.CoroutineExtKt.getColorCompat(R.color.primary));
            }
        };
        // The start offset is taken before appending so the span covers just the new text. For
        // example, a 10-char prefix and a 5-char link give the range 10 to 15.
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(getString(R.string.terms_of_use));
        spannableStringBuilder.setSpan(clickableSpan, length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(getString(R.string.and));
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Context context = LoginActivity.this;
                Bundle extras = androidx.core.os.BundleKt.bundleOf(new Pair<>("url_key", "https://company.example/privacy-policy.html"));
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtras(extras);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(app.util.CoroutineExtKt.getColorCompat(R.color.primary));
            }
        };
        int length2 = spannableStringBuilder.length();
        spannableStringBuilder.append(getString(R.string.privacy_policy));
        spannableStringBuilder.setSpan(clickableSpan2, length2, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // An immutable copy of the built text; the builder is not touched after this.
        checkBox.setText(new SpannedString(spannableStringBuilder));
        // Without LinkMovementMethod the ClickableSpans get no touch events and the links do
        // nothing.
        getBinding().loginProtocolCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        // The icon must follow the same isEnglishLocale() test as the branch in
        // ThirdLoginClickListener.
        getBinding().thirdLoginButton.setImageResource(isEnglishLocale() ? R.drawable.google_logo : R.drawable.wechat_logo);
        ImageButton imageButton = getBinding().thirdLoginButton;
        imageButton.setOnClickListener(new ThirdLoginClickListener(500, this));
        // The observer is registered with this activity as owner, and WechatLoginObserver is given
        // the activity so it can act on the WeChat result.
        WxPayHelper.loginCode.observe(this, new WechatLoginObserver(this));
    }
}
