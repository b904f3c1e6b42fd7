package stubserver;

import com.google.gson.JsonObject;

/** Tests only: the stub server's state (of one user, or a report) that no endpoint reports back. */
public final class UserState {
    private UserState() {
    }

    /** After user/hide_app, until the next user/update_geo. */
    public static boolean inBackground(StubServer server, String token) {
        synchronized (server.store) {
            return server.store.byToken(token).hidden;
        }
    }

    /** A new month for this user, and the campaign's stock used up. */
    public static void campaignOver(StubServer server, String token) {
        synchronized (server.store) {
            server.store.campaignStock = 0;
            server.store.byToken(token).claimedMonth = "";
        }
    }

    /** The verification request of that kind ("name", "self") the user sent last, or null. */
    public static com.google.gson.JsonObject verification(StubServer server, String token, String kind) {
        synchronized (server.store) {
            return server.store.byToken(token).verifications.get(kind);
        }
    }

    /** The latitude and longitude user/update_geo stored. */
    public static double[] location(StubServer server, String token) {
        synchronized (server.store) {
            Store.User u = server.store.byToken(token);
            return new double[]{u.lat, u.lon};
        }
    }

    /** Whether the version entity/versions offers is a forced update. */
    public static void forceUpdate(StubServer server, boolean force) {
        synchronized (server.store) {
            server.store.setting("version").addProperty("is_force", force);
        }
    }

    /** The last report (member/report_actor) the server stored. */
    public static JsonObject lastReport(StubServer server) {
        synchronized (server.store) {
            return server.store.reports.get(server.store.reports.size() - 1);
        }
    }
}
