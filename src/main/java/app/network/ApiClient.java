/*
 * Holds the shared network setup as static state: createHttpClient builds an OkHttpClient with
 * fixed timeouts and three interceptors, setClient stores a client in client, and getBaseUrl reads
 * baseUrl and fails if it was never assigned. retrofitCache and serviceCache are String-keyed
 * HashMaps.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();
    public static OkHttpClient client;
    /**
     * Both caches are plain HashMaps, so sharing them across threads needs outside locking.
     */
    public static final HashMap<String, Retrofit> retrofitCache = new HashMap<>();
    public static final HashMap<String, Object> serviceCache = new HashMap<>();
    public static String baseUrl;

    public final String getBaseUrl() {
        String baseUrl = ApiClient.baseUrl;
        // When baseUrl is null, Kotlin's uninitialized-property exception naming baseUrl is
        // thrown, and the throw null after it is never reached.
        if (baseUrl != null) {
            return baseUrl;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("baseUrl");
            throw null;
        }
    }

    public final OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // All three timeouts are in seconds: 10 to connect, and 20 each to read and write.
        builder.connectTimeout(10L, timeUnit);
        builder.readTimeout(20L, timeUnit);
        builder.writeTimeout(20L, timeUnit);
        // Application interceptors run in the order they are added: CookieAuthInterceptor wraps
        // everything, ResponseFixInterceptor's 200 rewrite happens inside it, and the BODY-level
        // logger, added last, sees the response before that rewrite.
        builder.addInterceptor(new CookieAuthInterceptor());
        builder.addInterceptor(new ResponseFixInterceptor());
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
        return builder.build();
    }

    public final void setClient(OkHttpClient client) {
        // A null client fails here before the static field is changed.
        Intrinsics.checkNotNullParameter(client, "<set-?>");
        ApiClient.client = client;
    }
}
