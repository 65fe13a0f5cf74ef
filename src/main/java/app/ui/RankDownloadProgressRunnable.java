/*
 * Updates RankActivity's progress display with the download_music text followed by a percentage.
 */
package app.ui;

import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.RankActivity;

public final class RankDownloadProgressRunnable implements Runnable {

    public final RankActivity activity;

    public final int progress;

    public RankDownloadProgressRunnable(RankActivity rankActivity, int progress) {
        this.activity = rankActivity;
        this.progress = progress;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RankActivity rankActivity = this.activity;
        int progress = this.progress;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rankActivity, "this$0");
        // For example, progress 42 shows the download_music string, then （42%） in full-width
        // parentheses. The number is shown exactly as passed in.
        rankActivity.showProgress(rankActivity.getString(R.string.download_music) + "（" + progress + "%）");
    }
}
