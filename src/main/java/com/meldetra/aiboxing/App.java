/*
 * Application subclass that pins the locale before any context is used and starts crash reporting
 * when the process is created. attachBaseContext keeps the device language when it starts with
 * "zh" and otherwise forces English, then wraps a context built from the adjusted configuration.
 * onCreate stores the instance in the static appContext, which getAppContext() reads, so calls
 * made before onCreate throw.
 */
package com.meldetra.aiboxing;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.tencent.bugly.crashreport.CrashReport;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class App extends Application {

    public static Application appContext;

    public static final Application getAppContext() {
        Application app = appContext;
        // appContext is only set in onCreate, so a call before that point throws the Kotlin
        // uninitialized-property exception, and the throw null after it is never reached.
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        return app;
    }

    @Override
    public void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "local.language");
        // Example: a default of zh_TW keeps its locale, while fr_FR is replaced by Locale.ENGLISH,
        // which also becomes the JVM default.
        if (!language.startsWith("zh")) {
            locale = Locale.ENGLISH;
            // 区分国内外，国内使用中文
            Locale.setDefault(locale);
        }

        Intrinsics.checkNotNullExpressionValue(locale, "local");
        Intrinsics.checkNotNullParameter(base, "context");
        Intrinsics.checkNotNullParameter(locale, "newLocale");
        Resources resources = base.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "newContext.resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "res.configuration");
        int sdkInt = Build.VERSION.SDK_INT;
        configuration.setLocale(locale);
        // LocaleList exists only from API 24; below that, the single setLocale call above is the
        // only change to the configuration.
        if (sdkInt >= 24) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        }
        Context newContext = base.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(newContext, "{\n                config\u2026figuration)\n            }");
        super.attachBaseContext(new ContextWrapper(newContext));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Intrinsics.checkNotNullParameter(this, "<set-?>");
        appContext = this;

        // Bugly 初始化
        String server = System.getProperty("aiboxing.server");
        if (server != null) {
            // With the outside hosts pointed at another server (ApiEnvironment), crash reports go there too
            CrashReport.setServerUrl(server + "/bugly");
        }
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    }
}
