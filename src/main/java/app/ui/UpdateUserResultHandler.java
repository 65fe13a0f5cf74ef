/*
 * Reacts to a user-update result. On status "success" it shows a toast, sets the shared
 * UpdateUserActivity.loading to TRUE and finishes the activity. A null result or any other status
 * leaves the screen open and shows nothing.
 */
package app.ui;

import android.app.Activity;

import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.UpdateUserActivity;
import com.meldetra.aiboxing.http.entity.UpdateUserResult;

import app.log.ToastUtilKt;

public final class UpdateUserResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final UpdateUserActivity updateUserActivity;

    public UpdateUserResultHandler(UpdateUserActivity updateUserActivity) {
        super(1);
        this.updateUserActivity = updateUserActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        UpdateUserResult result = (UpdateUserResult) value;
        if (result != null) {
            Activity activity = this.updateUserActivity;
            // areEqual handles null, so a null status counts as not success instead of throwing.
            // The match is case-sensitive.
            if (kotlin.jvm.internal.Intrinsics.areEqual(result.getStatus(), "success")) {
                String string = activity.getString(R.string.modify_success);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.modify_success)");
                ToastUtilKt.showToast(string);
                // loading is static on UpdateUserActivity, so the TRUE set here stays readable
                // after this activity finishes.
                UpdateUserActivity.loading.setValue(Boolean.TRUE);
                activity.finish();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
