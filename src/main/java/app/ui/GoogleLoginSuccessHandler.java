/*
 * Reports a finished Google sign-in as a one-argument Kotlin function: it toasts the localized
 * success text, stores a non-null User in UserStore.instance, then finishes the login activity.
 */
package app.ui;

import com.meldetra.aiboxing.LoginActivity;
import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.http.entity.User;

import app.user.UserStore;
import app.log.ToastUtilKt;

public final class GoogleLoginSuccessHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LoginActivity activity;

    public GoogleLoginSuccessHandler(LoginActivity loginActivity) {
        // super(1) declares the function's arity of one argument.
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Object invoke(Object obj) {
        User user = (User) obj;
        String string = this.activity.getString(R.string.google_login_success);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.google_login_success)");
        ToastUtilKt.showToast(string);
        // A null user still closes the screen but leaves the stored user unchanged.
        if (user != null) {
            UserStore.instance.setValue(user);
        }
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
