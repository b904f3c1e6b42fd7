package stubserver.orange;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the orange app's backend (which can't be had): its API and agreement pages under
 * {@code /orange/} on a loopback port (0 = any free port). Answers are the envelope {code, msg, data}:
 * code 0 = done, 401 = token missing or unknown, 1 = refused. State lives in memory, seeded from seed.json.
 * Also a plain stand-in for WeChat's web API (a sign-in service) under {@code /sns/}: see {@link #wxProfile}.
 */
public class OrangeServer {
    static final String BASE = "/orange/";
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    // seed
    private final int versionCode;
    private final List<String> notices;
    private final Map<Integer, Woman> women = new LinkedHashMap<>();
    private final Map<Integer, Video> videos = new LinkedHashMap<>();
    private final List<Grade> grades;
    private final Map<String, Page> pages;
    // state from the requests
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    private final List<Chat> chats = new ArrayList<>();
    private final Map<Integer, List<Map<String, Object>>> kfChats = new HashMap<>();
    private final List<Map<String, Object>> dynamics = new ArrayList<>();
    private int nextUserId = 10001;
    // WeChat's web API: the user a sign-in code stands for (used once), and the access tokens issued
    private final Map<String, Map<String, Object>> wxCodes = new HashMap<>();
    /**
     * Tokens here stay valid for the life of the server and are never removed, although the answer
     * says expires_in 7200 as WeChat does; WeChat's tokens lapse after that time.
     */
    private final Map<String, Map<String, Object>> wxTokens = new HashMap<>();
    // test hook: paths whose next request fails
    private final Set<String> failNext = new HashSet<>();

