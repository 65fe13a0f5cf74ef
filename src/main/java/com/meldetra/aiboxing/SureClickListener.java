/*
 * Handles the SMS-code button. After a shared 500 ms click throttle and the agreement check, it
 * reads the typed number and adds the +86 prefix outside the English locale. It then launches
 * SendCodeCoroutine on the IO dispatcher with two callbacks that share the number.
 */
package com.meldetra.aiboxing;

import android.view.View;

import app.ui.SendCodeCoroutine;
import app.ui.SendCodeErrorHandler;
import app.ui.VerificationSentCallback;
import app.log.ToastUtilKt;
import app.log.ViewUtilsKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Ref;

public final class SureClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public SureClickListener(long defaultInterval, LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        // Ignore clicks that follow the previous one too closely
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
            LoginActivity loginActivity = this.activity;
            if (!loginActivity.getBinding().loginProtocolCheckBox.isChecked()) {
                String string = loginActivity.getString(R.string.check_user_protocol);
                ToastUtilKt.showToast(string);
            } else {
                // A shared holder, so both callbacks see the prefixed number set below.
                Ref.ObjectRef<String> phoneNumber = new Ref.ObjectRef<>();
                String input = loginActivity.getBinding().numberEditText.getText().toString();
                phoneNumber.element = input;
                // Only empty text is rejected; any other text is sent unchanged apart from the
                // prefix.
                boolean hasInput = !(input.length() == 0);
                if (hasInput) {
                    if (!loginActivity.isEnglishLocale()) {
                        // For example, 12345 becomes +86-12345.
                        phoneNumber.element = "+86-" + phoneNumber.element;
                    }
                    String message = loginActivity.getString(R.string.get_sms_auth_code);
                    VerificationSentCallback verificationSentCallback = new VerificationSentCallback(loginActivity, phoneNumber);
                    SendCodeErrorHandler sendCodeErrorHandler = new SendCodeErrorHandler(loginActivity, phoneNumber);
                    kotlinx.coroutines.BuildersKt.launch(loginActivity.getScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SendCodeCoroutine(message, loginActivity, verificationSentCallback, sendCodeErrorHandler, loginActivity, phoneNumber.element));
                } else {
                    String string = loginActivity.getString(R.string.input_right_number);
                    ToastUtilKt.showToast(string);
                }
            }
            // Set only for clicks that passed the throttle, including ones rejected for the
            // checkbox or empty input.
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }
}
