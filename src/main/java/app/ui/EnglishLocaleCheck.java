package app.ui;

import java.util.Locale;

/**
 * Compares the default Locale's language with Locale.ENGLISH's, so a country part (en_US) is still English.
 */
public final class EnglishLocaleCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EnglishLocaleCheck INSTANCE = new EnglishLocaleCheck();

    public EnglishLocaleCheck() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(Locale.getDefault().getLanguage(), Locale.ENGLISH.getLanguage()));
    }
}
