/*
 * Shared base for the account screen tests, with one stub server per test class. Before each test
 * it waits until the guest registration has stored an access token, and after each test it
 * destroys every activity opened through open. started and waitStarted read the intents a screen
 * launched, and lastToast reads toast text however the toast was built. register and post call the
 * server over plain HTTP, outside the app.
 */
package cn.net.welrono.account.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.UserApp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Test support of the account screens: the stub server, screens opened and closed, typing, toasts. */
public abstract class AccountScreens {
    public static StubServer server;
    /**
     * Holds the controllers of the screens opened in the current test; close empties it.
     */
    private static final List<ActivityController<?>> built = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        server = UserApp.startServer();
    }

    /** The guest registration of the start comes first (it would overwrite a later sign-in). */
    @Before
    public void guest() throws Exception {
        UserApp.waitFor("guest registration", () -> !TextUtils.isEmpty(ClientUser.getInstance().getAcctoken(RuntimeEnvironment.getApplication())));
    }

    /** Screens left open would still hear the account events (EventBus) of the next test. */
    @After
    public void close() {
        for (ActivityController<?> c : built) c.destroy();
        built.clear();
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        built.add(c);
        return c.get();
    }

    /** The next screen `from` started of that class (others, like the permission request, skipped). */
    public static Intent started(Activity from, Class<?> cls) {
        // Each call takes intents off the shadow's queue, so an intent skipped on the way is gone
        // for later calls; returns null when the queue runs out without a match.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        return null;
    }

    public static Intent waitStarted(Activity from, Class<?> cls) throws Exception {
        Intent[] found = new Intent[1];
        // The one-slot array carries the match out of the lambda, which can only capture
        // effectively final variables.
        UserApp.waitFor(cls.getSimpleName(), () -> (found[0] = started(from, cls)) != null);
        return found[0];
    }

    public static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        // A toast given a custom view has its text in that TextView; otherwise the plain toast
        // text is read.
        return t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** An account registered on the server from another device. */
    public static void register(String mobile, String password) throws Exception {
        post("account/get_mobile_code", "{\"code_type_id\":1,\"mobile\":\"" + mobile + "\"}");
        // Uses the code the server recorded for this mobile after the first request, so the two
        // posts must run in this order.
        post("account/register", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password
                + "\",\"mobile_code\":\"" + server.lastSmsCode(mobile) + "\"}");
    }

    public static JSONObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        // Enabling output makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole response as one token; an empty response would make next throw.
        return new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }
}