    public OrangeServer(int port) throws IOException {
        Seed seed = GSON.fromJson(new InputStreamReader(
                OrangeServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Seed.class);
        versionCode = seed.versionCode;
        notices = seed.notices;
        grades = seed.grades;
        pages = seed.pages;
        for (Woman w : seed.women) women.put(w.id, w);
        for (Video v : seed.videos) videos.put(v.id, v);
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(BASE, this::handle);
        http.createContext("/sns/", this::wx);
    }

    public OrangeServer start() {
        http.start();
        return this;
    }

    /** The app's base URL: what the setting {@code orange.base.url} takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE;
    }

    /** The address of the WeChat web API stand-in: what the setting {@code orange.wx.url} takes. */
    public String wxUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Test hook: the WeChat user who agreed to sign in when WeChat handed out {@code code}, as WeChat's
     * user info gives them (sex 0 = not given).
     */
    public synchronized void wxProfile(String code, String openid, String nickname, int sex, String headimgurl) {
        wxCodes.put(code, map("openid", openid, "nickname", nickname, "sex", sex, "headimgurl", headimgurl));
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: the next request to {@code path} (below the base, e.g. "video/list") answers HTTP 500, as a server or network error would. */
    public synchronized void failNext(String path) {
        failNext.add(path);
    }

    /** The customer-service agent's answer to user {@code userId}: it shows in the user's kf/list. */
    public synchronized void kfReply(int userId, String text) {
        kfChats.computeIfAbsent(userId, k -> new ArrayList<>()).add(map("text", text, "classify", 1));
    }

    public static void main(String[] args) throws IOException {
        OrangeServer server = new OrangeServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(server.url());
    }

    private void routes() {
        routes.put("GET notice", r -> {
            List<Object> out = new ArrayList<>();
            for (String n : notices) out.add(map("notice", n));
            return out;
        });
        routes.put("GET video/list", r -> {
            String type = r.param("type");
            List<Object> out = new ArrayList<>();
            for (Video v : videos.values()) {
                if (type.isEmpty() || type.equals(v.type)) out.add(videoItem(v, r.userOrNull()));
            }
            return out;
        });
        routes.put("GET video/city", r -> {
            String city = r.param("city");
            List<Object> out = new ArrayList<>();
            for (Video v : videos.values()) {
                if (women.get(v.womanId).city.equals(city)) out.add(videoItem(v, r.userOrNull()));
            }
            return out;
        });
        routes.put("POST login", r -> {
            JsonObject body = JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
            String openid = str(body, "openid");
            if (openid.isEmpty()) throw new Fail(1, "openid不能为空");
            User u = null;
            for (User x : users.values()) if (x.openId.equals(openid)) u = x;
            if (u == null) {
                u = new User();
                u.id = nextUserId++;
                u.openId = openid;
                users.put(u.id, u);
            }
            u.name = str(body, "nickname");
            u.headPhoto = str(body, "headimgurl");
            u.sex = str(body, "sex").equals("0") ? 0 : 1;
            tokens.values().remove(u.id);
            String token = UUID.randomUUID().toString();
            tokens.put(token, u.id);
            return token;
        });
        routes.put("GET user/info", r -> {
            User u = r.user();
            Map<String, Object> m = map("id", u.id, "number", "" + u.id, "name", u.name, "openId", u.openId,
                    "headPhoto", u.headPhoto, "sex", u.sex);
            m.put("gzNum", following(u.id).size());
            m.put("fsNum", fans(u.id).size());
            m.put("lfNum", friends(u.id).size());
            m.put("versionCode", versionCode);
            return m;
        });
        Route delete = r -> {
            int me = r.user().id;
            users.remove(me);
            tokens.values().remove(me);
            follows.remove(me);
            for (Set<Integer> s : follows.values()) s.remove(me);
            for (Set<Integer> s : likes.values()) s.remove(me);
            chats.removeIf(c -> c.from == me || c.to == me);
            kfChats.remove(me);
            return null;
        };
        routes.put("POST user/delete", delete);
        routes.put("POST user/cancel", delete);
        routes.put("GET friend/list", r -> split(friends(r.user().id)));
        routes.put("GET friend/follows", r -> split(following(r.user().id)));
        routes.put("GET friend/fans", r -> split(fans(r.user().id)));
        routes.put("GET friend/recommend", r -> {
            Set<Integer> mine = following(r.user().id);
            List<Object> out = new ArrayList<>();
            for (Woman w : women.values()) if (!mine.contains(w.id)) out.add(person(w.id));
            return out;
        });
        routes.put("POST friend/follow", r -> {
            int me = r.user().id;
            int target = r.person("number");
            if (target == me) throw new Fail(1, "不能关注自己");
            if ("1".equals(r.param("type"))) following(me).remove(target);
            else following(me).add(target);
            return null;
        });
        routes.put("GET chat/history", r -> {
            int me = r.user().id;
            int peer = r.person("uid");
            List<Object> list = new ArrayList<>();
            for (int i = chats.size() - 1; i >= 0; i--) {
                Chat c = chats.get(i);
                if (c.from == me && c.to == peer || c.from == peer && c.to == me) {
                    list.add(map("chattingRecords", c.text, "acceptUserId", c.to, "classify", c.from == me ? 1 : 0));
                }
            }
            Map<String, Object> p = person(peer);
            return map("name", p.get("name"), "photo", p.get("headPhoto"), "list", list);
        });
        routes.put("POST chat/send", r -> {
            int me = r.user().id;
            int peer = r.person("toUid");
            String msg = r.param("msg");
            if (msg.trim().isEmpty()) throw new Fail(1, "消息不能为空");
            chats.add(new Chat(me, peer, msg));
            return null;
        });
        routes.put("GET kf/list", r -> kfChats.getOrDefault(r.user().id, new ArrayList<>()));
        routes.put("POST kf/send", r -> {
            int me = r.user().id;
            String msg = r.param("msg");
            if (msg.trim().isEmpty()) throw new Fail(1, "消息不能为空");
            kfChats.computeIfAbsent(me, k -> new ArrayList<>()).add(map("text", msg, "classify", 0));
            return null;
        });
        routes.put("GET grade/list", r -> {
            r.user();
            return grades;
        });
        routes.put("POST dynamic/publish", r -> {
            int me = r.user().id;
            if (r.body.trim().isEmpty()) throw new Fail(1, "内容不能为空");
            dynamics.add(map("userId", me, "content", r.body, "status", "审核中"));
            return null;
        });
        routes.put("POST video/praise", r -> {
            int me = r.user().id;
            Video v = videos.get(r.intParam("id"));
            if (v == null) throw new Fail(1, "视频不存在");
            Set<Integer> s = likes.computeIfAbsent(v.id, k -> new LinkedHashSet<>());
            if ("1".equals(r.param("zan"))) s.remove(me);
            else s.add(me);
            return null;
        });
    }

    private Map<String, Object> videoItem(Video v, User me) {
        Woman w = women.get(v.womanId);
        Set<Integer> s = likes.getOrDefault(v.id, new LinkedHashSet<>());
        Map<String, Object> video = map("id", v.id, "womanId", v.womanId, "title", v.title, "videoUrl", "",
                "img", "", "zNum", v.zNum + s.size(), "flag", me != null && s.contains(me.id) ? 0 : 1);
        return map("age", w.age, "womanName", w.name, "city", w.city, "socVideo", video);
    }

    private Set<Integer> following(int id) {
        return follows.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    private Set<Integer> fans(int id) {
        Set<Integer> out = new LinkedHashSet<>();
        for (Map.Entry<Integer, Set<Integer>> e : follows.entrySet()) if (e.getValue().contains(id)) out.add(e.getKey());
        return out;
    }

    /** Users who follow each other, and everyone the user has written to. */
    private Set<Integer> friends(int id) {
        Set<Integer> out = new LinkedHashSet<>();
        for (Integer f : following(id)) if (fans(id).contains(f)) out.add(f);
        for (Chat c : chats) if (c.from == id) out.add(c.to);
        return out;
    }

    private Map<String, Object> split(Set<Integer> ids) {
        List<Object> socSuser = new ArrayList<>();
        List<Object> socWomen = new ArrayList<>();
        for (Integer id : ids) (users.containsKey(id) ? socSuser : socWomen).add(person(id));
        return map("socSuser", socSuser, "socWomen", socWomen);
    }

    private Map<String, Object> person(int id) {
        User u = users.get(id);
        if (u != null) return map("number", "" + id, "name", u.name, "headPhoto", u.headPhoto);
        Woman w = women.get(id);
        return map("number", "" + id, "name", w.name, "headPhoto", "", "age", w.age, "city", w.city);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(BASE.length());
        Route route = routes.get(ex.getRequestMethod() + " " + path);
        Page page = "GET".equals(ex.getRequestMethod()) ? pages.get(path) : null;
        byte[] out;
        int status = 200;
        if (page != null) {
            // the agreement pages the app opens in its web view
            out = ("<html><head><meta charset=\"utf-8\"><title>" + page.title + "</title></head><body><h3>"
                    + page.title + "</h3><p>" + page.text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else if (route == null || failing(path)) {
            status = route == null ? 404 : 500;
            out = ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            Req req = new Req(ex);
            Map<String, Object> envelope;
            try {
                synchronized (this) {
                    envelope = map("code", 0, "msg", "成功", "data", route.handle(req));
                }
            } catch (Fail f) {
                envelope = map("code", f.code, "msg", f.getMessage());
            }
            out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized boolean failing(String path) {
        return failNext.remove(path);
    }

    /** WeChat's web API: sns/oauth2/access_token (code → access_token, openid) and sns/userinfo; errors as {errcode, errmsg}. */
    private void wx(HttpExchange ex) throws IOException {
        Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery(), new HashMap<>());
        String path = ex.getRequestURI().getPath();
        Map<String, Object> answer;
        synchronized (this) {
            if (path.equals("/sns/oauth2/access_token")) {
                Map<String, Object> profile = wxCodes.remove(q.getOrDefault("code", ""));
                String token = UUID.randomUUID().toString();
                if (profile != null) wxTokens.put(token, profile);
                // WeChat's success answer also holds a refresh_token, and this one has none. A
                // request to sns/oauth2/refresh_token falls to the branch below and gets errcode
                // 40014.
                answer = profile == null ? map("errcode", 40029, "errmsg", "invalid code")
                        : map("access_token", token, "expires_in", 7200, "openid", profile.get("openid"), "scope", "snsapi_userinfo");
            } else {
                // WeChat's sns/userinfo also gives province, city, country, privilege and unionid.
                // Here only the openid, nickname, sex and headimgurl set through wxProfile come
                // back. Any other path under /sns/, such as sns/auth, answers 40014 here, although
                // WeChat serves it.
                Map<String, Object> profile = path.equals("/sns/userinfo") ? wxTokens.get(q.getOrDefault("access_token", "")) : null;
                answer = profile != null && profile.get("openid").equals(q.get("openid")) ? profile
                        : map("errcode", 40014, "errmsg", "invalid access_token");
            }
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Map<String, String> parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return into;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return into;
    }

    private interface Route {
        Object handle(Req r) throws Fail;
    }

    private static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its query and form fields, raw body and token header. */
    private final class Req {
        final Map<String, String> params = new HashMap<>();
        final String body;
        final String token;

        Req(HttpExchange ex) throws IOException {
            parseForm(ex.getRequestURI().getRawQuery(), params);
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseForm(body, params);
            token = ex.getRequestHeaders().getFirst("token");
        }

        String param(String key) {
            return params.getOrDefault(key, "");
        }

        int intParam(String key) throws Fail {
            try {
                return Integer.parseInt(param(key));
            } catch (NumberFormatException e) {
                throw new Fail(1, "参数错误: " + key);
            }
        }

        /** The id of an existing user or host, from a parameter. */
        int person(String key) throws Fail {
            int id = intParam(key);
            if (!users.containsKey(id) && !women.containsKey(id)) throw new Fail(1, "用户不存在");
            return id;
        }

        User userOrNull() {
            Integer id = token == null ? null : tokens.get(token);
            return id == null ? null : users.get(id);
        }

        User user() throws Fail {
            User u = userOrNull();
            if (u == null) throw new Fail(401, "请先登录");
            return u;
        }
    }

    private static final class Seed {
        int versionCode;
        List<String> notices;
        List<Woman> women;
        List<Video> videos;
        List<Grade> grades;
        Map<String, Page> pages;
    }

    private static final class Page {
        String title;
        String text;
    }

    private static final class Grade {
        int level;
        String name;
        int score;
    }

    private static final class Woman {
        int id;
        String name;
        int age;
        String city;
    }

    private static final class Video {
        int id;
        int womanId;
        String type;
        String title;
        int zNum;
    }

    private static final class User {
        int id;
        String openId;
        String name;
        String headPhoto;
        int sex;
    }

    private static final class Chat {
        final int from;
        final int to;
        final String text;

        Chat(int from, int to, String text) {
            this.from = from;
            this.to = to;
            this.text = text;
        }
    }
}
