// Stand-in for the user app's backend server (which can't be had): stubs/server, plain Java with the JDK HTTP server and Gson.
package stubserver;

import static stubserver.Store.object;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import stubserver.StubServer.Fail;

/** Catalogue reads: setting/*, banner/cache_list, entity/versions (and its update package), actor/search, actor/has_message_module, gift/list. */
final class ActorApi {
    private ActorApi() {
    }

    static void routes(StubServer s) {
        Store st = s.store;
        s.on(r -> st.setting("about_us"), "setting/about_us");
        s.on(r -> st.setting("notice"), "setting/notice");
        s.on(r -> st.list("actor_modules"), "setting/actor_modules");
        s.on(r -> object("is_share", !st.setting("market").getAsJsonArray("no_share_channels").contains(Store.json(r.text("ext", "0")))),
                "setting/get_market_permission");
        s.on(r -> object("is_verified", st.setting("market").getAsJsonArray("review_channels").contains(Store.json(r.text("channel", "")))),
                "setting/get_market_verify_status");
        s.on(r -> st.setting("version"), "entity/versions");
        // the update package (a small file) is served here; the app downloads download_url as it comes, so it is made absolute
        JsonObject version = st.setting("version");
        st.uploads.put(version.get("download_url").getAsString().substring(1), new byte[8 * 1024]);
        version.addProperty("download_url", s.url() + version.get("download_url").getAsString().substring(1));
        // a banner's link page is served here; the app opens link_path as it comes, so it is made absolute
        for (JsonElement b : st.list("banners"))
            if (b.getAsJsonObject().has("page")) st.uploads.put(b.getAsJsonObject().get("link_path").getAsString().substring(1),
                    ("<html><head><meta charset=\"utf-8\"><title>" + b.getAsJsonObject().get("title").getAsString() + "</title></head><body><p>"
                            + b.getAsJsonObject().get("page").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        s.on(r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement b : st.list("banners")) {
                JsonObject row = b.getAsJsonObject().deepCopy();
                row.remove("page");
                if (row.get("link_path").getAsString().startsWith("/")) row.addProperty("link_path", s.url() + row.get("link_path").getAsString().substring(1));
                if (row.get("position_id").getAsInt() == r.integer("position_id", 0)) rows.add(row);
            }
            return rows;
        }, "banner/cache_list");
        s.on(r -> {
            String key = r.text("keywords", "");
            if (key.isEmpty()) throw new Fail(20000, "请输入主播昵称或ID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.actors.values())
                if (a.get("actor_name").getAsString().contains(key) || a.get("actor_id").getAsString().equals(key))
                    rows.add(st.actorItem(a, r.user, a.get("region_name").getAsString()));
            return Store.page(rows, r);
        }, "actor/search");
        s.on(r -> object("has_message_module", Store.has(st.actor(r.id("actor_id")), "has_message_module")), "actor/has_message_module");
        s.on(r -> {
            int diamonds = r.login().diamonds;
            return object("member_diamonds", diamonds, "diamonds", diamonds, "gift_list", st.list("gifts"));
        }, "gift/list");
    }
}
