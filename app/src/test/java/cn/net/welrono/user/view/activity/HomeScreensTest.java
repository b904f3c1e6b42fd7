/*
 * Drives screens reached from the home tab and checks what MainActivity reports at start-up,
 * against a stub server started once for the class. Each test first waits in app() for the guest
 * token, builds activities with Robolectric, and compares what they show or start with data read
 * straight from the server through get(). The location test resets two static fields with
 * freshStatics() before building MainActivity. The search helper waits for the adapter's data list
 * to be replaced rather than for a fixed time.
 */
package cn.net.welrono.user.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import activity.BaseActivity;

import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.R;
import cn.net.welrono.user.UserApp;
import cn.net.welrono.user.bean.Actor;
import cn.net.welrono.user.common.GPSUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.util.List;

import library.SharedPreferencesHelper;

import models.BaseUser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.UserState;

/** The screens the home tab opens and the start-up reports: search, pages, geo and background, market permission and device. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * Set once in server() and read by get() to build request URLs for every test in the class.
     */
    static StubServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = UserApp.startServer();
    }

    static Application app() throws Exception {
        // Blocks until the client user holds an access token, so no test starts a screen before
        // guest registration has finished.
        UserApp.waitFor("guest registration", () -> !TextUtils.isEmpty(ClientUser.getInstance().getAcctoken(RuntimeEnvironment.getApplication())));
        return RuntimeEnvironment.getApplication();
    }

    static JSONObject get(String path) throws Exception {
        // A bare GET with no Authorization header. The path is appended to server.url() as given,
        // so callers pass it without a leading slash. Try-with-resources closes the response once
        // the body is read.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).build()).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    /** The app-wide state of an earlier test's activities (never stopped) and its application. */
    static void freshStatics() throws Exception {
        // Each row is a class, the name of one of its static fields and the value to write there.
        // getDeclaredField with setAccessible lets the write reach the field whatever its
        // visibility.
        for (Object[] f : new Object[][]{{BaseActivity.class, "startedCount", 0}, {GPSUtils.class, "instance", null}}) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, f[2]);
        }
    }

    @SuppressWarnings("unchecked")
    static List<Actor> search(SearchActorActivity screen, String keyword) throws Exception {
        EditText input = screen.findViewById(R.id.et_search);
        input.setText(keyword);
        BaseQuickAdapter<Actor, ?> adapter = (BaseQuickAdapter<Actor, ?>) ((RecyclerView) screen.findViewById(R.id.rlv_list)).getAdapter();
        // Keeps the reference to the current list: the wait below ends when the adapter holds a
        // different list object, not when the old list's contents change.
        List<Actor> before = adapter.getData();
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty keyword isn't expected to load anything, so there is no new list to wait for.
        // For any other keyword this returns once new data is set, even if that list is empty.
        if (!keyword.isEmpty()) UserApp.waitFor("results", () -> adapter.getData() != before);
        return adapter.getData();
    }

    @Test
    public void searchFindsActorsByNicknameOrIdAndOpensTheActor() throws Exception {
        app();
        SearchActorActivity screen = Robolectric.buildActivity(SearchActorActivity.class).setup().get();
        // the screen brings its own title bar with the search field: no app bar above it
        assertNull(screen.getSupportActionBar());
        search(screen, "");
        // Runs the pending main-thread work so the toast from the empty search has been shown
        // before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入主播昵称或ID", ShadowToast.getTextOfLatestToast());
        assertTrue(((RecyclerView) screen.findViewById(R.id.rlv_list)).getAdapter().getItemCount() == 0);

        // Takes the third actor on the first page of ten as a known row, then searches for it once
        // by name and once by id.
        JSONObject actor = get("member/actor_list_without_auth?search_type=7&page_index=1&page_size=10").getJSONObject("data").getJSONArray("list").getJSONObject(2);
        List<Actor> rows = search(screen, actor.getString("actor_name"));
        assertEquals(1, rows.size());
        assertEquals(actor.getLong("actor_id"), rows.get(0).getActor_id());
        rows = search(screen, actor.getString("actor_id"));
        assertEquals(actor.getString("actor_name"), rows.get(0).getActor_name());
        RecyclerView list = screen.findViewById(R.id.rlv_list);
        // A fixed measure and layout give the list a size so it binds view holders; without them
        // findViewHolderForAdapterPosition below has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(actor.getString("actor_name"), ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActorDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(actor.getLong("actor_id"), next.getLongExtra("actorId", 0));

        assertTrue(search(screen, "没有这个主播").isEmpty());
    }

    @Test
    public void settingsOpensTheStatementPage() throws Exception {
        app();
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        settings.findViewById(R.id.llStatement).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // The intent the click started is replayed into a real AgreementActivity, so its extras
        // are what set the title and the page.
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals("免责声明", ((TextView) page.findViewById(R.id.topTextView)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.agreementWebView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/mianze_statement.html", url);
        page.getAssets().open(url.substring("file:///android_asset/".length())).close();
    }

    @Test
    public void aBannerLinkOpensItsPage() throws Exception {
        JSONArray banners = get("banner/cache_list?position_id=4000&client_id=0").getJSONArray("data");
        // Only the first banner with banner_type_id 2 is tried and the method returns after it. If
        // the list holds none, the loop falls through to the error below.
        for (int i = 0; i < banners.length(); i++) {
            JSONObject b = banners.getJSONObject(i);
            if (b.getInt("banner_type_id") != 2) continue;
            Intent intent = new Intent(app(), BannerDetailActivity.class).putExtra("linkPath", b.getString("link_path")).putExtra("title", b.getString("title"));
            BannerDetailActivity page = Robolectric.buildActivity(BannerDetailActivity.class, intent).setup().get();
            assertEquals(b.getString("title"), ((TextView) page.findViewById(R.id.topTextView)).getText().toString());
            assertEquals(b.getString("link_path"), shadowOf((WebView) page.findViewById(R.id.agreementWebView)).getLastLoadedUrl());
            // The link is also fetched directly, since the shadow WebView only records the URL, to
            // check that the page it points to carries the banner's title.
            try (Response r = new OkHttpClient().newCall(new Request.Builder().url(b.getString("link_path")).build()).execute()) {
                assertTrue(r.body().string().contains(b.getString("title")));
            }
            return;
        }
        throw new AssertionError("no link banner");
    }

    @Test
    public void foregroundReportsTheLocationAndBackgroundHidesTheApp() throws Exception {
        Application app = app();
        // Permission, an enabled GPS provider and a last known fix of 31.2, 121.5 are all in place
        // before MainActivity is built, so its first location read finds them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Cleared after the location manager is set up, so GPSUtils is created again against it
        // and the started-activity count begins at zero for this MainActivity.
        freshStatics();
        String token = BaseUser.getInstance().getAccess_token(app);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Polls the location the server holds for this token until its latitude is 31.2, then
        // checks both coordinates with a delta of 0.
        UserApp.waitFor("location report", () -> UserState.location(server, token)[0] == 31.2);
        assertArrayEquals(new double[]{31.2, 121.5}, UserState.location(server, token), 0);
        assertTrue(SharedPreferencesHelper.getBoolean(app, "pushVideo", false));

        // Stopping the only activity should turn pushVideo false while the server marks the token
        // as in the background. start() then brings the token back to the foreground.
        main.pause().stop();
        UserApp.waitFor("hide report", () -> UserState.inBackground(server, token));
        assertFalse(SharedPreferencesHelper.getBoolean(app, "pushVideo", true));
        main.start();
        UserApp.waitFor("back in front", () -> !UserState.inBackground(server, token));
    }

    @Test
    public void mainScreenAsksForTheMarketPermissionAndSavesTheDeviceOnce() throws Exception {
        Application app = app();
        // Both flags are cleared first so this MainActivity has to ask the server again and save
        // the device again, instead of finding the flags already set by an earlier test.
        SharedPreferencesHelper.setBoolean(app, "isShare", false);
        SharedPreferencesHelper.setBoolean(app, ClientConstant.hasDeviceInfo, false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The server answers is_share true, so the wait below expects isShare to become true
        // together with hasDeviceInfo.
        assertTrue(get("setting/get_market_permission?ext=0").getJSONObject("data").getBoolean("is_share"));
        UserApp.waitFor("market permission and device info", () -> SharedPreferencesHelper.getBoolean(app, "isShare", false)
                && SharedPreferencesHelper.getBoolean(app, ClientConstant.hasDeviceInfo, false));
    }
}
