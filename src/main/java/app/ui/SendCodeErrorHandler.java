package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.meldetra.aiboxing.AuthActivity;
import com.meldetra.aiboxing.LoginActivity;
import com.meldetra.aiboxing.R;

/**
 * Runs when sending a verification code fails; only the "sent recently" error leads on to the code
 * entry screen.
 */
public final class SendCodeErrorHandler extends f.s.c.k_2 implements f.s.b.l {

    public final LoginActivity loginActivity;

    public final f.s.c.t<String> phoneNumber;

    public SendCodeErrorHandler(LoginActivity loginActivity, f.s.c.t<String> phoneNumber) {
        super(1);
        this.loginActivity = loginActivity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public Object invoke(Object obj) {
        Intent intent;
        Exception error = (Exception) obj;
        f.s.c.j_2.e(error, "it");
        // The check is an exact match against the localized resource text, so it depends on the
        // error message using the current locale's wording.
        if (!f.s.c.j_2.a(error.getMessage(), this.loginActivity.getString(R.string.verification_code_sent_recently))) {
            return f.m.a;
        }
        LoginActivity loginActivity = this.loginActivity;
        f.f_2[] pairs = new f.f_2[1];
        pairs[0] = new f.f_2<>("number_key", this.phoneNumber.n);
        Bundle bundle = c.j.b.e_2.d(pairs);
        intent = new Intent(loginActivity, (Class<?>) AuthActivity.class);
        intent.putExtras(bundle);
        loginActivity.startActivity(intent);
        // Closes the login screen so going back skips it.
        this.loginActivity.finish();
        return f.m.a;
    }
}
