package app.ui;

/**
 * Stateless singleton that BaseDialogActivity uses to create its scope.
 */
public final class DefaultScopeProvider extends f.s.c.k_2 implements f.s.b.a {
    public static final DefaultScopeProvider INSTANCE = new DefaultScopeProvider();

    public DefaultScopeProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return d.e.a.c.a.b();
    }
}
