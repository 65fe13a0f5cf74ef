/*
 * Adds auth headers to every outgoing request and saves any jwt cookie that comes back. The csrf
 * token and jwt are held in two PrefDelegate instances, reached through AuthCookies and its
 * property references, so intercept reads both before proceeding and writes the jwt afterwards.
 * Each request gets two cookie headers, an x-csrf-token header and a language header taken from
 * the app's string resources.
 */
package app.network;

import com.meldetra.aiboxing.App;
import com.meldetra.aiboxing.R;

import app.log.PrefDelegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CookieAuthInterceptor implements Interceptor {
    public static final AuthCookies authCookies = new AuthCookies(null);
    /**
     * csrfTokenDelegate is only read in this class, while jwtDelegate is both read by getJwt and
     * written from response cookies.
     */
    public static final PrefDelegate<String> csrfTokenDelegate = new PrefDelegate<>("android-csrf-token", null, null, null, 14);
    public static final PrefDelegate<String> jwtDelegate = new PrefDelegate<>("", null, null, null, 14);

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();

        Request.Builder headersBuilder = request.newBuilder();
        AuthCookies cookies = authCookies;
        Objects.requireNonNull(cookies);
        // Two separate cookie headers are added instead of one joined with ';', and addHeader
        // keeps any cookie headers the request already had.
        headersBuilder.addHeader("cookie", Intrinsics.stringPlus("csrf-token=", csrfTokenDelegate.getValue(cookies, AuthCookies.properties[0])));
        headersBuilder.addHeader("cookie", Intrinsics.stringPlus("jwt=", cookies.getJwt()));
        headersBuilder.addHeader("x-csrf-token", csrfTokenDelegate.getValue(cookies, AuthCookies.properties[0]));
        String language = App.getAppContext().getString(R.string.language);
        Intrinsics.checkNotNullExpressionValue(language, "App.appContext.getString(R.string.language)");
        headersBuilder.addHeader("language", language);
        Response response = chain.proceed(headersBuilder.build());

        Objects.requireNonNull(response);
        Iterator<String> iterator = response.headers("set-cookie").iterator();
        while (iterator.hasNext()) {
            // Splitting "jwt=x1; HttpOnly" on '=' gives "jwt" and "x1; HttpOnly", and cutting at
            // ';' stores "x1". "jwt=a=b" stores only "a". A bare "jwt" gives one piece, so the
            // empty string is stored. The name match is exact, so "JWT=..." is skipped, and with
            // several jwt cookies the last one wins.
            List<String> parts = Arrays.asList(iterator.next().split("=", -1));
            if (Intrinsics.areEqual("jwt", parts.get(0))) {
                AuthCookies jwtCookies = authCookies;
                String cookieValue = parts.size() > 1 ? parts.get(1) : null;
                String jwt = cookieValue != null ? cookieValue.split(";", -1)[0] : "";
                if (jwt == null) jwt = "";

                Objects.requireNonNull(jwtCookies);
                Intrinsics.checkNotNullParameter(jwt, "<set-?>");
                jwtDelegate.setValue(jwtCookies, AuthCookies.properties[1], jwt);
            }
        }

        // The response goes back unchanged; only the stored jwt is updated, so later requests send
        // the new value.
        return response;
    }

    public static final class AuthCookies {
        /**
         * Index 0 refers to csrfToken and index 1 to jwt; intercept and getJwt pass these entries
         * to the delegates by position, so the order must stay matched.
         */
        public static final KProperty<Object>[] properties;

        static {
            KProperty[] props = new KProperty[2];
            MutablePropertyReference1Impl csrfProperty = new MutablePropertyReference1Impl(AuthCookies.class, "csrfToken", "getCsrfToken()Ljava/lang/String;", 0);
            props[0] = csrfProperty;
            MutablePropertyReference1Impl jwtProperty = new MutablePropertyReference1Impl(AuthCookies.class, "jwt", "getJwt()Ljava/lang/String;", 0);
            props[1] = jwtProperty;
            properties = props;
        }

        /**
         * The marker argument is ignored, so this constructor behaves the same as the no-argument
         * one.
         */
        public AuthCookies(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        public final String getJwt() {
            return jwtDelegate.getValue(this, properties[1]);
        }

        public AuthCookies() {}
    }
}
