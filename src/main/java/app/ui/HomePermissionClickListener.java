/*
 * Button handler for a HomeActivity dialog. It first stores false through the activity's
 * firstUseDelegate, then asks for the camera permissions, but only when at least one of them is
 * not yet granted. The flag is written whichever way the check turns out.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.meldetra.aiboxing.HomeActivity;

public final class HomePermissionClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public HomePermissionClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        HomeActivity homeActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        // Writes false to property 0 of HomeActivity.delegatedProperties before the check, so it
        // is stored even when no request follows.
        homeActivity.firstUseDelegate.setValue(homeActivity, HomeActivity.delegatedProperties[0], Boolean.FALSE);
        Context baseContext = homeActivity.getBaseContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseContext, "baseContext");
        // Ask again only if at least one permission is still missing
        boolean allGranted = true;
        // Stops at the first permission that is not granted; an empty array leaves allGranted
        // true, so no request is made.
        for (String permission : PermissionConstants.CAMERA_PERMISSIONS) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(baseContext, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (!allGranted) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeActivity, "activity");
            // The result reaches the activity's onRequestPermissionsResult with request code 10.
            androidx.core.app.ActivityCompat.requestPermissions(homeActivity, PermissionConstants.CAMERA_PERMISSIONS, 10);
        }
    }
}
