// Stand-in for the app's backend, which can't be had: a small in-memory HTTP server on loopback.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers "/model/action" paths from a routing table, in the envelope of the app's ResponseBody.
 */
public final class StubServer {

    /** One path's work; bad input is reported by throwing ApiError. */
    interface Handler {
        Reply handle(Store store, Params params);
    }

    static final Gson GSON = new Gson();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store = new Store();
    private final HttpServer server;

    private StubServer(HttpServer server) throws IOException {
        this.server = server;
        Seed.load(store, "http://127.0.0.1:" + getPort());
        UserHandlers.register(this);
        ActionHandlers.register(this);
        ConfigHandlers.register(this);
        UploadHandlers.register(this);
        FundingHandlers.register(this);
        ProfileHandlers.register(this);
        HomeHandlers.register(this);
        NewsHandlers.register(this);
        SocialHandlers.register(this);
        TweetHandlers.register(this);
        CircleHandlers.register(this);
        SharedHandlers.register(this);
        PageHandlers.register(this);
        server.createContext("/", this::serve);
        server.createContext("/oss/", new OssFiles());
    }

    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer stub = new StubServer(http);
        http.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(Integer.getInteger("stubserver.port", 8765));
        System.out.println("Stand-in server listening on http://127.0.0.1:" + stub.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Store getStore() {
        return store;
    }

    /** Adds a path that answers with its own content (e.g. a web page) instead of the envelope. */
    void page(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    /** Adds a path, written "model/action" without slashes at either end. */
    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int hash = path.indexOf('#');
        String key = (hash >= 0 ? path.substring(0, hash) : path).replaceAll("^/+|/+$", "");
        String json;
        try {
            Params params = Params.read(exchange);
            Handler handler = routes.get(key);
            if (handler == null) {
                System.out.println("Unknown path: " + path);
                json = GSON.toJson(Reply.error(404, "接口不存在: /" + key));
            } else {
                synchronized (store) {
                    Reply reply = handler.handle(store, params);
                    if (reply.session != null) {
                        exchange.getResponseHeaders().add("Set-Cookie", "token=" + reply.session + "; Path=/");
                    }
                    json = GSON.toJson(reply);
                }
            }
        } catch (ApiError e) {
            json = GSON.toJson(Reply.error(1, e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json = GSON.toJson(Reply.error(500, "服务器错误"));
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
