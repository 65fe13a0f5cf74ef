// From the first commit's src/main/java/app/network/ResponseFixInterceptor.java: the blocks whose inlined library internals were replaced by
// public calls, with a line of context each ("// ..." between blocks). Reference only, not compiled.


import f.s.c.j_2;

import h.b0;
import h.f0;
import h.h0;
import h.l0;
import h.m0;
import h.y;
import h.z;

// ...

import okhttp3.internal.connection.Exchange;

// ...
 */
public final class ResponseFixInterceptor implements b0 {

// ...
    @Override
    public l0 intercept(b0.a aChain) throws IOException {
        j_2.e(aChain, "chain");
        l0 response = aChain.proceed(aChain.request());
        j_2.f(response, "response");
        // Each field of response is read into a local so that a new l0 can be built from the same
        // values.
        h0 request = response.o;
        f0 protocol = response.p;
        String message = response.q;
        y handshake = response.s;
        z.a headersBuilder = response.t.h();
        m0 body = response.u;
        l0 networkResponse = response.v;
        l0 cacheResponse = response.w;
        l0 priorResponse = response.x;
        long sentAt = response.y;
        long receivedAt = response.z;
        Exchange exchange = response.A;
        // These null checks run in this order, and the first null among request, protocol and
        // message raises IllegalStateException with that name before anything is built.
        if (request == null) {
            throw new IllegalStateException("request == null".toString());
        }
        if (protocol == null) {
            throw new IllegalStateException("protocol == null".toString());
        }
        if (message == null) {
            throw new IllegalStateException("message == null".toString());
        }
        z headers = headersBuilder.d();
        // The arguments keep the order they were read in, except that the literal 200 takes the
        // fourth place whatever response held there; headers is a rebuilt copy from
        // headersBuilder.
        return new l0(request, protocol, message, 200, handshake, headers, body, networkResponse, cacheResponse, priorResponse, sentAt, receivedAt, exchange);
    }
}
