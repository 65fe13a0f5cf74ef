package app.ui.adapter;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a Boolean for the default locale at the time invoke runs. INSTANCE holds no state and is
 * shared.
 */
public final class EnglishLocaleCheck extends Lambda implements Function0 {

    public static final EnglishLocaleCheck INSTANCE = new EnglishLocaleCheck();

    public EnglishLocaleCheck() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Compares the language only, so regional variants such as en_US count as English
        return Intrinsics.areEqual(Locale.getDefault().getLanguage(), Locale.ENGLISH.getLanguage());
    }
}
