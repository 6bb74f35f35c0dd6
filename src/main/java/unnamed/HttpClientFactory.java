/*
 * Fluent wrapper over OkHttpClient.Builder for timeouts and a header interceptor, finished by
 * build(), which returns the configured OkHttp client.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientFactory {

    public static class HttpClientBuilder {
        private OkHttpClient.Builder clientBuilder;

        public HttpClientBuilder() {
            clientBuilder = new OkHttpClient.Builder();
            // The connect timeout defaults to 90 seconds and callers can override it. The read
            // timeout keeps OkHttp's own default unless readTimeout is called.
            connectTimeout(90, TimeUnit.SECONDS);
        }

        public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
            clientBuilder.connectTimeout(timeout, unit);
            return this;
        }

        public HttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
            clientBuilder.readTimeout(timeout, unit);
            return this;
        }

        public HttpClientBuilder addHeaders(ArrayMap<String, String> headers) {
            // Each call adds another interceptor, so calling it twice sends the headers from both
            // maps.
            clientBuilder.addInterceptor(new HeaderInterceptor(headers));
            return this;
        }

        public OkHttpClient build() {
            return clientBuilder.build();
        }

    }
}
