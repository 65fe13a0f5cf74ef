/*
 * Passes each request on unchanged and changes only the response that comes back.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public final class ResponseFixInterceptor implements Interceptor {

    // Rebuilds every response with status code 200, keeping everything else
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response response = chain.proceed(chain.request());
        // Error replies such as 404 or 500 reach callers as 200 with their original body, so
        // callers cannot tell failures from the code.
        return response.newBuilder().code(200).build();
    }
}
