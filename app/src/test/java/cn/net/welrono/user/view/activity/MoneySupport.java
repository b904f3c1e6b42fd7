package cn.net.welrono.user.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.UserApp;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import models.BaseUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Test support: the guest, screens opened as their callers open them, the server as other parties. */
public abstract class MoneySupport {
    static StubServer server;
    Context app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        server = UserApp.startServer();
    }

    @Before
    public void guest() throws Exception {
        app = RuntimeEnvironment.getApplication();
        UserApp.waitFor("guest registration", () -> !TextUtils.isEmpty(ClientUser.getInstance().getAcctoken(app)));
    }

    /** Screens registered on EventBus must not outlive their test. */
    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    <T extends Activity> T open(Class<T> cls) {
        return open(new Intent(app, cls));
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) {
        try {
            ActivityController<T> c = (ActivityController<T>) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            opened.add(c);
            return c.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the screen the activity started next, which must be {@code expected}. */
    static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + expected.getSimpleName() + " but started " + intent);
        return intent;
    }

    /** That screen, opened with the intent it was given. */
    <T extends Activity> T next(Activity from, Class<T> expected) {
        return open(started(from, expected));
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap, and the work it posts (ButterKnife drops every tap until the last one's posted work has run). */
    static void click(View v) {
        ShadowLooper.idleMainLooper();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void clickRow(AdapterView<?> list, int position, int id) {
        click(list.getAdapter().getView(position, null, list).findViewById(id));
    }

    static JsonObject post(String path, String token, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) c.setRequestProperty("Authorization", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            JsonObject r = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (r.get("code").getAsInt() != 10000) throw new AssertionError(path + ": " + r);
            return r.getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    String token() {
        return BaseUser.getInstance().getAccess_token(app);
    }

    /** An order as the app makes it, paid by the provider's verified notice (test code only). */
    static long paidTopup(String token, int topupType, int packageId) {
        long id = post("topup/trade_topup", token, "{\"package_id\":" + packageId + ",\"topup_type_id\":" + topupType
                + ",\"app_id\":1,\"payment_type_id\":1}").get("topup_id").getAsLong();
        server.payTopup(id);
        return id;
    }

    /** Another phone installs through this user's invite link and tops up. */
    void inviteePays(int packageId) {
        String channel = String.valueOf(BaseUser.getInstance().getUser_id(app));
        paidTopup(post("account/register_guest", null, "{\"ext\":\"" + channel + "\"}").get("access_token").getAsString(), 111, packageId);
    }

    /** The guest registers with a mobile and the app keeps the sign-in data, as the login screens do. */
    void registerMobile(String mobile) throws Exception {
        post("account/get_mobile_code", null, "{\"mobile\":\"" + mobile + "\",\"code_type_id\":1}");
        JsonObject data = post("account/register", null, "{\"mobile\":\"" + mobile + "\",\"password\":\"secret1\",\"mobile_code\":\""
                + server.lastSmsCode(mobile) + "\",\"user_id\":" + BaseUser.getInstance().getUser_id(app) + "}");
        ClientUser.getInstance().saveUser(app, new JSONObject(data.toString()));
    }
}
