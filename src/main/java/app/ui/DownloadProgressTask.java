/*
 * Runnable that carries one fixed percent and, when run, passes a progress message to the
 * fragment's showProgress.
 */
package app.ui;

import com.meldetra.aiboxing.R;

public final class DownloadProgressTask implements Runnable {
    public final HomeFragment fragment;
    public final int percent;

    public DownloadProgressTask(HomeFragment homeFragment, int percent) {
        this.fragment = homeFragment;
        this.percent = percent;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        int percent = this.percent;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // For percent 42 the message is the download_music text followed by （42%）. No range check
        // is done, so any int is shown as given.
        homeFragment.showProgress(homeFragment.getString(R.string.download_music) + "（" + percent + "%）");
    }
}
