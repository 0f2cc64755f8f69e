package com.galdera.cloudhomelist.testing;

import android.app.Application;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

/**
 * Base of the app's tests: the backend stand-in runs in-process on a free port, and the JVM's
 * proxy setting points every request of the app (its fixed hosts and prefixes) at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;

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
