/*
 * OkHttp interceptor that stamps a fixed set of headers onto every outgoing request before passing
 * it down the chain.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    /**
     * The map is held by reference, so entries changed in it later apply to requests made after
     * the change.
     */
    protected ArrayMap<String, String> headers;

    public HeaderInterceptor(ArrayMap<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        for (String key : headers.keySet()) {
            // addHeader appends, so a header name the request already carries ends up with two
            // values instead of being replaced.
            builder.addHeader(key, headers.get(key));
        }

        request = builder.build();
        return chain.proceed(request);
    }
}
