/*
 * Function1 that ignores its argument, shows the verification_code_sent_recently toast, opens
 * AuthActivity with the phone number, and finishes LoginActivity.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.meldetra.aiboxing.AuthActivity;
import com.meldetra.aiboxing.LoginActivity;
import com.meldetra.aiboxing.R;

import app.log.ToastUtilKt;

public final class VerificationSentCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LoginActivity activity;
    /**
     * A shared ObjectRef, so the number used is whatever element holds when invoke runs, not when
     * the callback was built.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<String> number;

    public VerificationSentCallback(LoginActivity loginActivity, kotlin.jvm.internal.Ref.ObjectRef<String> numberRef) {
        super(1);
        this.activity = loginActivity;
        this.number = numberRef;
    }

    @Override
    public Object invoke(Object obj) {
        String string = this.activity.getString(R.string.verification_code_sent_recently);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.verif…ation_code_sent_recently)");
        ToastUtilKt.showToast(string);
        LoginActivity loginActivity = this.activity;
        kotlin.Pair[] pairs = new kotlin.Pair[1];
        Object phoneNumber = this.number.element;
        // Sent under number_key. A null element is put into the bundle as a null value.
        pairs[0] = new kotlin.Pair<>("number_key", phoneNumber);
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairs);
        Intent intent = new Intent(loginActivity, AuthActivity.class);
        intent.putExtras(bundle);
        loginActivity.startActivity(intent);
        // Finishing after startActivity removes LoginActivity from the back stack once
        // AuthActivity has been launched.
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
