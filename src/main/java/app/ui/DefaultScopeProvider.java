/*
 * Returns a new main-dispatcher scope on each invoke; BaseDialogActivity's lazy scope invokes it
 * just once.
 */
package app.ui;

public final class DefaultScopeProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultScopeProvider INSTANCE = new DefaultScopeProvider();

    public DefaultScopeProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlinx.coroutines.CoroutineScopeKt.MainScope();
    }
}
