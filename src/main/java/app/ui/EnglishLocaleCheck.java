package app.ui;

import java.util.Locale;

/**
 * Compares the whole default Locale with Locale.ENGLISH, which has no country part.
 */
public final class EnglishLocaleCheck extends f.s.c.k_2 implements f.s.b.a {
    public static final EnglishLocaleCheck INSTANCE = new EnglishLocaleCheck();

    public EnglishLocaleCheck() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(f.s.c.j_2.a(Locale.getDefault(), Locale.ENGLISH));
    }
}
