// Stand-in for the user app's backend server (which can't be had): stubs/server, plain Java with the JDK HTTP server and Gson.
package stubserver;

import static stubserver.Store.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.User;

/** Video calls with actors and their ratings: live_stream/*. A call is billed per whole minute when it ends. */
final class LiveApi {
    private LiveApi() {
    }

    static void routes(StubServer s) {
        Store st = s.store;
        s.on(r -> {
            User u = r.login();
            JsonObject a = st.actor(r.id("invitee_id"));
            long actorId = a.get("actor_id").getAsLong(), now = System.currentTimeMillis(), id = st.id();
            int status = a.get("actor_status_id").getAsInt(), price = a.get("chat_diamonds_cost").getAsInt();
            if (status != 1) throw new Fail(20010, "主播" + Store.statusName(status) + "，请稍后再试");
            Store.needMember(u);
            if (u.diamonds < price) throw new Fail(61111, "钻石不足，请先充值");
            st.streams.put(id, object("live_stream_id", id, "user_id", u.id, "actor_id", actorId, "price", price, "created", now,
                    "ended", 0, "minutes", 0, "cost", 0, "gifts", 0, "gift_cost", 0, "commented", false));
            u.friends.putIfAbsent(actorId, now);
            JsonObject actor = object("user_id", actorId, "user_name", a.get("actor_name"), "head_image_path", a.get("head_image_path"),
                    "video_path", a.get("verified_video_path"), "video_cover_path", a.get("verified_video_cover_path"), "chatdiamonds_cost", price);
            JsonObject message = object("message_type_id", 1, "message_type_group_id", 1, "chat_type_id", 5, "title", a.get("actor_name"),
                    "sub_title", "视频通话", "ext", actor.toString(), "sender_user_id", u.id, "receiver_user_id", actorId, "target_user_id", actorId,
                    "sender_user_name", u.name, "sender_head_image_path", u.head, "message_status", 1, "date_created", Store.date(now));
            return object("live_stream_id", id, "actor_info", actor, "member_info", object("user_id", u.id, "diamonds", u.diamonds),
                    "gift_list", st.list("gifts"), "message", message);
        }, "live_stream/create");
        s.on(r -> {
            JsonObject ls = stream(st, r);
            if (ls.get("ended").getAsLong() != 0) throw new Fail(20000, "通话已结束");
            end(st, ls);
            r.message = "已挂断";
            return null;
        }, "live_stream/cancel", "live_stream/hang_up");
        s.on(r -> {
            JsonObject ls = stream(st, r), a = st.actor(ls.get("actor_id").getAsLong());
            end(st, ls);
            return object("live_stream_id", ls.get("live_stream_id"), "actor_id", ls.get("actor_id"), "order_id", ls.get("live_stream_id"),
                    "actor_head_image_path", a.get("head_image_path"), "actor_name", a.get("actor_name"), "actor_signature", a.get("signature"),
                    "minutes", ls.get("minutes"), "live_cost_diamonds", ls.get("cost"), "gift_give_quantity", ls.get("gifts"),
                    "gift_cost_diamonds", ls.get("gift_cost"), "impression_list", st.list("impressions"));
        }, "live_stream/comment_page");
        s.on(r -> {
            User u = r.login();
            JsonObject ls = stream(st, r);
            if (ls.get("commented").getAsBoolean()) throw new Fail(20000, "您已评价过这次通话");
            JsonArray ids = new JsonArray();
            for (String id : r.text("impressionsids", "").split(","))
                if (id.trim().matches("\\d+")) ids.add(st.impression(Integer.parseInt(id.trim())).get("impression_id"));
            if (ids.size() != 3) throw new Fail(20000, "请选择三个标签");
            double star = r.number("star", 0);
            if (star < 1 || star > 5) throw new Fail(20000, "请为异性打星");
            end(st, ls);
            ls.addProperty("commented", true);
            st.comments.add(object("actor_id", ls.get("actor_id"), "member_id", u.id, "member_name", u.name, "member_head_image_path", u.head,
                    "order_id", ls.get("live_stream_id"), "ids", ids, "star", star));
            r.message = "评价成功";
            return null;
        }, "live_stream/comment");
        s.on(r -> comments(st, st.actor(r.id("actor_id")).get("actor_id").getAsLong(), r), "live_stream/comment_list");
        s.on(r -> {
            r.login();
            st.actor(r.id("actor_id"));
            return null;
        }, "live_stream/refuse_actor_invite");
    }

    /** The caller's own call named by live_stream_id. */
    private static JsonObject stream(Store st, Req r) {
        JsonObject ls = st.streams.get(r.id("live_stream_id"));
        if (ls == null || ls.get("user_id").getAsLong() != r.login().id) throw new Fail(20000, "通话不存在");
        return ls;
    }

    /** Ends an open call: whole minutes times the actor's price, at most what the member holds. */
    private static void end(Store st, JsonObject ls) {
        if (ls.get("ended").getAsLong() != 0) return;
        long now = System.currentTimeMillis();
        User u = st.users.get(ls.get("user_id").getAsLong());
        int minutes = (int) ((now - ls.get("created").getAsLong()) / 60000), cost = Math.min(u.diamonds, minutes * ls.get("price").getAsInt());
        if (cost > 0) st.spend(u, cost, 6, "视频聊天" + minutes + "分钟-" + st.actor(ls.get("actor_id").getAsLong()).get("actor_name").getAsString());
        ls.addProperty("ended", now);
        ls.addProperty("minutes", minutes);
        ls.addProperty("cost", cost);
    }

    static JsonObject comments(Store st, long actorId, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.comments) {
            if (c.get("actor_id").getAsLong() != actorId) continue;
            JsonArray imps = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("ids")) imps.add(st.impression(id.getAsInt()));
            rows.add(0, object("member_id", c.get("member_id"), "member_name", c.get("member_name"), "member_head_image_path",
                    c.get("member_head_image_path"), "order_id", c.get("order_id"), "impressions_list", imps));
        }
        return Store.page(rows, r);
    }
}
