/*
 * Runnable bound to one HomeFragment. When run, it calls the fragment's hideProgress and then
 * passes the create_file_notice text to showToast. It keeps no state beyond the fragment
 * reference.
 */
package app.ui;

import com.meldetra.aiboxing.R;

import app.log.ToastUtilKt;

public final class CreateFileNotice implements Runnable {
    public final HomeFragment fragment;

    public CreateFileNotice(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    /**
     * Dismisses the download's progress dialog, then shows the create_file_notice string as a toast.
     */
    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.hideProgress();
        // getString needs the fragment to be attached to a context, so running this after detach
        // throws IllegalStateException.
        String notice = homeFragment.getString(R.string.create_file_notice);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(notice, "getString(R.string.create_file_notice)");
        ToastUtilKt.showToast(notice);
    }
}
