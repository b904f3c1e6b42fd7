// Stand-in for the user app's backend server (which can't be had): stubs/server, plain Java with the JDK HTTP server and Gson.
package stubserver;

import static stubserver.Store.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.User;

/**
 * Packages, top-up orders and uploads: topup/*, the pay-app stand-ins and upload. Orders stay unpaid:
 * the pay-app replies only describe the order for the pay SDK stand-ins, which answer unpaid.
 */
final class TopupApi {
    private TopupApi() {
    }

    static void routes(StubServer s) {
        Store st = s.store;
        s.on(r -> {
            User u = r.login();
            JsonArray regular = new JsonArray(), sale = new JsonArray();
            for (JsonElement e : st.list("diamond_packages")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("purchase", !Store.has(p, "sale") || !paidBefore(st, u, p.get("package_id").getAsLong()));
                (Store.has(p, "sale") ? sale : regular).add(p);
            }
            return object("member_diamonds", u.diamonds, "diamonds_list", regular, "diamonds_sale_list", sale);
        }, "topup/diamond_package_list");
        s.on(r -> {
            User u = r.login();
            JsonArray list = new JsonArray();
            for (JsonElement e : st.list("chatcoin_packages")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                // a limited package (type 2) can be exchanged once; price and membership are checked on exchange (61111, 61113)
                p.addProperty("purchase", p.get("package_type_id").getAsInt() != 2 || !MemberApi.exchanged(u, p.get("chatcoin_package_id").getAsLong()));
                list.add(p);
            }
            return object("member_chatcoins", st.chatcoins(u), "chatcoins_list", list);
        }, "topup/chatcoin_package_list");
        s.on(r -> {
            User u = r.login();
            return object("member_type_id", u.member() ? u.memberType : 0, "date_member_expired", st.memberExpiry(u), "package_list", st.list("member_packages"));
        }, "topup/member_package_list");
        s.on(r -> {
            User u = r.login();
            int type = r.integer("topup_type_id", 0), pay = r.integer("payment_type_id", 0);
            if (type != 111 && type != 112) throw new Fail(20000, "充值类型错误");
            if (pay != 1 && pay != 2) throw new Fail(20000, "请选择支付方式");
            JsonObject p = type == 111 ? st.find("diamond_packages", "package_id", r.id("package_id"), "套餐")
                    : st.find("member_packages", "member_package_id", r.id("package_id"), "套餐");
            if (Store.has(p, "sale") && paidBefore(st, u, r.id("package_id"))) throw new Fail(20011, "该套餐不可购买");
            long id = st.id();
            st.orders.put(id, object("topup_id", id, "user_id", u.id, "topup_type_id", type, "payment_type_id", pay, "package", p, "paid", false,
                    "date_created", Store.date(System.currentTimeMillis())));
            return object("topup_id", id, "amount", p.get("price"));
        }, "topup/trade_topup");
        s.on(r -> {
            JsonObject order = order(st, r);
            String nonce = st.token(), time = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wx" + order.get("topup_id").getAsString();
            // WeChat Pay's app payment request also needs appid, partnerid and package set to
            // Sign=WXPay, and its sign is an MD5 or HMAC-SHA256 over the sorted key=value pairs
            // plus the merchant key. Here the prepay id is made locally from the order id, and the
            // sign is an unkeyed SHA-256 hex digest of the prepay id, nonce and time joined
            // together.
            return object("prepay_id", prepay, "nonce_str", nonce, "timestamp", time, "sign", sign(prepay + nonce + time));
        }, "wechat/pay_app", "payment/wechat_pay_app", "topup/wechat_pay_app");
        s.on(r -> {
            JsonObject order = order(st, r), p = order.getAsJsonObject("package");
            String biz = object("out_trade_no", order.get("topup_id").getAsString(), "total_amount", Store.money(p.get("price").getAsDouble()),
                    "subject", order.get("topup_type_id").getAsInt() == 111 ? "钻石充值" : "会员充值").toString();
            // An Alipay app order string also carries app_id, charset, sign_type and version,
            // URL-encodes each value and is signed with the merchant's RSA key. This one puts the
            // biz_content JSON in raw, and the sign added below is an unkeyed SHA-256 hex digest.
            String info = "method=alipay.trade.app.pay&biz_content=" + biz + "&timestamp=" + Store.date(System.currentTimeMillis());
            return object("order_info", info + "&sign=" + sign(info));
        }, "alipay/pay_app", "payment/ali_pay_app", "topup/ali_pay_app");
        s.on(r -> {
            byte[] data = part(r);
            if (data.length == 0) throw new Fail(20000, "上传的文件为空");
            String name = r.text("file_name", "file.jpg"), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            String key = "upload/" + Store.date(System.currentTimeMillis()).substring(0, 10).replace("-", "") + "/" + st.id() + ext;
            st.uploads.put(key, data);
            return object("key", key, "path", "/" + key);
        }, "upload", "oss/upload");
    }

    /** The caller's own unpaid order named by order_id. */
    private static JsonObject order(Store st, Req r) {
        JsonObject order = st.orders.get(r.id("order_id"));
        if (order == null || order.get("user_id").getAsLong() != r.login().id) throw new Fail(20000, "订单不存在");
        if (order.get("paid").getAsBoolean()) throw new Fail(20000, "订单已支付");
        return order;
    }

    private static boolean paidBefore(Store st, User u, long packageId) {
        for (JsonObject o : st.orders.values())
            if (o.get("user_id").getAsLong() == u.id && o.get("paid").getAsBoolean() && o.get("topup_type_id").getAsInt() == 111
                    && o.getAsJsonObject("package").get("package_id").getAsLong() == packageId) return true;
        return false;
    }

    private static String sign(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The uploaded bytes: the raw body, or the part named file (else the first part) of a multipart/form-data body (its file name kept). */
    private static byte[] part(Req r) {
        int b = r.contentType.indexOf("boundary=");
        if (b < 0) return r.raw;
        String text = new String(r.raw, StandardCharsets.ISO_8859_1), boundary = "--" + r.contentType.substring(b + 9).replace("\"", "");
        int named = text.indexOf(" name=\"file\""), start = named < 0 ? text.indexOf(boundary) : text.lastIndexOf(boundary, named);
        int head = text.indexOf("\r\n\r\n", start);
        if (start < 0 || head < 0) return new byte[0];
        int fn = text.indexOf("filename=\"", start);
        if (fn > 0 && fn < head) r.params.put("file_name", text.substring(fn + 10, text.indexOf('"', fn + 10)));
        int end = text.indexOf("\r\n" + boundary, head);
        return Arrays.copyOfRange(r.raw, head + 4, end < 0 ? r.raw.length : end);
    }
}
