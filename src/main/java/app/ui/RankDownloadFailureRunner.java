/*
 * Runnable for a failed music download on the rank screen: when run it first hides the
 * RankActivity's progress indicator, then shows the download-failure string as a toast.
 */
package app.ui;

import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.RankActivity;

import app.log.ToastUtilKt;

public final class RankDownloadFailureRunner implements Runnable {
    public final RankActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        RankActivity rankActivity = this.activity;
        rankActivity.hideProgress();
        String message = rankActivity.getString(R.string.download_music_failure);
        ToastUtilKt.showToast(message);
    }

    public RankDownloadFailureRunner(RankActivity rankActivity) {
        this.activity = rankActivity;
    }
}
