package app.ui;

import java.util.Locale;

/**
 * Compares the whole default Locale with Locale.ENGLISH, which has no country part.
 */
public final class EnglishLocaleCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EnglishLocaleCheck INSTANCE = new EnglishLocaleCheck();

    public EnglishLocaleCheck() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(Locale.getDefault(), Locale.ENGLISH));
    }
}
