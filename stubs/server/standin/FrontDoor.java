// Stand-in for the app's backend: the socket the app's proxy setting points at. The app
// builds some URLs by string concatenation (supervisorpackager/Model/Path.java, overmanpackage/Path/Url.java) and
// the JVM sends their UTF-8 bytes and spaces raw in the request line, which the JDK's HttpServer refuses (400).
// Here each request line gets those bytes percent-encoded, "Connection: close" keeps one request per connection,
// and the connection is relayed to the HttpServer, whose Params then decode the bytes as UTF-8.
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

final class FrontDoor {

    private static final String URI_CHARS = "-._~;/?:@&=+$,!*'()";

    private final ServerSocket socket;
    private final int backendPort;
    private final ExecutorService pool;

    FrontDoor(int port, int backendPort, ExecutorService pool) throws IOException {
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.backendPort = backendPort;
        this.pool = pool;
        pool.execute(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> relay(client));
            } catch (IOException e) {
                return; // closed
            }
        }
    }

    private void relay(Socket client) {
        try (client; Socket backend = new Socket(InetAddress.getLoopbackAddress(), backendPort)) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            String head = readHead(in);
            if (head == null) {
                return;
            }
            OutputStream toBackend = backend.getOutputStream();
            toBackend.write(rewrite(head).getBytes(StandardCharsets.ISO_8859_1));
            toBackend.flush();
            pool.execute(() -> copy(in, toBackend));
            copy(backend.getInputStream(), client.getOutputStream());
        } catch (IOException e) {
            // the client went away
        }
    }

    /** The request line and headers up to the blank line, one char per byte; null on end of stream. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int last4 = 0;
        int b;
        while ((b = in.read()) >= 0) {
            out.write(b);
            last4 = last4 << 8 | b;
            if (last4 == 0x0D0A0D0A) {
                return out.toString(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    static String rewrite(String head) {
        String[] lines = head.split("\r\n");
        String line = lines[0];
        int first = line.indexOf(' ');
        int last = line.lastIndexOf(' ');
        StringBuilder out = new StringBuilder();
        if (first > 0 && last > first) {
            out.append(line, 0, first + 1).append(encode(line.substring(first + 1, last))).append(line.substring(last));
        } else {
            out.append(line);
        }
        out.append("\r\n");
        for (int i = 1; i < lines.length; i++) {
            if (!lines[i].isEmpty() && !lines[i].regionMatches(true, 0, "Connection:", 0, 11)) {
                out.append(lines[i]).append("\r\n");
            }
        }
        return out.append("Connection: close\r\n\r\n").toString();
    }

    /** Percent-encodes every byte that may not stand in a URI, keeping escapes already there. */
    private static String encode(String uri) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < uri.length(); i++) {
            char c = uri.charAt(i);
            boolean escape = c == '%' && i + 2 < uri.length()
                    && Character.digit(uri.charAt(i + 1), 16) >= 0 && Character.digit(uri.charAt(i + 2), 16) >= 0;
            if (escape || c < 128 && (Character.isLetterOrDigit(c) || URI_CHARS.indexOf(c) >= 0)) {
                out.append(c);
            } else {
                out.append('%').append(String.format("%02X", (int) c & 0xFF));
            }
        }
        return out.toString();
    }

    private static void copy(InputStream in, OutputStream out) {
        try {
            in.transferTo(out);
            out.flush();
        } catch (IOException e) {
            // either side closed
        }
    }
}
