// From the first commit's src/main/java/app/network/CookieAuthInterceptor.java: the blocks whose inlined library internals were replaced by
// public calls, with a line of context each ("// ..." between blocks). Reference only, not compiled.


import f.s.c.j_2;
import f.s.c.n;
import f.s.c.u;
import f.s.c.v;
import f.v.i_2;

import h.a0;
import h.b0;
import h.h0;
import h.k0;
import h.l0;
import h.z;

// ...
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.internal.Util;

// ...
 */
public final class CookieAuthInterceptor implements b0 {
    public static final AuthCookies authCookies = new AuthCookies(null);
// ...
    @Override
    public l0 intercept(b0.a aChain) throws IOException {
        j_2.e(aChain, "chain");
        h0 request = aChain.request();
        j_2.f(request, "request");
        new LinkedHashMap<>();

        a0 url = request.b;
        String aMethod = request.c;
        k0 aBody = request.e;

        // The rebuilt request gets its own immutable copy of the extensions.
        Map extensionMap = request.f_3.isEmpty() ? new LinkedHashMap<>() : new LinkedHashMap<>(request.f_3);

        z.a headersBuilder = request.d_4.h();
        AuthCookies cookies = authCookies;
// ...
        // x-csrf-token.
        headersBuilder.a("cookie", j_2.i("csrf-token=", csrfTokenDelegate.getValue(cookies, AuthCookies.properties[0])));
        headersBuilder.a("cookie", j_2.i("jwt=", cookies.getJwt()));
        headersBuilder.a("x-csrf-token", csrfTokenDelegate.getValue(cookies, AuthCookies.properties[0]));
        String string = App.getAppContext().getString(R.string.language);
        j_2.d(string, "App.appContext.getString(R.string.language)");
        headersBuilder.a("language", string);
        // A null url fails only after the headers are prepared. Nothing is sent in that case.
        if (url == null) throw new IllegalStateException("url == null".toString());
        z headers = headersBuilder.d();
        Map aExtensions = Util.toImmutableMap(extensionMap);

        l0 response = aChain.proceed(new h0(url, aMethod, headers, aBody, aExtensions));

        Objects.requireNonNull(response);
        j_2.f("set-cookie", "name");
        // Every set-cookie header is scanned, and only those named jwt are stored; a later one
// ...
        // Path" and "/", and cutting the second piece at ';' gives "abc".
        Iterator<String> iterator = response.t.m("set-cookie").iterator();
        while (iterator.hasNext()) {
            List list = f.x.g_2.v(iterator.next(), new String[]{"="}, false, 0, 6);
            if (j_2.a("jwt", f.o.c_2.b(list, 0))) {
                AuthCookies jwtCookies = authCookies;
                String cookieValue = (String) f.o.c_2.b(list, 1);
                String jwt = cookieValue != null ? (String) f.o.c_2.b(f.x.g_2.v(cookieValue, new String[]{";"}, false, 0, 6), 0) : "";
                // A jwt cookie with no value stores an empty string, which replaces the saved
// ...
                Objects.requireNonNull(jwtCookies);
                j_2.e(jwt, "<set-?>");
                jwtDelegate.setValue(jwtCookies, AuthCookies.properties[1], jwt);
// ...
         */
        public static final i_2<Object>[] properties;

        static {
            i_2[] props = new i_2[2];
            n csrfProperty = new n(AuthCookies.class, "csrfToken", "getCsrfToken()Ljava/lang/String;", 0);
            v factory = u.a;
            Objects.requireNonNull(factory);
            props[0] = csrfProperty;
            n jwtProperty = new n(AuthCookies.class, "jwt", "getJwt()Ljava/lang/String;", 0);
            Objects.requireNonNull(factory);
            props[1] = jwtProperty;
// ...
         */
        public AuthCookies(f.s.c.f_2 marker) {}

