package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Click handler that records the tutorial as shown before dismissing the dialog.
 */
public final class TutorialCloseClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        TutorialDialogFragment tutorialDialogFragment = fragment;
        KProperty<Object>[] properties = TutorialDialogFragment.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(tutorialDialogFragment, "this$0");
        // Recorded first, so the flag is set whatever dismiss then does to the dialog.
        tutorialDialogFragment.markTutorialShown();
        tutorialDialogFragment.dismiss();
    }

    public TutorialCloseClickListener(TutorialDialogFragment tutorialDialogFragment) {
        this.fragment = tutorialDialogFragment;
    }

    public final TutorialDialogFragment fragment;
}
