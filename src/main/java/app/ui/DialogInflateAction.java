package app.ui;

import android.app.Dialog;
import android.view.LayoutInflater;

import app.ui.binding.ProcessBinding;

/**
 * Same inflation as LayoutInflateAction, but it uses the dialog's inflater and so the dialog's
 * context.
 */
public final class DialogInflateAction extends f.s.c.k_2 implements f.s.b.a {
    public final Dialog dialog;

    public DialogInflateAction(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = this.dialog.getLayoutInflater();
        f.s.c.j_2.d(layoutInflater, "layoutInflater");
        return ProcessBinding.inflate(layoutInflater);
    }
}
