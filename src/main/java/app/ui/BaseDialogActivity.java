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
import app.ui.binding.ProcessBinding;

import com.meldetra.aiboxing.R;

import java.util.Locale;
import java.util.Objects;

/**
 * Base activity that adds a progress dialog, a base context pinned to the default locale, and a
 * scope handed off in onDestroy.
 */
public class BaseDialogActivity extends c.b.c.j_2 implements LoadingView {
    /**
     * dialogBinding is assigned only when DialogProvider runs, and that happens through getDialog.
     */
    public final f.c_2 dialog = d.e.a.c.a.g0(new DialogProvider());
    public ProcessBinding dialogBinding;
    public final f.c_2 englishLocale = d.e.a.c.a.g0(EnglishLocaleCheck.INSTANCE);
    public final f.c_2 scope = d.e.a.c.a.g0(DefaultScopeProvider.INSTANCE);

    // Creates the progress dialog and stores its binding in dialogBinding
    private final class DialogProvider extends f.s.c.k_2 implements f.s.b.a {
        DialogProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            BaseDialogActivity activity = BaseDialogActivity.this;
            Objects.requireNonNull(activity);
            // Both getValue calls must return the same instance; otherwise dialogBinding would
            // refer to views that are not in the dialog.
            f.c_2 binding = d.e.a.c.a.f0(f.d_2.SYNCHRONIZED, new LayoutInflateAction(activity));
            ProcessBinding value = (ProcessBinding) binding.getValue();
            f.s.c.j_2.d(value, "binding");
            activity.dialogBinding = value;
            Dialog progressDialog = new Dialog(activity, R.style.Dialog);
            progressDialog.setContentView(((ProcessBinding) binding.getValue()).rootView);
            return progressDialog;
        }
    }

    public BaseDialogActivity() {
    }

    public g.a.a0 getScope() {
        return (g.a.a0) this.scope.getValue();
    }

    @Override
    public void attachBaseContext(Context context) {
        f.s.c.j_2.e(context, "base");
        // The default locale is applied before the base context is attached, so every resource
        // lookup in this activity uses it.
        Locale locale = Locale.getDefault();
        f.s.c.j_2.d(locale, "getDefault()");
        f.s.c.j_2.e(context, "context");
        f.s.c.j_2.e(locale, "newLocale");
        Resources resources = context.getResources();
        f.s.c.j_2.d(resources, "newContext.resources");
        Configuration configuration = resources.getConfiguration();
        f.s.c.j_2.d(configuration, "res.configuration");
        configuration.setLocale(locale);
        // From API 24, resources resolve through the LocaleList, so setLocale alone is not enough.
        // The list also becomes the process-wide default.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        }
        // createConfigurationContext returns a new context; the incoming one keeps its old
        // configuration.
        context = context.createConfigurationContext(configuration);
        f.s.c.j_2.d(context, "{\n                config\u2026figuration)\n            }");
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
        d.e.a.c.a.p((g.a.a0) this.scope.getValue(), null, 1);
    }

    /**
     * getDialog must run first because it assigns dialogBinding; otherwise the branches below
     * throw. Null or empty text hides the label, and any other text is shown.
     */
    @Override
    public void showProgress(String str) {
        getDialog().show();
        if (str == null || str.length() == 0) {
            ProcessBinding processBinding = this.dialogBinding;
            if (processBinding != null) {
                TextView textView = processBinding.processTextView;
                f.s.c.j_2.d(textView, "dialogBinding.processTextView");
                ViewUtilsKt.hide(textView);
            } else {
                f.s.c.j_2.k("dialogBinding");
                throw null;
            }
        } else {
            ProcessBinding processBinding2 = this.dialogBinding;
            if (processBinding2 != null) {
                TextView textView2 = processBinding2.processTextView;
                f.s.c.j_2.d(textView2, "dialogBinding.processTextView");
                ViewUtilsKt.show(textView2);
                ProcessBinding processBinding3 = this.dialogBinding;
                if (processBinding3 != null) {
                    processBinding3.processTextView.setText(str);
                } else {
                    f.s.c.j_2.k("dialogBinding");
                    throw null;
                }
            } else {
                f.s.c.j_2.k("dialogBinding");
                throw null;
            }
        }
        // Back can dismiss the dialog, but touches outside it cannot.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideProgress() {
        getDialog().dismiss();
    }
}
