/*
 * Base activity that gives subclasses one progress dialog behind the LoadingView methods, a
 * main-dispatcher coroutine scope that is cancelled in onDestroy, and a cached check of whether
 * the default language is English. attachBaseContext rebuilds the base context with the JVM
 * default locale before onCreate. The dialog and its binding are built together on the first
 * getDialog() call, and showProgress makes that call before it reads dialogBinding.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.widget.TextView;

import app.log.ViewUtilsKt;
import app.ui.binding.LayoutProcessBinding;

import com.meldetra.aiboxing.R;

import java.util.Locale;
import java.util.Objects;

public class BaseDialogActivity extends androidx.appcompat.app.AppCompatActivity implements LoadingView {
    /**
     * The default lazy is synchronized, so the Dialog is built once on the first getDialog() and
     * then reused by every showProgress and hideProgress.
     */
    public final kotlin.Lazy dialog = kotlin.LazyKt.lazy(new DialogProvider());
    /**
     * Null until DialogProvider runs; it then holds the binding whose root view is the dialog's
     * content.
     */
    public LayoutProcessBinding dialogBinding;
    /**
     * Computed once, on the first isEnglishLocale(); later changes to the default locale are not
     * seen.
     */
    public final kotlin.Lazy englishLocale = kotlin.LazyKt.lazy(EnglishLocaleCheck.INSTANCE);
    /**
     * Created on first access; onDestroy reads it too, so a scope that was never used is created
     * just to be cancelled.
     */
    private final kotlin.Lazy scope = kotlin.LazyKt.lazy(DefaultScopeProvider.INSTANCE);

    // Creates the progress dialog and stores its binding in dialogBinding
    private final class DialogProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        DialogProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            BaseDialogActivity activity = BaseDialogActivity.this;
            Objects.requireNonNull(activity);
            // Both reads below go through this one lazy, so the binding kept in dialogBinding is
            // the same one whose root becomes the dialog's content.
            kotlin.Lazy binding = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new LayoutInflateAction(activity));
            LayoutProcessBinding value = (LayoutProcessBinding) binding.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "binding");
            activity.dialogBinding = value;
            Dialog progressDialog = new Dialog(activity, R.style.Dialog);
            progressDialog.setContentView(((LayoutProcessBinding) binding.getValue()).rootView);
            return progressDialog;
        }
    }

    public BaseDialogActivity() {
    }

    public kotlinx.coroutines.CoroutineScope getScope() {
        return (kotlinx.coroutines.CoroutineScope) this.scope.getValue();
    }

    @Override
    public void attachBaseContext(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "base");
        Locale locale = Locale.getDefault();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locale, "newLocale");
        Resources resources = context.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "newContext.resources");
        Configuration configuration = resources.getConfiguration();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(configuration, "res.configuration");
        configuration.setLocale(locale);
        // LocaleList exists from API 24, so older devices get only setLocale; setDefault also
        // replaces the process-wide default list with this single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        }
        context = context.createConfigurationContext(configuration);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "{\n                config\u2026figuration)\n            }");
        super.attachBaseContext(new ContextWrapper(context));
    }

    public final Dialog getDialog() {
        return (Dialog) this.dialog.getValue();
    }

    public final boolean isEnglishLocale() {
        return ((Boolean) this.englishLocale.getValue()).booleanValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling with no cause stops every coroutine launched in getScope(), so that work does
        // not outlive the activity.
        kotlinx.coroutines.CoroutineScopeKt.cancel((kotlinx.coroutines.CoroutineScope) this.scope.getValue(), null);
    }

    @Override
    public void showProgress(String message) {
        getDialog().show();
        // Null or empty text hides the label; the no-argument showProgress() passes null. Any
        // other text is shown and set.
        if (message == null || message.length() == 0) {
            LayoutProcessBinding processBinding = this.dialogBinding;
            if (processBinding != null) {
                TextView textView = processBinding.processTextView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "dialogBinding.processTextView");
                ViewUtilsKt.hide(textView);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                throw null;
            }
        } else {
            LayoutProcessBinding processBinding2 = this.dialogBinding;
            if (processBinding2 != null) {
                TextView textView2 = processBinding2.processTextView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "dialogBinding.processTextView");
                ViewUtilsKt.show(textView2);
                LayoutProcessBinding processBinding3 = this.dialogBinding;
                if (processBinding3 != null) {
                    processBinding3.processTextView.setText(message);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                throw null;
            }
        }
        // Applied on every show: the back key can cancel the dialog, but a touch outside it
        // cannot.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideProgress() {
        // Dismiss only hides the dialog; the lazily built one is kept and is shown again by the
        // next showProgress.
        getDialog().dismiss();
    }
}
