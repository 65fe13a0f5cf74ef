// From the first commit's src/main/java/app/ui/ProgressDialogFragment.java: the blocks whose inlined library internals were replaced by
// public calls, with a line of context each ("// ..." between blocks). Reference only, not compiled.

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

// ...
 */
public abstract class ProgressDialogFragment extends c.q.b.m implements LoadingView {
    /**
// ...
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
// ...

    public g.a.a0 getScope() {
        return (g.a.a0) this.scope$delegate.getValue();
    }
// ...
    @Override
    public void X() {
        this.Q = true;
        d.e.a.c.a.p((g.a.a0) this.scope$delegate.getValue(), null, 1);
    }
// ...
    @Override
    public View V(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        f.s.c.j_2.e(layoutInflater, "inflater");
        // A layout id of 0 means the subclass has no content view, and null is returned.
// ...
            if (binding == null) {
                f.s.c.j_2.k("dialogBinding");
                throw null;
// ...
            TextView textView = binding.processTextView;
            f.s.c.j_2.d(textView, "dialogBinding.processTextView");
            ViewUtilsKt.hide(textView);
// ...
            if (binding2 == null) {
                f.s.c.j_2.k("dialogBinding");
                throw null;
// ...
            TextView textView2 = binding2.processTextView;
            f.s.c.j_2.d(textView2, "dialogBinding.processTextView");
            ViewUtilsKt.show(textView2);
// ...
            if (binding3 == null) {
                f.s.c.j_2.k("dialogBinding");
                throw null;
// ...
    @Override
    public void l0(View view, Bundle bundle) {
        f.s.c.j_2.e(view, "view");
        // Only a root without its own background gets one, so a layout's background is kept.
// ...
            TypedValue typedValue = new TypedValue();
            Context context = n();
            if (context != null) {
// ...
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
