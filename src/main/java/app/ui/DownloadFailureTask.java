/*
 * Runnable that calls the fragment's hideProgress first, then looks up the download_music_failure
 * string and passes it to showToast. The only state it holds is the fragment it was built with.
 */
package app.ui;

import com.meldetra.aiboxing.R;

import app.log.ToastUtilKt;

public final class DownloadFailureTask implements Runnable {
    public final HomeFragment fragment;

    public DownloadFailureTask(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.hideProgress();
        String message = homeFragment.getString(R.string.download_music_failure);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.download_music_failure)");
        ToastUtilKt.showToast(message);
    }
}
