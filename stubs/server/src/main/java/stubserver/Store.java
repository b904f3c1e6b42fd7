// Stand-in for the user app's backend server (which can't be had): stubs/server, plain Java with the JDK HTTP server and Gson.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** In-memory state of the backend stand-in, seeded from seed.json (actors, albums, packages, settings). */
public class Store {
    static final long DAY = 24L * 3600 * 1000;
    private static final Gson GSON = new Gson();
    final SecureRandom random = new SecureRandom();
    final JsonObject seed;
    final Map<Long, JsonObject> actors = new LinkedHashMap<>();
    final Map<Long, JsonObject> albums = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    /** SMS codes by mobile + "/" + code_type_id, and the last one by mobile. */
    final Map<String, String> codes = new HashMap<>();
    final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    final Map<Long, JsonObject> streams = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    /** Text chat messages members sent (member/send_message), oldest first. */
    public final List<JsonObject> messages = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int campaignStock;
    private long nextId = 100000;

    /** One account of the user app (guest or registered). */
    public static class User {
        long id, created, memberUntil, chatcoinsUntil, inviter;
        String token, imToken, mobile, password, name, head = "", payPassword, alipay = "", fullName = "", region = "", channel = "";
        boolean guest = true, hidden;
        int diamonds, chatcoins, spent, memberType;
        double topupTotal, lat, lon;
        String claimedMonth = "";
        final JsonObject profile = new JsonObject();
        final Set<Long> follows = new LinkedHashSet<>(), fans = new LinkedHashSet<>(), bought = new LinkedHashSet<>();
        final Map<Long, Long> visits = new LinkedHashMap<>(), friends = new LinkedHashMap<>();
        final Map<String, String> openIds = new HashMap<>();
        /** Verification requests by kind ("name", "self"), each with its status. */
        final Map<String, JsonObject> verifications = new HashMap<>();
        final List<JsonObject> flows = new ArrayList<>(), coinFlows = new ArrayList<>(), incomes = new ArrayList<>(), cashOuts = new ArrayList<>();

        boolean member() {
            return memberType > 0 && memberUntil > System.currentTimeMillis();
        }
    }

    Store() {
        seed = JsonParser.parseReader(new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("actors")) {
            JsonObject a = e.getAsJsonObject();
            actors.put(a.get("actor_id").getAsLong(), a);
            for (JsonElement al : a.getAsJsonArray("albums")) albums.put(al.getAsJsonObject().get("album_id").getAsLong(), al.getAsJsonObject());
        }
        campaignStock = setting("campaign").get("stock").getAsInt();
    }

    long id() {
        return ++nextId;
    }

    String token() {
        return String.format("%016x%016x", random.nextLong(), random.nextLong());
    }

    JsonObject setting(String key) {
        return seed.getAsJsonObject("settings").getAsJsonObject(key);
    }

    JsonArray list(String key) {
        return seed.getAsJsonArray(key);
    }

    /** The seed entry of a list whose id field matches, or a failure with the given text. */
    JsonObject find(String list, String idField, long id, String what) {
        for (JsonElement e : list(list))
            if (e.getAsJsonObject().get(idField).getAsLong() == id) return e.getAsJsonObject();
        throw new StubServer.Fail(20000, what + "不存在");
    }

    User byToken(String token) {
        return token == null ? null : tokens.get(token.trim());
    }

    String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** A new account with a fresh login token; seed actors marked "greets" visit and follow it. */
    User newUser() {
        User u = new User();
        u.id = id();
        u.created = System.currentTimeMillis();
        u.name = "用户" + u.id;
        u.imToken = token();
        for (JsonObject a : actors.values())
            if (has(a, "greets")) {
                u.visits.put(a.get("actor_id").getAsLong(), u.created);
                u.fans.add(a.get("actor_id").getAsLong());
            }
        users.put(u.id, u);
        newToken(u);
        return u;
    }

