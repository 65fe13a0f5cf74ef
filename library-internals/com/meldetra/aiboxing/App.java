// From the first commit's src/main/java/com/meldetra/aiboxing/App.java: the blocks whose inlined library internals were replaced by
// public calls, with a line of context each ("// ..." between blocks). Reference only, not compiled.


import d.f.a.b_2;
import d.f.a.c_2;
import d.f.a.d_2;
import d.f.a.e.b.e_2;
import d.f.a.f.f0;
import d.f.a.f.h0;
import d.f.a.f.m0;
import d.f.a.f.p0;
import d.f.a.f.q0;
import d.f.a.f.r0;

import f.x.g_2;

// ...

import java.util.List;
import java.util.Locale;
// ...
        // context built below.
        if (!g_2.b(language, "zh", false, 2)) {
            local = Locale.ENGLISH;
// ...
        // Bugly 初始化
        Class<d_2> buglyClass = d_2.class;
        c_2 crashModule = b_2.c;
        crashModule.a_4 = 1004;
        boolean enabled = d_2.a;
        synchronized (buglyClass) {
            // The module is added only if it is absent, and it must be added before init, because
            // the list is read when the managers are created and in the module loop.
            if (!d_2.b.contains(crashModule)) {
                d_2.b.add(crashModule);
            }
        }
        synchronized (buglyClass) {
            // A second call only logs; the flag stays set even when init later stops early.
            if (d_2.e) {
                p0.h("[init] initial Multi-times, ignore this.");
            } else {
                d_2.e = true;
                p0.b(" crash report start initializing...");
                p0.e("[init] Bugly start initializing...");
                p0.b("[init] Bugly complete version: v%s", "3.4.4");
                Context context = r0.a(this);
                d.f.a.e.c.a.c_2 comInfo = d.f.a.e.c.a.c_2.e(context);
                comInfo.r();
                q0.a(context);
                List<c_2> modules = d_2.b;
                h0 moduleManager;
                // An existing instance is reused and the modules passed here are then ignored; the
                // same holds for m0 and the strategy manager below.
                synchronized (h0.class) {
                    if (h0.a == null) {
                        h0.a = new h0(context, modules);
                    }
                    moduleManager = h0.a;
                }
                d_2.d = moduleManager;
                synchronized (m0.class) {
                    if (m0.a_4 == null) {
                        m0.a_4 = new m0(context);
                    }
                }
                List<c_2> strategyModules = d_2.b;
                d.f.a.e.c.b.c_2 strategyManager;
                synchronized (d.f.a.e.c.b.c_2.class) {
                    if (d.f.a.e.c.b.c_2.a_4 == null) {
                        d.f.a.e.c.b.c_2.a_4 = new d.f.a.e.c.b.c_2(context, strategyModules);
                    }
                    strategyManager = d.f.a.e.c.b.c_2.a_4;
                }
                f0 moduleChecker = f0.a(context);
                List<String> excludedModules = comInfo.B;
                // When "bugly" is listed here, d_2.a is cleared and the app ID, module init and
                // strategy task are all skipped. Because d_2.e is already true, init is never
                // retried.
                if (excludedModules != null && excludedModules.contains("bugly")) {
                    d_2.a = false;
                } else {
                    comInfo.w = "YOUR_BUGLY_APP_ID";
                    comInfo.i("APP_ID", "YOUR_BUGLY_APP_ID");
                    p0.b("[param] Set APP ID:%s", "YOUR_BUGLY_APP_ID");
                    for (int i = 0; i < d_2.b.size(); i++) {
                        // Each module's failure is caught so the remaining modules still
                        // initialize. A stack trace is printed only when p0.c does not accept the
                        // throwable.
                        try {
                            if (moduleChecker.c(d_2.b.get(i).a_4)) {
                                d_2.b.get(i).b(context, false, null);
                            }
                        } catch (Throwable throwable) {
                            if (!p0.c(throwable)) {
                                throwable.printStackTrace();
                            }
                        }
                    }
                    // The e_2.a flag is set before e_2.b(context), so this block runs at most once
                    // per process.
                    if (!e_2.a) {
                        boolean infoFlag = e_2.k = d.f.a.e.c.a.c_2.e(context).g;
                        e_2.h = new d.f.a.e.b.d_2(context, infoFlag);
                        e_2.a = true;
                        e_2.b(context);
                    }
                    strategyManager.c.c(new d.f.a.e.c.b.b_2(strategyManager), 0L);
                    p0.e("[init] Bugly initialization finished.");
                }
            }
        }
    }
}
