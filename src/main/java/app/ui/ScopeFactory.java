/*
 * A single shared Function0 whose invoke builds a new MainScope (a supervisor job on the main
 * dispatcher) each time. ProgressDialogFragment's lazy calls it at most once per fragment.
 */
package app.ui;

/**
 * Supplies the value behind ProgressDialogFragment.scopeDelegate; holds no state.
 */
public final class ScopeFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ScopeFactory INSTANCE = new ScopeFactory();

    public ScopeFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlinx.coroutines.CoroutineScopeKt.MainScope();
    }
}
