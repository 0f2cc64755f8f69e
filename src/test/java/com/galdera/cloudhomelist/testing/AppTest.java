package com.galdera.cloudhomelist.testing;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.http.RequestParams;
import org.xutils.http.app.RequestTracker;
import org.xutils.http.request.UriRequest;
import org.xutils.http.request.UriRequestFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;

/**
 * Base of the app's tests: the backend stand-in runs in-process on a free port, and the JVM's
 * proxy setting points every request of the app (its fixed hosts and prefixes) at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;
    private static final List<String> sentUrls = new CopyOnWriteArrayList<>();

    @Before
    public void startStandIn() throws IOException {
        if (server == null) {
            server = new StandInServer().start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
        NoDirectConnections.install();
        LibrarySingletons.rebind(app());
        sentUrls.clear();
        UriRequestFactory.registerDefaultTrackerClass(UrlRecorder.class);
    }

    /** Fails when a request of this test carried one of the parameters in its URL, where logs keep it. */
    protected static void assertNoUrlCarries(String... names) {
        for (String url : sentUrls) {
            for (String name : names) {
                assertFalse(url, url.contains("?" + name + "=") || url.contains("&" + name + "="));
            }
        }
    }

    /** Keeps the URL of each request that xUtils makes. */
    public static final class UrlRecorder implements RequestTracker {
        @Override public void onRequestCreated(UriRequest request) { sentUrls.add(request.getRequestUri()); }
        @Override public void onWaiting(RequestParams params) { }
        @Override public void onStart(RequestParams params) { }
        @Override public void onCache(UriRequest request, Object result) { }
        @Override public void onSuccess(UriRequest request, Object result) { }
        @Override public void onCancelled(UriRequest request) { }
        @Override public void onError(UriRequest request, Throwable ex, boolean isCallbackError) { }
        @Override public void onFinished(UriRequest request) { }
    }

    /** Points the app's requests at a closed port until the next test: the server can't be reached. */
    protected static void serverCannotBeReached() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A plain GET of one of the app's URLs, through the proxy setting. */
    protected static String get(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }
}
