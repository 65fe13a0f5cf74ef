/*
 * Inflates a LayoutProcessBinding with the given dialog's layout inflater, so the views take the
 * dialog's context, and returns a new binding on every invoke.
 */
package app.ui;

import android.app.Dialog;
import android.view.LayoutInflater;

import app.ui.binding.LayoutProcessBinding;

public final class DialogInflateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Dialog dialog;

    public DialogInflateAction(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = this.dialog.getLayoutInflater();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return LayoutProcessBinding.inflate(layoutInflater);
    }
}
