package app.ui;

/**
 * Supplies the value behind ProgressDialogFragment.scope$delegate; holds no state.
 */
public final class ScopeFactory extends f.s.c.k_2 implements f.s.b.a {
    public static final ScopeFactory INSTANCE = new ScopeFactory();

    public ScopeFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return d.e.a.c.a.b();
    }
}