    void newToken(User u) {
        tokens.remove(u.token);
        u.token = token();
        tokens.put(u.token, u);
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    /** Checks a code issued for this mobile and purpose; used codes stay valid until consumed. */
    void checkCode(String mobile, int type, String code, boolean consume) {
        if (code == null || !code.equals(codes.get(mobile + "/" + type))) throw new StubServer.Fail(20005, "验证码错误");
        if (consume) codes.remove(mobile + "/" + type);
    }

    /** The sign-in data: user object with its ext part. */
    JsonObject userJson(User u) {
        JsonObject lv = level(u.spent);
        JsonObject ext = object("apk_download_url", setting("version").get("download_url"), "member_type_id", u.member() ? u.memberType : 0,
                "member_type_name", memberTypeName(u), "chatcoins", chatcoins(u), "diamonds", u.diamonds,
                "level_type_id", lv.get("level_type_id"), "level_name", lv.get("level_name"), "total_topup_amount", u.topupTotal,
                "not_guest", !u.guest, "accid", "u" + u.id, "acctoken", u.imToken, "full_name", u.fullName,
                "alipay_account", u.alipay, "is_bound_alipay", !u.alipay.isEmpty(), "is_set_pay_password", u.payPassword != null,
                "is_paid", u.member());
        return object("user_id", u.id, "access_token", u.token, "user_name", u.name, "head_image_path", u.head,
                "mobile", u.mobile == null ? "" : u.mobile, "ext", ext);
    }

    String memberTypeName(User u) {
        if (!u.member()) return "普通用户";
        for (JsonElement e : list("member_packages"))
            if (e.getAsJsonObject().get("member_type_id").getAsInt() == u.memberType) return e.getAsJsonObject().get("member_type_name").getAsString();
        return "会员";
    }

    String memberExpiry(User u) {
        return u.memberType == 0 ? "" : day(u.memberUntil);
    }

    int chatcoins(User u) {
        return u.chatcoinsUntil > System.currentTimeMillis() ? u.chatcoins : 0;
    }

    /** The highest seed level whose diamonds threshold the spent diamonds reach. */
    JsonObject level(int spent) {
        JsonObject cur = null;
        for (JsonElement e : list("levels"))
            if (cur == null || e.getAsJsonObject().get("diamonds").getAsInt() <= spent) cur = e.getAsJsonObject();
        return cur;
    }

    JsonObject levelById(int id) {
        return find("levels", "level_type_id", id, "等级");
    }

    JsonObject actor(long id) {
        JsonObject a = actors.get(id);
        if (a == null) throw new StubServer.Fail(20000, "主播不存在");
        return a;
    }

    int fans(long actorId) {
        int n = actors.get(actorId).get("fans_number").getAsInt();
        for (User u : users.values()) if (u.follows.contains(actorId)) n++;
        return n;
    }

    static String statusName(int status) {
        return status == 1 ? "在线" : status == 2 ? "忙碌" : "离线";
    }

    /** An actor as the list items (ActorItem / search Actor) read it. */
    JsonObject actorItem(JsonObject a, User viewer, String distance) {
        JsonObject it = object("distance_str", distance, "actor_status_name", statusName(a.get("actor_status_id").getAsInt()),
                "level_logo_path", levelById(a.get("level_type_id").getAsInt()).get("logo_path"),
                "impressions", impressions(a.get("actor_id").getAsLong(), 3), "fans_number", fans(a.get("actor_id").getAsLong()),
                "attention", viewer != null && viewer.follows.contains(a.get("actor_id").getAsLong()));
        for (String k : new String[] {"actor_id", "actor_name", "head_image_path", "signature", "chat_diamonds_cost", "chatcoin_cost",
                "actor_status_id", "level_type_id", "invite_video_path", "invite_video_cover_path", "verified_video_path", "verified_video_cover_path"})
            it.add(k, a.get(k));
        return it;
    }

    /** The impressions members gave an actor in their comments, most frequent first. */
    JsonArray impressions(long actorId, int max) {
        Map<Integer, Integer> count = new HashMap<>();
        for (JsonObject c : comments)
            if (c.get("actor_id").getAsLong() == actorId)
                for (JsonElement id : c.getAsJsonArray("ids")) count.merge(id.getAsInt(), 1, Integer::sum);
        List<Integer> ids = new ArrayList<>(count.keySet());
        ids.sort((x, y) -> count.get(y) - count.get(x));
        JsonArray out = new JsonArray();
        for (int id : ids.subList(0, Math.min(max, ids.size()))) out.add(impression(id));
        return out;
    }

    JsonObject impression(int id) {
        return find("impressions", "impression_id", id, "标签");
    }

    /** Takes diamonds for a purchase and writes the bill row, or answers 61111. */
    void spend(User u, int cost, int flowType, String title) {
        if (u.diamonds < cost) throw new StubServer.Fail(61111, "钻石不足，请先充值");
        u.diamonds -= cost;
        u.spent += cost;
        u.flows.add(object("search_type", 1, "title", title, "cost_diamonds", cost, "amount", "0", "diamonds_flow_type_id", flowType,
                "date_created", date(System.currentTimeMillis())));
    }

    static void needMember(User u) {
        if (!u.member()) throw new StubServer.Fail(61113, "该功能仅对会员开放");
    }

    /** A verified payment notice for an order: marks it paid and credits diamonds or membership. */
    synchronized void pay(long topupId) {
        JsonObject order = orders.get(topupId);
        if (order == null || order.get("paid").getAsBoolean()) return;
        order.addProperty("paid", true);
        User u = users.get(order.get("user_id").getAsLong());
        JsonObject p = order.getAsJsonObject("package");
        double price = p.get("price").getAsDouble();
        long now = System.currentTimeMillis();
        String title;
        if (order.get("topup_type_id").getAsInt() == 111) {
            u.diamonds += p.get("diamonds").getAsInt() + p.get("extra_diamonds").getAsInt();
            title = "充值" + p.get("diamonds").getAsInt() + "钻";
        } else {
            int days = p.get("days").getAsInt();
            int type = u.member() ? u.memberType : 0;
            u.memberUntil = days == 0 ? Long.MAX_VALUE / 2 : Math.max(now, u.memberUntil) + days * DAY;
            u.memberType = Math.max(type, p.get("member_type_id").getAsInt());
            u.diamonds += p.get("gift_diamonds").getAsInt();
            title = "购买" + p.get("member_package_name").getAsString();
        }
        u.topupTotal += price;
        u.flows.add(object("search_type", 2, "title", title, "cost_diamonds", 0, "amount", money(price), "diamonds_flow_type_id", 0,
                "date_created", date(now)));
        User inviter = users.get(u.inviter);
        if (inviter != null) {
            JsonObject share = setting("share");
            double rate = share.get(order.get("topup_type_id").getAsInt() == 111 ? "rate_diamonds" : "rate_vip").getAsDouble();
            inviter.incomes.add(object("from_user_id", u.id, "from_user_head_image_path", u.head, "date_topup", date(now), "amount", money(price),
                    "topup_type_name", order.get("topup_type_id").getAsInt() == 111 ? "充值钻石" : "购买会员", "income", money(price * rate)));
        }
    }

    static boolean has(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    static String day(long t) {
        return t > 4_000_000_000_000L ? "永久" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    /** A page of a list: page_index (0 taken as 1) and page_size from the request. */
    static JsonObject page(List<?> all, StubServer.Req r) {
        int size = Math.max(1, r.integer("page_size", 10)), index = Math.max(1, r.integer("page_index", 1));
        int from = Math.min(all.size(), (index - 1) * size), to = Math.min(all.size(), from + size);
        return object("list", all.subList(from, to), "last_page", to >= all.size(), "total_count", all.size());
    }

    static JsonObject object(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }
}
