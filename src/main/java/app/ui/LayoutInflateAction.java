package app.ui;

import android.view.LayoutInflater;

import app.ui.binding.ProcessBinding;

/**
 * Inflates a new ProcessBinding on each invoke. BaseDialogActivity holds the result so that it
 * inflates only once.
 */
public final class LayoutInflateAction extends f.s.c.k_2 implements f.s.b.a {
    public final c.b.c.j_2 activity;

    public LayoutInflateAction(c.b.c.j_2 activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        f.s.c.j_2.d(layoutInflater, "layoutInflater");
        return ProcessBinding.inflate(layoutInflater);
    }
}
