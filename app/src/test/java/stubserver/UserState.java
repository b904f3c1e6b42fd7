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

    /** The latitude and longitude user/update_geo stored. */
    public static double[] location(StubServer server, String token) {
        synchronized (server.store) {
            Store.User u = server.store.byToken(token);
            return new double[]{u.lat, u.lon};
        }
    }

    /** The last report (member/report_actor) the server stored. */
    public static JsonObject lastReport(StubServer server) {
        synchronized (server.store) {
            return server.store.reports.get(server.store.reports.size() - 1);
        }
    }
}
