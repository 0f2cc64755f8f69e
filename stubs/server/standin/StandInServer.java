// Stand-in for the app's backend: an HTTP server that the app reaches through the JVM proxy
// setting. It takes absolute request URIs of any host and prefix (http://203.0.113.10/yunjiahui-server//user.kl
// ?method=denglu), finds the servlet (last path segment) and the method, and answers in Reply's envelope.
//
// Alone: StandInServer <port> (or -Dstandin.port=<port>). In tests: new StandInServer().start(0), then point
// http.proxyHost/http.proxyPort at 127.0.0.1:port(). Requests arrive through FrontDoor, then the JDK HttpServer.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    private final Store store;
    private final Map<String, Servlet> servlets = new HashMap<>();
    private final ImageHandler images;
    private final BillingHandler billing;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer http;
    private FrontDoor front;
    private ExecutorService pool;

    /** A server on a fresh copy of the seed. */
    public StandInServer() {
        this(Store.seeded());
    }

    public StandInServer(Store store) {
        this.store = store;
        images = new ImageHandler(store);
        billing = new BillingHandler(store);
        servlets.put("user.kl", new UserHandler(store));
        servlets.put("shejishi.kl", new ShejishiHandler(store));
        servlets.put("gongzhang.kl", new GongzhangHandler(store));
        servlets.put("image.kl", images);
        servlets.put("tongyong.kl", new TongyongHandler(store));
        servlets.put("jianli.kl", InspectorHandler.jianli(store));
        servlets.put("yanfang.kl", InspectorHandler.yanfang(store));
        servlets.put("huanjian.kl", InspectorHandler.huanjian(store));
        servlets.put("zhuangxiufuwu.kl", new ZhuangxiufuwuHandler(store));
        servlets.put("zhuangxiugongsi.kl", new ZhuangxiugongsiHandler(store));
        servlets.put("account.kl", new AccountHandler(store));
        // the wallet methods are the same on every role's servlet
        for (String name : new String[]{"user.kl", "shejishi.kl", "gongzhang.kl", "jianli.kl", "yanfang.kl", "huanjian.kl"}) {
            AccountHandler.wallet(servlets.get(name), store);
        }
    }

    /** Listens on 127.0.0.1:port (0 = any free port). */
    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        front = new FrontDoor(port, http.getAddress().getPort(), pool);
        return this;
    }

    public int port() {
        return front.port();
    }

    public void stop() {
        if (http != null) {
            front.close();
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public Store store() {
        return store;
    }

    /** For tests only: the outside billing service to ask instead of the one that answers unpaid. */
    public void setBilling(Billing billing) {
        synchronized (store) {
            store.setBilling(billing);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "8099"));
        StandInServer server = new StandInServer().start(port);
        System.out.println("stand-in server on 127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath() == null ? "" : uri.getRawPath();
            String servlet = path.substring(path.lastIndexOf('/') + 1);
            Params p = Params.parse(uri.getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
            Reply reply;
            synchronized (store) {
                if (servlet.endsWith(".html")) {
                    String page = store.pages.get(servlet);
                    send(ex, page == null ? 404 : 200, "text/html;charset=UTF-8",
                            page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if ("image.kl".equals(servlet) && "get".equals(p.get("method"))) {
                    Store.Image image = images.find(p);
                    send(ex, image == null ? 404 : 200, image == null ? "text/plain" : ImageHandler.contentType(image.bytes),
                            image == null ? new byte[0] : image.bytes);
                    return;
                }
                Servlet target = servlet.endsWith(".jsp") ? billing : servlets.get(servlet);
                String method = servlet.endsWith(".jsp") ? servlet : p.get("method");
                reply = target == null ? Reply.no("未知的请求", null) : target.call(method, p);
            }
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8",
                    gson.toJson(Reply.no("服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        // FrontDoor relays one request per connection: tell the client not to reuse it
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
