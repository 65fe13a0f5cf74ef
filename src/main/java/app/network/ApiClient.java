package app.network;

import f.s.c.j_2;

import h.e0;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();
    public static e0 client;
    public static final HashMap<String, Retrofit> retrofitCache = new HashMap<>();
    public static final HashMap<String, Object> serviceCache = new HashMap<>();
    public static String baseUrl;

    /**
     * If baseUrl was never set, this never returns and ends in an exception.
     */
    public final String getBaseUrl() {
        String baseUrl = ApiClient.baseUrl;
        if (baseUrl != null) {
            return baseUrl;
        } else {
            j_2.k("baseUrl");
            throw null;
        }
    }

    public final e0 createHttpClient() {
        e0.a builder = new e0.a();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // All three timeouts are in seconds: 10 for b, and 20 each for c and d.
        builder.b(10L, timeUnit);
        builder.c(20L, timeUnit);
        builder.d(20L, timeUnit);
        // Interceptors are added in this order: cookie handling first, then the status rewrite,
        // then logging.
        builder.a(new CookieAuthInterceptor());
        builder.a(new ResponseFixInterceptor());
        h.q0.b_2 logging = new h.q0.b_2();
        logging.d_4 = 4;
        builder.a(logging);
        return new e0(builder);
    }

    public final void setClient(e0 client) {
        // Rejects null before replacing the shared client.
        j_2.e(client, "<set-?>");
        ApiClient.client = client;
    }
}
