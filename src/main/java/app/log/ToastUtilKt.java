package app.log;

import android.widget.Toast;

import com.meldetra.aiboxing.App;

import f.m;
import f.s.c.j_2;

public final class ToastUtilKt {
    public static Toast toast;

    public static final void showToast(String message) {

        j_2.e(message, "<this>");

        // reuse the last toast when there is one
        Toast current = toast;
        m result;
        if (current != null) {
            current.setText(message);
            current.show();
            result = m.a;
        } else {
            result = null;
        }

        // A toast is created only when none is cached. Later calls change its text and show it
        // again rather than queue new ones.
        if (result == null) {
            Toast created = Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT);
            toast = created;

            if (created != null) {
                created.show();
            }
        }

    }
}
