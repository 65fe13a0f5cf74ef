/*
 * Handles a failed request for a verification code. Only when the error message equals the
 * verification_code_sent_recently string does it open AuthActivity with the phone number and
 * finish LoginActivity. Any other error returns without doing anything.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.meldetra.aiboxing.AuthActivity;
import com.meldetra.aiboxing.LoginActivity;
import com.meldetra.aiboxing.R;

public final class SendCodeErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final LoginActivity loginActivity;

    /**
     * A Kotlin Ref wrapper, so the number used is whatever element holds when the error arrives,
     * not when the handler was built.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<String> phoneNumber;

    public SendCodeErrorHandler(LoginActivity loginActivity, kotlin.jvm.internal.Ref.ObjectRef<String> phoneNumber) {
        super(1);
        this.loginActivity = loginActivity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public Object invoke(Object obj) {
        Intent intent;
        Exception error = (Exception) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
        // The check compares the exact localized text. A message differing in any character falls
        // through with no navigation.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(error.getMessage(), this.loginActivity.getString(R.string.verification_code_sent_recently))) {
            return kotlin.Unit.INSTANCE;
        }
        LoginActivity loginActivity = this.loginActivity;
        kotlin.Pair[] pairs = new kotlin.Pair[1];
        pairs[0] = new kotlin.Pair<>("number_key", this.phoneNumber.element);
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairs);
        intent = new Intent(loginActivity, AuthActivity.class);
        intent.putExtras(bundle);
        loginActivity.startActivity(intent);
        // LoginActivity finishes after starting AuthActivity, so going back from the code screen
        // does not return to login.
        this.loginActivity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
