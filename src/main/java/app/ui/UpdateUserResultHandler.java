package app.ui;

import android.app.Activity;

import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.UpdateUserActivity;
import com.meldetra.aiboxing.http.entity.UpdateUserResult;

import app.log.ToastUtilKt;

public final class UpdateUserResultHandler extends f.s.c.k_2 implements f.s.b.l {
    public final UpdateUserActivity updateUserActivity;

    public UpdateUserResultHandler(UpdateUserActivity updateUserActivity) {
        super(1);
        this.updateUserActivity = updateUserActivity;
    }

    /**
     * Acts only when the status is exactly "success" (case-sensitive). A null result or any other
     * status does nothing, with no error toast.
     */
    @Override // f.s.b.l
    public Object invoke(Object obj) {
        UpdateUserResult result = (UpdateUserResult) obj;
        if (result != null) {
            Activity activity = this.updateUserActivity;
            if (f.s.c.j_2.a(result.getStatus(), "success")) {
                String string = activity.getString(R.string.modify_success);
                f.s.c.j_2.d(string, "getString(R.string.modify_success)");
                ToastUtilKt.showToast(string);
                UpdateUserActivity companion = UpdateUserActivity.Companion;
                // UpdateUserActivity.loading is given TRUE before the screen finishes.
                UpdateUserActivity.loading.j(Boolean.TRUE);
                activity.finish();
            }
        }
        return f.m.a;
    }
}
