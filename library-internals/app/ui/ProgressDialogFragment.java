package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.ProcessBinding;
import app.log.ViewUtilsKt;
import com.meldetra.aiboxing.R;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subclasses supply the content layout through getLayoutId(); the progress dialog and the
 * coroutine scope are built from the blocks below.
 */
public abstract class ProgressDialogFragment extends c.q.b.m implements LoadingView {
    /**
     * The dialog and its binding are made together here; dialogBinding is assigned only in this
     * block, so it stays null until the dialog has been built.
     */
    public final f.c_2 progressDialog = d.e.a.c.a.g0(() -> {
        ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.this;
        Objects.requireNonNull(progressDialogFragment);
        Dialog dialog = new Dialog(progressDialogFragment.r0(), R.style.Dialog);
        f.c_2 bindingLazy = d.e.a.c.a.f0(f.d_2.SYNCHRONIZED, new DialogInflateAction(dialog));
        ProcessBinding processBinding = (ProcessBinding) bindingLazy.getValue();
        f.s.c.j_2.d(processBinding, "binding");
        progressDialogFragment.dialogBinding = processBinding;
        dialog.setContentView(((ProcessBinding) bindingLazy.getValue()).root);
        return dialog;
    });
    public final f.c_2 scope$delegate = d.e.a.c.a.g0(ScopeFactory.INSTANCE);
    public ProcessBinding dialogBinding;

    public abstract int getLayoutId();

    public final Dialog getProgressDialog() {
        return (Dialog) this.progressDialog.getValue();
    }

    public g.a.a0 getScope() {
        return (g.a.a0) this.scope$delegate.getValue();
    }

    // Marks the base call as done and cancels the fragment's coroutine scope.
    @Override
    public void X() {
        this.Q = true;
        d.e.a.c.a.p((g.a.a0) this.scope$delegate.getValue(), null, 1);
    }

    @Override
    public View V(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        f.s.c.j_2.e(layoutInflater, "inflater");
        // A layout id of 0 means the subclass has no content view, and null is returned.
        if (getLayoutId() != 0) {
            return layoutInflater.inflate(getLayoutId(), viewGroup, false);
        }
        return null;
    }

    /**
     * getProgressDialog() runs before dialogBinding is read, because dialogBinding is set only
     * while the dialog is created. A null or empty message hides the text line; any other message
     * shows it.
     */
    @Override
    public void showProgress(String message) {
        getProgressDialog().show();
        if (message == null || message.length() == 0) {
            ProcessBinding binding = this.dialogBinding;
            if (binding == null) {
                f.s.c.j_2.k("dialogBinding");
                throw null;
            }
            TextView textView = binding.processTextView;
            f.s.c.j_2.d(textView, "dialogBinding.processTextView");
            ViewUtilsKt.hide(textView);
        } else {
            ProcessBinding binding2 = this.dialogBinding;
            if (binding2 == null) {
                f.s.c.j_2.k("dialogBinding");
                throw null;
            }
            TextView textView2 = binding2.processTextView;
            f.s.c.j_2.d(textView2, "dialogBinding.processTextView");
            ViewUtilsKt.show(textView2);
            ProcessBinding binding3 = this.dialogBinding;
            if (binding3 == null) {
                f.s.c.j_2.k("dialogBinding");
                throw null;
            }
            binding3.processTextView.setText(message);
        }
        // Back can cancel the dialog but a touch outside cannot; both settings are applied again
        // on every show.
        getProgressDialog().setCancelable(true);
        getProgressDialog().setCanceledOnTouchOutside(false);
    }

    // Gives a view without background the theme's window background.
    @Override
    public void l0(View view, Bundle bundle) {
        f.s.c.j_2.e(view, "view");
        // Only a root without its own background gets one, so a layout's background is kept.
        if (view.getBackground() == null) {
            TypedValue typedValue = new TypedValue();
            Context context = n();
            if (context != null) {
                Resources.Theme theme = context.getTheme();
                if (theme != null) {
                    theme.resolveAttribute(android.R.attr.windowBackground, typedValue, true);
                }
            }
            Drawable drawable;
            // resourceId is 0 when the attribute did not resolve or resolved to a plain color
            // value; background_light is used then.
            if (typedValue.resourceId == 0) {
                Resources resources = D();
                Context context2 = n();
                ThreadLocal<TypedValue> tempTypedValue = c.j.c.b.j_2.a_4;
                drawable = resources.getDrawable(android.R.color.background_light, context2 == null ? null : context2.getTheme());
            } else {
                Resources resources2 = D();
                int resourceId = typedValue.resourceId;
                Context context3 = n();
                ThreadLocal<TypedValue> tempTypedValue = c.j.c.b.j_2.a_4;
                drawable = resources2.getDrawable(resourceId, context3 == null ? null : context3.getTheme());
            }
            AtomicInteger nextGeneratedId = c.j.j.w.a_4;
            c.j.j.w.d_2.q(view, drawable);
        }
        // A clickable root takes touches on its empty areas instead of letting them reach views
        // behind it.
        view.setClickable(true);
        view.setFocusableInTouchMode(true);
    }

    @Override
    public void hideProgress() {
        getProgressDialog().dismiss();
    }
}
