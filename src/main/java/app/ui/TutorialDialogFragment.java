/*
 * Shows a tutorial dialog that pages through seven raw video resources, with arrows to move
 * between pages and two controls to close it. onStart sizes the white window, resets to page 1,
 * hands this fragment to each click listener and starts the first video. markTutorialShown records
 * a flag in the activity's preferences. onDismiss runs an optional callback the host can set.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.ext.FragmentViewBindingDelegate;

import app.ui.binding.DialogTutorialBinding;

import java.util.List;

public final class TutorialDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * The KProperty for binding, built once in the static block and passed to the delegate's
     * getValue.
     */
    public static final kotlin.reflect.KProperty<Object>[] $$delegatedProperties;
    /**
     * Builds the binding through TutorialViewBinder, which throws NullPointerException if the
     * inflated layout lacks any required view.
     */
    public final FragmentViewBindingDelegate binding = app.util.CoroutineExtKt.fragmentViewBinding(this, TutorialViewBinder.INSTANCE);
    /**
     * Used as the total in the page label. It matches the seven entries in tutorialVideos.
     */
    public final int pageCount = 7;
    /**
     * Pages count from 1 while tutorialVideos counts from 0, so page 1 plays index 0.
     */
    public int currentPage = 1;
    public final List<Integer> tutorialVideos = kotlin.collections.CollectionsKt.listOf(new Integer[]{R.raw.tutorial_punch, R.raw.tutorial_upper, R.raw.tutorial_hook, R.raw.tutorial_weave, R.raw.tutorial_blocking, R.raw.tutorial_rocket_punch, R.raw.tutorial_screen});
    /**
     * Optional. When it is null, dismissing runs nothing extra.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onDismissCallback;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        properties[0] = new kotlin.jvm.internal.PropertyReference1Impl(TutorialDialogFragment.class, "binding", "getBinding()Lcom/meldetra/aiboxing/databinding/DialogTutorialBinding;", 0);
        $$delegatedProperties = properties;
    }

    public final DialogTutorialBinding getBinding() {
        return (DialogTutorialBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void onStart() {
        // Runs on every onStart call, so listeners are reattached and the first video starts again
        // from page 1 each time.
        super.onStart();
        // For example, a display 1080 pixels wide gives a 972-pixel dialog. The int cast drops any
        // fraction.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9d);
        Dialog dialog = getDialog();
        // checkNotNull throws if the fragment has no dialog at this point.
        kotlin.jvm.internal.Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        Dialog dialog2 = getDialog();
        kotlin.jvm.internal.Intrinsics.checkNotNull(dialog2);
        Window window2 = dialog2.getWindow();
        if (window2 != null) {
            window2.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The left arrow is invisible but still takes its layout space.
        getBinding().tutorialLeftArrowImageView.setVisibility(View.INVISIBLE);
        getBinding().tutorialRightArrowImageView.setVisibility(View.VISIBLE);
        this.currentPage = 1;
        // With the fields as set here, this reads "1 / 7".
        getBinding().tutorialPageTextView.setText(this.currentPage + " / " + this.pageCount);
        getBinding().tutorialLeftArrowImageView.setOnClickListener(new VideoPageClickListener(this));
        getBinding().tutorialRightArrowImageView.setOnClickListener(new NextVideoClickListener(this));
        getBinding().tutorialXImageView.setOnClickListener(new TutorialCloseClickListener(this));
        getBinding().tutorialExitTextView.setOnClickListener(new TutorialExitClickListener(this));
        // The path puts the resource's integer id after raw/, so it names the video by number, not
        // by file name.
        getBinding().tutorialVideoView.setVideoPath("android.resource://" + requireActivity().getPackageName() + "//raw/" + this.tutorialVideos.get(0).intValue());
        getBinding().tutorialVideoView.start();
    }

    /* Stores that the tutorial should not be shown again. */
    public final void markTutorialShown() {
        // The file is specific to the host activity.
        SharedPreferences preferences = requireActivity().getPreferences(Context.MODE_PRIVATE);
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        // apply updates the in-memory value at once and writes to disk in the background.
        editor.putBoolean("ShowTutorial", false);
        editor.apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without attaching it to the container, because the fragment
        // attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_tutorial, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // The callback is read at dismissal, so one assigned after the dialog was shown still
        // runs.
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.onDismissCallback;
        if (callback == null) {
            return;
        }
        callback.invoke();
    }
}
