/*
 * Abstract fragment base that inflates a layout chosen by the subclass, gives a bare root the
 * theme background, and implements LoadingView with one lazily built progress Dialog. The dialog
 * and its LayoutProcessBinding are created together on the first getProgressDialog call, which
 * also sets dialogBinding. showProgress depends on that order, since it shows the dialog before
 * touching the binding. A lazily created main coroutine scope is exposed through getScope and
 * cancelled in onDestroy.
 */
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

import app.ui.binding.LayoutProcessBinding;
import app.log.ViewUtilsKt;
import com.meldetra.aiboxing.R;

import java.util.Objects;

public abstract class ProgressDialogFragment extends androidx.fragment.app.Fragment implements LoadingView {
    /**
     * Built on the first getValue. requireActivity throws if the fragment is not attached at that
     * moment.
     */
    public final kotlin.Lazy progressDialog = kotlin.LazyKt.lazy(() -> {
        ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.this;
        Objects.requireNonNull(progressDialogFragment);
        Dialog dialog = new Dialog(progressDialogFragment.requireActivity(), R.style.Dialog);
        // This lazy is local and read twice. A lazy returns the same instance on every read, so
        // dialogBinding and the dialog's content view share one view tree.
        kotlin.Lazy bindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new DialogInflateAction(dialog));
        LayoutProcessBinding processBinding = (LayoutProcessBinding) bindingLazy.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(processBinding, "binding");
        progressDialogFragment.dialogBinding = processBinding;
        dialog.setContentView(((LayoutProcessBinding) bindingLazy.getValue()).getRoot());
        return dialog;
    });
    /**
     * MainScope is created on first access. onDestroy reads this lazy too, so a fragment that
     * never used the scope creates one just to cancel it.
     */
    public final kotlin.Lazy scopeDelegate = kotlin.LazyKt.lazy(ScopeFactory.INSTANCE);
    /**
     * Null until progressDialog is first evaluated. showProgress calls getProgressDialog before
     * reading it; otherwise the null checks below throw UninitializedPropertyAccessException.
     */
    public LayoutProcessBinding dialogBinding;

    /**
     * Layout resource for onCreateView; 0 means the fragment has no view.
     */
    public abstract int getLayoutId();

    public final Dialog getProgressDialog() {
        return (Dialog) this.progressDialog.getValue();
    }

    public kotlinx.coroutines.CoroutineScope getScope() {
        return (kotlinx.coroutines.CoroutineScope) this.scopeDelegate.getValue();
    }

    // Marks the base call as done and cancels the fragment's coroutine scope.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels with no cause. Coroutines launched in getScope are cancelled, and the scope
        // cannot run new work afterwards.
        kotlinx.coroutines.CoroutineScopeKt.cancel((kotlinx.coroutines.CoroutineScope) this.scopeDelegate.getValue(), null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        if (getLayoutId() != 0) {
            // attachToRoot is false: the container only supplies layout params, and the fragment
            // manager attaches the returned view.
            return layoutInflater.inflate(getLayoutId(), viewGroup, false);
        }
        return null;
    }

    @Override
    public void showProgress(String message) {
        // Showing first forces the lazy dialog, which sets dialogBinding before the branches below
        // read it.
        getProgressDialog().show();
        // A null or empty message hides the text view. Any other message, even whitespace, is
        // shown as given.
        if (message == null || message.length() == 0) {
            LayoutProcessBinding binding = this.dialogBinding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                throw null;
            }
            TextView textView = binding.processTextView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "dialogBinding.processTextView");
            ViewUtilsKt.hide(textView);
        } else {
            LayoutProcessBinding binding2 = this.dialogBinding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                throw null;
            }
            TextView textView2 = binding2.processTextView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "dialogBinding.processTextView");
            ViewUtilsKt.show(textView2);
            LayoutProcessBinding binding3 = this.dialogBinding;
            if (binding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                throw null;
            }
            binding3.processTextView.setText(message);
        }
        // Re-applied on every call: a back press may cancel the dialog, while touches outside it
        // do not.
        getProgressDialog().setCancelable(true);
        getProgressDialog().setCanceledOnTouchOutside(false);
    }

    // Gives a view without background the theme's window background.
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // A layout that already has a background keeps it.
        if (view.getBackground() == null) {
            TypedValue typedValue = new TypedValue();
            Context context = getContext();
            if (context != null) {
                Resources.Theme theme = context.getTheme();
                if (theme != null) {
                    theme.resolveAttribute(android.R.attr.windowBackground, typedValue, true);
                }
            }
            Drawable drawable;
            // resourceId stays 0 when no context or theme was available, or when the attribute
            // gave no resource reference. In that case background_light is used.
            if (typedValue.resourceId == 0) {
                Resources resources = getResources();
                Context context2 = getContext();
                // Passing a null theme to getDrawable means theme attributes are not applied to
                // the drawable.
                drawable = resources.getDrawable(android.R.color.background_light, context2 == null ? null : context2.getTheme());
            } else {
                Resources resources2 = getResources();
                int resourceId = typedValue.resourceId;
                Context context3 = getContext();
                drawable = resources2.getDrawable(resourceId, context3 == null ? null : context3.getTheme());
            }
            androidx.core.view.ViewCompat.setBackground(view, drawable);
        }
        // Making the root clickable and focusable in touch mode means it takes the touches that
        // land on it.
        view.setClickable(true);
        view.setFocusableInTouchMode(true);
    }

    @Override
    public void hideProgress() {
        // The first call still builds the dialog through the lazy, so it needs the fragment to be
        // attached even just to dismiss.
        getProgressDialog().dismiss();
    }
}
