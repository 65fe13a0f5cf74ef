/*
 * Runnable that shows the create-file notice as a toast, reading the string from the ShareActivity
 * it holds at run time rather than at construction.
 */
package app.ui;

import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.ShareActivity;

import app.log.ToastUtilKt;

public final class CreateFileNoticeRunner implements Runnable {
    public final ShareActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        ShareActivity shareActivity = this.activity;
        String notice = shareActivity.getString(R.string.create_file_notice);
        ToastUtilKt.showToast(notice);
    }

    public CreateFileNoticeRunner(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }
}
