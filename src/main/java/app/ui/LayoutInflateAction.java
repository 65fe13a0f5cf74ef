package app.ui;

import android.view.LayoutInflater;

import app.ui.binding.LayoutProcessBinding;

/**
 * Inflates a new LayoutProcessBinding on each invoke. BaseDialogActivity holds the result so that it
 * inflates only once.
 */
public final class LayoutInflateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.appcompat.app.AppCompatActivity activity;

    public LayoutInflateAction(androidx.appcompat.app.AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return LayoutProcessBinding.inflate(layoutInflater);
    }
}
