/*
 * Guards the tutorial control on PitchAdjust. Each click builds a fresh TutorialDialogFragment,
 * but only when no dialog is already up, so copies are not stacked.
 */
package app.ui;

import android.view.View;

import com.meldetra.aiboxing.PitchAdjust;

/**
 * Opens the tutorial dialog from PitchAdjust unless pitchAdjust.isDialogShowing() returns true.
 */
public final class TutorialClickListener implements View.OnClickListener {
    public final PitchAdjust pitchAdjust;

    public TutorialClickListener(PitchAdjust pitchAdjust) {
        this.pitchAdjust = pitchAdjust;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PitchAdjust pitchAdjust = this.pitchAdjust;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pitchAdjust, "this$0");
        if (pitchAdjust.isDialogShowing()) {
            return;
        }
        // A new fragment per click means its page and video start over. The tag lets the fragment
        // manager look it up by that name.
        new TutorialDialogFragment().show(pitchAdjust.getSupportFragmentManager(), "TutorialDialogFragment");
    }
}
