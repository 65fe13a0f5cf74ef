/*
 * Logs a failed Google Play services Task at error level under the given tag. The message is a
 * fixed prefix plus the exception's string form, and a null exception prints as "null".
 */
package app.ui;

import android.util.Log;


public final class LogErrorListener implements com.google.android.gms.tasks.OnFailureListener {
    public final String tag;

    public LogErrorListener(String tag) {
        this.tag = tag;
    }

    @Override
    public final void onFailure(Exception exception) {
        String tag = this.tag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "$tag");
        Log.e(tag, kotlin.jvm.internal.Intrinsics.stringPlus("Error has occurred: ", exception));
    }
}
