package com.lanmemex.video;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;

/**
 * The server at media.example for a test: a MockWebServer that the JVM's proxy setting points the
 * app at, so the app's own URLs stay. Each endpoint answers the JSON given to answer(); the rest
 * answer 404.
 */
public class MockServerRule extends ExternalResource {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    @Override
    protected void before() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String url = url(request);
                String endpoint = url.substring(url.lastIndexOf('/') + 1);
                MockResponse answer = answers.get(endpoint);
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @Override
    protected void after() {
        // Runs what the app left on the main looper, as ButterKnife's re-enabling of clicks, and
        // forgets FileProvider's roots, which name this test's storage, as a new process would.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    public MockServerRule answer(String endpoint, String json) {
        answers.put(endpoint, new MockResponse().setBody(json).setHeader("Content-Type", "application/json"));
        return this;
    }

    public MockServerRule answer(String endpoint, MockResponse response) {
        answers.put(endpoint, response);
        return this;
    }

    /** The next request for the endpoint or file that reached the server within five seconds; others are passed over. */
    public RecordedRequest takeRequest(String endpoint) throws InterruptedException {
        while (true) {
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            if (request == null) {
                fail("no call of " + endpoint + " reached the server");
            }
            if (url(request).endsWith("/" + endpoint)) {
                return request;
            }
        }
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    /** The URL the app asked for: the request line holds all of it, as a proxy receives it. */
    public static String url(RecordedRequest request) {
        return request.getRequestLine().split(" ")[1];
    }
}
