// Stand-in for the user app's backend server (which can't be had): stubs/server, plain Java with the JDK HTTP server and Gson.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the apps' backend server, which can't be had: listens on a loopback port
 * (0 = any free port) and prints its URL. Started alone or in-process by the app tests.
 * Every path is served at the root (Config.apiUri = url() without the trailing "/"); replies use
 * the envelope {code, message, success, data} with 10000 for success, HTTP 401 for a bad login token.
 */
public class StubServer {
    /** The image served for every media path the seed names (the stand-in holds no real media). */
    private static final byte[] PLACEHOLDER = placeholder();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /** Paths whose next request fails (test hook: a network or server error). */
    private final Set<String> failNext = ConcurrentHashMap.newKeySet();
    /** The in-memory state, seeded from seed.json; tests may read it. */
    public final Store store = new Store();

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        AccountApi.routes(this);
        MemberApi.routes(this);
        ActorApi.routes(this);
        LiveApi.routes(this);
        TopupApi.routes(this);
    }

    private static byte[] placeholder() {
        try (InputStream in = StubServer.class.getResourceAsStream("/placeholder.png")) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code the server issued for a mobile (null if none). */
    public String lastSmsCode(String mobile) {
        return store.lastCode(mobile);
    }

    /** Stands for a verified payment notice of the provider: marks the order paid and credits it. Tests only. */
    public void payTopup(long topupId) {
        store.pay(topupId);
    }

    /** Test hook: the next request to {@code path} (no leading "/") answers HTTP 500, as a server or network error would. */
    public void failNext(String path) {
        failNext.add(path);
    }

    /** A request handler: returns the envelope's data (null = {}) or throws Fail. */
    interface Route {
        Object handle(Req r);
    }

    void on(Route route, String... paths) {
        for (String p : paths) routes.put(p, route);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            byte[] file = "GET".equals(ex.getRequestMethod()) ? store.uploads.get(path) : null;
            if (file != null) {
                out = file;
                type = path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("liveplay/") && store.seed.toString().contains("\"/" + path + "\"")) {
                // media the seed names (heads, banners, gifts, albums…) are one placeholder image
                out = PLACEHOLDER;
                type = "image/png";
            } else {
                Route route = routes.get(path);
                if (route == null) throw new Fail(404, "没有这个接口：" + path);
                if (failNext.remove(path)) throw new IllegalStateException("failNext " + path);
                Req r = new Req(ex, store);
                Object data;
                synchronized (store) {
                    data = route.handle(r);
                }
                out = envelope(10000, r.message, data).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.code == 401 || f.code == 404 ? f.code : 200;
            out = envelope(f.code, f.getMessage(), null).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = envelope(500, String.valueOf(e), null).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String envelope(int code, String message, Object data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        e.addProperty("success", code == 10000);
        e.add("data", Store.json(data == null ? new JsonObject() : data));
        return e.toString();
    }

    /** A failed request: HTTP 401 for code 401, otherwise HTTP 200 with the code in the envelope. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: query and body values read leniently (numbers may come as strings). */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        String contentType, message = "success";
        final Store.User user;

        Req(HttpExchange ex, Store store) throws IOException {
            parse(ex.getRequestURI().getRawQuery(), params);
            raw = ex.getRequestBody().readAllBytes();
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    body = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Fail(20000, "请求内容不是JSON");
                }
            } else if (contentType.contains("x-www-form-urlencoded")) parse(text, params);
            user = store.byToken(ex.getRequestHeaders().getFirst("Authorization"));
        }

        private static void parse(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) into.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }

        private static String dec(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        /** The signed-in user; HTTP 401 without a valid login token. */
        Store.User login() {
            if (user == null) throw new Fail(401, "请重新登录");
            return user;
        }

        String text(String k) {
            if (body.has(k) && !body.get(k).isJsonNull())
                return body.get(k).isJsonPrimitive() ? body.get(k).getAsString() : body.get(k).toString();
            return params.get(k);
        }

        String text(String k, String def) {
            String v = text(k);
            return v == null || v.trim().isEmpty() || "null".equals(v) ? def : v.trim();
        }

        double number(String k, double def) {
            try {
                return Double.parseDouble(text(k, "").trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int integer(String k, int def) {
            return (int) number(k, def);
        }

        long id(String k) {
            return (long) number(k, 0);
        }

        /** A required text field. */
        String need(String k, String what) {
            String v = text(k, null);
            if (v == null) throw new Fail(20000, "请输入" + what);
            return v;
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(server.url());
    }
}
