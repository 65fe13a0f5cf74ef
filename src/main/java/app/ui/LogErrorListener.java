package app.ui;

import android.util.Log;

import com.meldetra.aiboxing.MainActivity;

/**
 * Logs failures under the tag given at construction; nothing is rethrown.
 */
public final class LogErrorListener implements com.google.android.gms.tasks.OnFailureListener {
    public final String tag;

    public LogErrorListener(String str) {
        this.tag = str;
    }

    @Override
    public final void onFailure(Exception exc) {
        String str = this.tag;
        int i = MainActivity.NO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$tag");
        // The exception's string form follows the fixed message.
        Log.e(str, kotlin.jvm.internal.Intrinsics.stringPlus("Error has occurred: ", exc));
    }
}
