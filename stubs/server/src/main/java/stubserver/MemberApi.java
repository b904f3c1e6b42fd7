// Stand-in for the user app's backend server (which can't be had): stubs/server, plain Java with the JDK HTTP server and Gson.
package stubserver;

import static stubserver.Store.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.User;

/** The member's own data: member/* (profile, actor lists, albums, bills, spending, campaign, payout, invites) and user/*. */
final class MemberApi {
    static final String[] FIELDS = {"head_image_path", "user_name", "age", "height", "weight", "signature", "profession", "region_name",
            "income", "birthday", "constellation", "education", "qq", "we_chat", "contact", "emotional_status_id"};

    /** The customer-service account every user may write to free of charge. */
    static final long SERVICE_USER_ID = 365;

    private MemberApi() {
    }

    static void routes(StubServer s) {
        Store st = s.store;
        s.on(r -> detail(st, r.login()), "member/detail");
        s.on(r -> {
            User u = r.login();
            for (String k : FIELDS) {
                String v = r.text(k);
                if (v == null) continue;
                if (v.trim().isEmpty()) throw new Fail(20000, "请填写内容");
                if (k.equals("qq") || k.equals("we_chat") || k.equals("contact")) Store.needMember(u);
                if (k.equals("user_name")) u.name = v.trim();
                else if (k.equals("head_image_path")) u.head = v.trim();
                else u.profile.addProperty(k, v.trim());
                if (k.equals("emotional_status_id")) u.profile.addProperty("emotional_status_name", r.text("emotional_status_name", ""));
                return null;
            }
            throw new Fail(20000, "没有要修改的内容");
        }, "member/update");
        s.on(r -> actorList(st, r, r.user), "member/actor_list_without_auth");
        s.on(r -> actorList(st, r, r.login()), "member/actor_list_auth");
        s.on(r -> {
            User u = r.login();
            JsonObject a = st.actor(r.id("actor_id"));
            st.reports.add(object("user_id", u.id, "actor_id", a.get("actor_id"), "report_type", r.need("report_type", "举报内容"),
                    "image_paths", r.text("image_paths", ""), "reason", r.text("reason", ""), "order_id", r.integer("order_id", 0)));
            return null;
        }, "member/report_actor");
        s.on(r -> {
            User u = r.login();
            int type = r.integer("search_type", 1), cost = 0;
            double price = 0;
            String month = r.text("date", Store.date(System.currentTimeMillis()).substring(0, 7));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : u.flows) {
                if (!f.get("date_created").getAsString().startsWith(month)) continue;
                cost += f.get("cost_diamonds").getAsInt();
                price += f.get("amount").getAsDouble();
                if (f.get("search_type").getAsInt() == type) rows.add(0, f);
            }
            return object("member_diamonds", u.diamonds, "month_cost_diamonds", cost, "month_cost_price", Store.money(price), "flow", Store.page(rows, r));
        }, "member/bill");
        s.on(r -> actorInfo(st, r), "member/actor_info");
        s.on(r -> {
            User u = r.login();
            long actorId = r.id("actor_id");
            JsonObject a = st.actor(actorId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject al : st.albums.values()) {
                if (al.get("actor_id").getAsLong() != actorId || al.get("album_type_id").getAsInt() != r.integer("album_type_id", 2)) continue;
                boolean free = al.get("need_diamonds").getAsInt() == 0, bought = u.bought.contains(al.get("album_id").getAsLong());
                rows.add(object("album_id", al.get("album_id"), "album_type_id", al.get("album_type_id"), "need_diamonds", al.get("need_diamonds"),
                        "path", al.get("path"), "cover_path", al.get("cover_path"), "free", free,
                        "purchase", bought, "actor_id", actorId, "actor_name", a.get("actor_name"), "head_image_path", a.get("head_image_path"),
                        "actor_status_id", a.get("actor_status_id"), "actor_status_name", Store.statusName(a.get("actor_status_id").getAsInt()),
                        "attention", u.follows.contains(actorId)));
            }
            return Store.page(rows, r);
        }, "member/actor_album_list");
        s.on(r -> {
            User u = r.login();
            JsonObject al = st.albums.get(r.id("album_id"));
            if (al == null) throw new Fail(20000, "作品不存在");
            if (u.bought.contains(al.get("album_id").getAsLong())) throw new Fail(20008, "已购买过该作品");
            if (al.get("need_diamonds").getAsInt() > 0) {
                Store.needMember(u);
                boolean video = al.get("album_type_id").getAsInt() == 1;
                st.spend(u, al.get("need_diamonds").getAsInt(), video ? 5 : 4, (video ? "购买视频" : "购买照片") + "-" + st.actor(al.get("actor_id").getAsLong()).get("actor_name").getAsString());
            }
            u.bought.add(al.get("album_id").getAsLong());
            r.message = "购买成功";
            return null;
        }, "member/purchase_album");
        s.on(r -> {
            User u = r.login();
            int type = r.integer("search_type", 1), spent = 0, got = 0;
            String month = r.text("date", Store.date(System.currentTimeMillis()).substring(0, 7));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : u.coinFlows) {
                if (!f.get("date_created").getAsString().startsWith(month)) continue;
                spent += f.get("cost_chatcoins").getAsInt();
                got += f.get("chatcoins").getAsInt();
                if (f.get("search_type").getAsInt() == type) rows.add(0, f);
            }
            return object("member_chatcoins", st.chatcoins(u), "month_cost_chatcoins", spent, "month_exchange_chatcoins", got, "coinflow", Store.page(rows, r));
        }, "member/chatcoin_bill");
        s.on(r -> {
            User u = r.login();
            JsonObject p = st.find("chatcoin_packages", "chatcoin_package_id", r.id("chatcoin_package_id"), "套餐");
            if (p.get("package_type_id").getAsInt() == 2 && exchanged(u, p.get("chatcoin_package_id").getAsLong())) throw new Fail(20011, "该套餐不可购买");
            if (p.get("package_type_id").getAsInt() == 2) Store.needMember(u);
            int cost = p.get("cost_diamonds").getAsInt(), coins = p.get("chatcoins").getAsInt() + p.get("extra_chatcoins").getAsInt();
            st.spend(u, cost, 1, "兑换" + p.get("title").getAsString());
            long now = System.currentTimeMillis();
            u.chatcoins = st.chatcoins(u) + coins;
            u.chatcoinsUntil = Math.max(now, u.chatcoinsUntil) + p.get("days").getAsInt() * Store.DAY;
            u.coinFlows.add(object("search_type", 2, "title", "兑换" + p.get("title").getAsString(), "cost_chatcoins", 0, "cost_diamonds", cost,
                    "chatcoins", coins, "date_created", Store.date(now), "chatcoin_package_id", p.get("chatcoin_package_id")));
            return object("exchange_chatcoins", coins, "cost_diamonds", cost, "member_chatcoins", u.chatcoins, "date_chatcoins_expired", Store.day(u.chatcoinsUntil));
        }, "member/chatcoin_exchange");
        s.on(r -> {
            User u = r.login();
            JsonObject g = st.find("gifts", "gift_id", r.id("gift_id"), "礼物"), a = st.actor(r.id("actor_id"));
            int quantity = r.integer("quantity", 1), cost = g.get("need_diamonds").getAsInt() * quantity;
            if (quantity < 1) throw new Fail(20000, "请选择数量");
            Store.needMember(u);
            st.spend(u, cost, 7, "赠送" + g.get("gift_name").getAsString() + "x" + quantity + "-" + a.get("actor_name").getAsString());
            for (JsonObject ls : st.streams.values())
                if (ls.get("user_id").getAsLong() == u.id && ls.get("actor_id").getAsLong() == a.get("actor_id").getAsLong() && ls.get("ended").getAsLong() == 0) {
                    ls.addProperty("gifts", ls.get("gifts").getAsInt() + quantity);
                    ls.addProperty("gift_cost", ls.get("gift_cost").getAsInt() + cost);
                }
            return object("gift_id", g.get("gift_id"), "gift_name", g.get("gift_name"), "gift_wish", g.get("gift_wish"), "path", g.get("path"),
                    "head_image_path", a.get("head_image_path"), "lucky", false, "quantity", quantity, "cost_diamonds", cost,
                    "diamonds", u.diamonds, "member_diamonds", u.diamonds);
        }, "member/gifts_give");
        s.on(r -> {
            User u = r.login();
            long to = r.id("receiver_user_id");
            JsonObject a = to == SERVICE_USER_ID ? null : st.actor(to);
            if (a != null) Store.needMember(u);
            String content = r.need("content", "内容"), name = a == null ? "客服" : a.get("actor_name").getAsString();
            if (a != null) {
                int cost = a.get("chatcoin_cost").getAsInt(), coins = st.chatcoins(u);
                if (coins >= cost) {
                    u.chatcoins = coins - cost;
                    u.coinFlows.add(object("search_type", 1, "title", "私信-" + name, "cost_chatcoins", cost, "cost_diamonds", 0, "chatcoins", 0,
                            "date_created", Store.date(System.currentTimeMillis())));
                } else st.spend(u, cost, 2, "私信-" + name);
            }
            JsonObject m = object("message_id", st.id(), "message_type_group_id", 1, "message_type_id", 1, "chat_type_id", 1, "title", name,
                    "sub_title", content, "sender_user_id", u.id, "receiver_user_id", to, "target_user_id", to, "sender_user_name", u.name,
                    "sender_head_image_path", u.head, "message_status", 1, "date_created", Store.date(System.currentTimeMillis()));
            st.messages.add(m);
            return m;
        }, "member/send_message");
        s.on(r -> {
            User u = r.login();
            JsonObject c = st.setting("campaign");
            String month = Store.date(System.currentTimeMillis()).substring(0, 7);
            if (u.mobile == null) throw new Fail(61119, "请先绑定手机号");
            if (!u.member()) throw new Fail(61117, "开通会员后才能参加活动");
            if (month.equals(u.claimedMonth)) throw new Fail(61118, "本月已领取，下月再来");
            if (st.campaignStock <= 0) throw new Fail(61120, "本期话费已领完");
            st.campaignStock--;
            u.claimedMonth = month;
            r.message = c.get("amount").getAsInt() + "元话费将充值到" + u.mobile;
            return null;
        }, "member/phone_topup");
        s.on(r -> {
            User u = r.login();
            double amount = r.number("amount", 0), limit = st.setting("cash_out").get("limit").getAsDouble();
            if (amount <= 0) throw new Fail(20000, "请输入提现金额");
            if (r.integer("account_type_id", 1) == 1 && u.alipay.isEmpty()) throw new Fail(20009, "请先绑定支付宝");
            if (amount > balance(u)) throw new Fail(61111, "余额不足");
            if (amount > limit) throw new Fail(20000, "单次最多提现" + Store.money(limit) + "元");
            u.cashOuts.add(0, object("amount", Store.money(amount), "cash_out_status_id", 1, "cash_out_status_name", "审核中",
                    "date_cash_out", Store.date(System.currentTimeMillis())));
            return null;
        }, "member/cash_out");
        s.on(r -> {
            User u = r.login();
            double limit = st.setting("cash_out").get("limit").getAsDouble();
            return object("amount_cash_out", Store.money(balance(u)), "rule_cash_out", st.setting("cash_out").get("rule"),
                    "amount_cash_out_limit", Math.min(balance(u), limit));
        }, "member/cash_out_view");
        s.on(r -> {
            User u = r.login();
            return object("income_amount", Store.money(sum(u.incomes, "income")), "cash_out_amount", Store.money(sum(u.cashOuts, "amount")));
        }, "member/income_summary");
        s.on(r -> Store.page(r.login().cashOuts, r), "member/cash_out_records");
        s.on(r -> {
            User u = r.login();
            JsonObject cur = st.level(u.spent), next = cur;
            for (JsonElement e : st.list("levels"))
                if (e.getAsJsonObject().get("diamonds").getAsInt() > u.spent) {
                    next = e.getAsJsonObject();
                    break;
                }
            String tip = next == cur ? "已是最高等级" : "再消费" + (next.get("diamonds").getAsInt() - u.spent) + "钻升级为" + next.get("level_name").getAsString();
            return object("head_image_path", u.head, "member_diamonds", u.spent, "current_level_diamonds", cur.get("diamonds"),
                    "current_level_name", cur.get("level_name"), "current_level_logo_path", cur.get("logo_path"), "next_level_diamonds", next.get("diamonds"),
                    "next_level_name", next.get("level_name"), "next_level_logo_path", next.get("logo_path"), "next_level_tip", tip);
        }, "member/level");
        s.on(r -> {
            User u = r.login();
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Long, Long> f : u.friends.entrySet()) {
                JsonObject a = st.actor(f.getKey());
                int status = a.get("actor_status_id").getAsInt();
                rows.add(0, object("user_id", f.getKey(), "user_name", a.get("actor_name"), "head_image_path", a.get("head_image_path"),
                        "level_logo_path", st.levelById(a.get("level_type_id").getAsInt()).get("logo_path"), "signature", a.get("signature"),
                        "date_add", Store.date(f.getValue()), "online_status_id", status, "online_status_name", Store.statusName(status)));
            }
            return Store.page(rows, r);
        }, "member/friends");
        s.on(r -> {
            User u = r.login();
            JsonObject share = st.setting("share").deepCopy();
            share.addProperty("amount_cash_out", Store.money(balance(u)));
            share.addProperty("invite_url", share.get("invite_url").getAsString() + "?channel=" + u.id);
            return share;
        }, "member/share");
        s.on(r -> {
            r.login().profile.addProperty("device_info", r.text("device_info", ""));
            return null;
        }, "member/save_device_info");
        s.on(r -> {
            User u = r.login();
            return object("count_invite", invitees(st, u).size(), "amount_income", sum(u.incomes, "income"));
        }, "member/invite_summary");
        s.on(r -> Store.page(invitees(st, r.login()), r), "member/invite_user_list");
        s.on(r -> {
            List<JsonObject> rows = new ArrayList<>(r.login().incomes);
            Collections.reverse(rows);
            return Store.page(rows, r);
        }, "member/invite_user_topup_records");
        s.on(r -> {
            User u = r.login();
            JsonObject a = st.actor(r.id("user_id"));
            if (!u.follows.remove(r.id("user_id"))) u.follows.add(r.id("user_id"));
            r.message = u.follows.contains(r.id("user_id")) ? "已关注" + a.get("actor_name").getAsString() : "已取消关注";
            return object("attention", u.follows.contains(r.id("user_id")));
        }, "user/attention");
        s.on(r -> {
            User u = r.login();
            Store.needMember(u);
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Long, Long> v : u.visits.entrySet()) {
                JsonObject a = st.actor(v.getKey());
                rows.add(0, object("user_id", v.getKey(), "user_name", a.get("actor_name"), "head_image_path", a.get("head_image_path"),
                        "signature", a.get("signature"), "level_logo_path", st.levelById(a.get("level_type_id").getAsInt()).get("logo_path"),
                        "date_visit", Store.date(v.getValue())));
            }
            return Store.page(rows, r);
        }, "user/visit");
        s.on(r -> {
            if (r.login().friends.remove(r.id("user_id")) == null) throw new Fail(20000, "对方不是您的好友");
            return null;
        }, "user/delete_friend");
        s.on(r -> {
            User u = r.login();
            u.alipay = r.need("alipay_account", "支付宝账号");
            u.fullName = r.need("full_name", "真实姓名");
            return object("alipay_account", u.alipay, "full_name", u.fullName, "is_bound_alipay", true);
        }, "user/update_alipay_account");
        s.on(r -> {
            User u = r.login();
            AccountApi.geo(u, r);
            u.hidden = false;
            return null;
        }, "user/update_geo");
        s.on(r -> {
            r.login().hidden = true;
            return null;
        }, "user/hide_app");
        // verification requests wait on the user for a review (there is no review console)
        s.on(r -> {
            User u = r.login();
            String up = r.text("card_up_path", null), down = r.text("card_down_path", null);
            if (up == null || down == null) throw new Fail(20000, "请上传身份证正反面照片");
            u.verifications.put("name", object("real_name", r.need("real_name", "真实姓名"), "id_number", r.need("id_number", "身份证号"),
                    "card_up_path", up, "card_down_path", down, "status", "pending"));
            r.message = "提交成功，请等待审核";
            return null;
        }, "user/identify_name");
        s.on(r -> {
            User u = r.login();
            String photo = r.text("photo_path", null), video = r.text("video_path", null);
            if (photo == null || video == null) throw new Fail(20000, "请上传本人照片和视频");
            u.verifications.put("self", object("photo_path", photo, "video_path", video, "status", "pending"));
            r.message = "提交成功，请等待审核";
            return null;
        }, "user/identify_self");
    }

    static JsonObject detail(Store st, User u) {
        JsonArray visits = new JsonArray();
        for (long id : u.visits.keySet()) visits.add(object("user_id", id, "head_image_path", st.actor(id).get("head_image_path")));
        JsonObject d = object("user_id", u.id, "user_name", u.name, "head_image_path", u.head, "mobile", u.mobile == null ? "" : u.mobile,
                "member_type_id", u.member() ? u.memberType : 0, "member_type_name", st.memberTypeName(u), "is_paid", u.member(),
                "date_member_expired", st.memberExpiry(u), "attention_count", u.follows.size(), "fans_count", u.fans.size(),
                "diamonds", u.diamonds, "chatcoins", st.chatcoins(u), "level_logo_path", st.level(u.spent).get("logo_path"), "visits", visits);
        for (String k : FIELDS) if (!d.has(k)) d.addProperty(k, u.profile.has(k) ? u.profile.get(k).getAsString() : "");
        d.addProperty("emotional_status_name", u.profile.has("emotional_status_name") ? u.profile.get("emotional_status_name").getAsString() : "");
        if (d.get("region_name").getAsString().isEmpty()) d.addProperty("region_name", u.region);
        return d;
    }

    /** search_type 1 following, 8 fans, 10 one module, 11 cards of actors free to call, else (7) nearby. */
    static Object actorList(Store st, Req r, User u) {
        int type = r.integer("search_type", 7);
        double lat = u != null && u.lat != 0 ? u.lat : r.number("latitude", 0), lon = u != null && u.lon != 0 ? u.lon : r.number("longitude", 0);
        List<JsonObject> rows = new ArrayList<>();
        List<Double> km = new ArrayList<>();
        Iterable<Long> ids = type == 1 ? r.login().follows : type == 8 ? r.login().fans : st.actors.keySet();
        for (long id : ids) {
            JsonObject a = st.actor(id);
            if (type == 10 && r.integer("actor_module_id", 0) > 0 && !a.getAsJsonArray("modules").contains(Store.json(r.integer("actor_module_id", 0)))) continue;
            if (type == 11 && (!Store.has(a, "choose") || a.get("actor_status_id").getAsInt() == 3)) continue;
            double d = lat == 0 && lon == 0 ? -1 : distance(lat, lon, a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble());
            int at = type == 7 && d >= 0 ? Math.abs(Collections.binarySearch(km, d) + 1) : rows.size();
            km.add(at, d);
            rows.add(at, st.actorItem(a, u, d < 0 ? a.get("region_name").getAsString() : String.format("%.1fkm", d)));
        }
        return Store.page(rows, r);
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    static Object actorInfo(Store st, Req r) {
        User u = r.login();
        long id = r.id("actor_id");
        JsonObject a = st.actor(id), info = object("actor_id", id, "user_name", a.get("actor_name"), "chatdiamonds_cost", a.get("chat_diamonds_cost"),
                "level_logo_path", st.levelById(a.get("level_type_id").getAsInt()).get("logo_path"), "star_level", stars(st, id),
                "actor_status_name", Store.statusName(a.get("actor_status_id").getAsInt()), "fans_number", st.fans(id),
                "attention", u.follows.contains(id), "is_show_tips", !u.member(), "my_impressions", st.impressions(id, 99));
        for (String k : new String[] {"head_image_path", "level_type_id", "chatcoin_cost", "age", "height", "weight", "signature", "profession",
                "emotional_status_id", "emotional_status_name", "cup_id", "cup_name", "actor_status_id", "region_name", "invite_video_path", "verified_video_path"})
            info.add(k, a.get(k));
        for (String k : new String[] {"we_chat", "qq", "mobile"}) info.addProperty(k, u.member() ? a.get(k).getAsString() : "");
        r.params.put("page_index", "1");
        return object("info", info, "comment_list", object("code", 10000, "message", "success", "success", true, "data", LiveApi.comments(st, id, r)));
    }

    static double stars(Store st, long actorId) {
        double sum = 0;
        int n = 0;
        for (JsonObject c : st.comments)
            if (c.get("actor_id").getAsLong() == actorId) {
                sum += c.get("star").getAsDouble();
                n++;
            }
        return n == 0 ? 5.0 : Math.round(sum / n * 10) / 10.0;
    }

    static boolean exchanged(User u, long packageId) {
        for (JsonObject f : u.coinFlows)
            if (f.has("chatcoin_package_id") && f.get("chatcoin_package_id").getAsLong() == packageId) return true;
        return false;
    }

    static double balance(User u) {
        return sum(u.incomes, "income") - sum(u.cashOuts, "amount");
    }

    static double sum(List<JsonObject> rows, String key) {
        double t = 0;
        for (JsonObject o : rows) t += o.get(key).getAsDouble();
        return t;
    }

    static List<JsonObject> invitees(Store st, User u) {
        List<JsonObject> rows = new ArrayList<>();
        for (User i : st.users.values())
            if (i.inviter == u.id) rows.add(0, object("member_id", i.id, "head_image_path", i.head, "date_created", Store.date(i.created)));
        return rows;
    }
}
