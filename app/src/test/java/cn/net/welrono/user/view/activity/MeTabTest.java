/*
 * Checks MainActivity's Me tab and the screens it opens against the stub server, whose URL goes
 * into the api.uri property before the tests run. meTab() waits for the guest token, opens the tab
 * and waits for the member detail. Tests then compare what the views show with answers read
 * through api() as the same user. buy() and other api() calls change server state partway through
 * a test, and views are re-read through waits until they catch up. The update tests lower the
 * installed versionCode to 0 so the server's version counts as newer.
 */
package cn.net.welrono.user.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.R;
import cn.net.welrono.user.UserApp;
import cn.net.welrono.user.view.fragment.fans.FansFragment;
import cn.net.welrono.user.view.fragment.fans.FollowFragment;
import cn.net.welrono.user.view.fragment.fans.FriendsFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import constant.Constant;

import java.io.File;
import java.security.Permission;

import models.BaseUser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.UserState;

/** The Me tab: profile and its entries, level, visitors, fans, follows, friends, settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class MeTabTest {
    @BeforeClass
    public static void server() throws Exception {
        // again each time: another test class may have cleared the setting in this sandbox
        System.setProperty("api.uri", UserApp.startServer().url());
    }

    /** Lets ButterKnife's click debouncing re-arm before the next test (its flag is static). */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** A call to the stub server as the signed-in user (for state the test sets up or reads). */
    static JSONObject api(String path, String json) throws Exception {
        // The access token is sent as the bare Authorization value, with no scheme in front;
        // startServer() supplies the base URL.
        Request.Builder b = new Request.Builder().url(UserApp.startServer().url() + path)
                .header("Authorization", BaseUser.getInstance().getAccess_token(RuntimeEnvironment.getApplication()));
        // A JSON body makes this a POST; null leaves it a GET.
        if (json != null) b.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    /** Buys a package for the signed-in user and lets the provider confirm it (type 111 diamonds, 112 VIP). */
    static void buy(int type, int packageId) throws Exception {
        // payment_type_id is fixed at 1. The topup_id of the returned order is what payTopup then
        // marks as paid on the stub server.
        JSONObject order = api("topup/trade_topup", "{\"topup_type_id\":" + type + ",\"payment_type_id\":1,\"package_id\":" + packageId + "}");
        UserApp.startServer().payTopup(order.getJSONObject("data").getLong("topup_id"));
    }

    static ActivityController<MainActivity> meTab() throws Exception {
        UserApp.waitFor("guest registration", () -> !TextUtils.isEmpty(ClientUser.getInstance().getAcctoken(RuntimeEnvironment.getApplication())));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_me).performClick();
        // A fans label beginning with 粉丝 and a space is taken as the sign that the member detail
        // has reached the tab.
        UserApp.waitFor("member detail", () -> text(main, R.id.tvFansNum).startsWith("粉丝 "));
        return controller;
    }

    static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing view reads as an empty string instead of throwing, so waits can poll before
        // the view exists.
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    static Intent next(Activity activity) {
        // Removes the intent from Robolectric's queue of started activities, so each call yields
        // the next one and null once the queue is empty.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void meTabShowsTheServersProfileAndOpensItsScreens() throws Exception {
        MainActivity main = meTab().get();
        String name = api("member/detail", null).getJSONObject("data").getString("user_name");
        assertEquals(name, text(main, R.id.tv_guest_name));
        // These are the fixed values expected for a fresh account on the stub server.
        assertEquals("粉丝 2", text(main, R.id.tvFansNum));
        assertEquals("0钻", text(main, R.id.tvZuan));
        main.findViewById(R.id.ll_search).setVisibility(View.GONE);
        UserApp.screenshot(main, "me_tab");
        // ids and screens are read in pairs: clicking each row must start the class at the same
        // index. Both llMember and llMemeberRight lead to RechargeMemberActivity.
        int[] ids = {R.id.llLogin, R.id.llData, R.id.llGrade, R.id.llUserIdentity, R.id.llZuanshi, R.id.llChatZuan, R.id.llMember, R.id.llSetup, R.id.llMemeberRight};
        Class<?>[] screens = {UserEditActivity.class, MeDetailActivity.class, MyGradeActivity.class, UserIdentifyActivity.class,
                RechargeZuanActivity.class, MyMealActivity.class, RechargeMemberActivity.class, SetUpActivity.class, RechargeMemberActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            // Idling after each click runs the pending work and lets the click debounce re-arm
            // before the next row is clicked.
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
        MeDetailActivity detail = Robolectric.buildActivity(MeDetailActivity.class).setup().get();
        assertEquals(name, text(detail, R.id.tvName));
    }

    @Test
    public void myLevelShowsTheNextLevelTip() throws Exception {
        meTab();
        MyGradeActivity grade = Robolectric.buildActivity(MyGradeActivity.class).setup().get();
        // The loading view going away is taken as the end of the level request; only then is
        // tvTips compared.
        UserApp.waitFor("level", () -> grade.findViewById(R.id.tvLoading).getVisibility() == View.GONE);
        assertEquals(api("member/level", null).getJSONObject("data").getString("next_level_tip"), text(grade, R.id.tvTips));
    }

    @Test
    public void visitorsAreForMembersOnly() throws Exception {
        ActivityController<MainActivity> controller = meTab();
        MainActivity main = controller.get();
        GridView visitors = main.findViewById(R.id.gridview);
        // A fresh account sees the visitors row with two entries, but as a non-member a tap on it
        // only shows the VIP prompt.
        assertEquals(View.VISIBLE, main.findViewById(R.id.llLeastGuest).getVisibility());
        assertEquals(2, visitors.getAdapter().getCount());
        main.findViewById(R.id.llLeastGuest).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(R.id.tvContent)).getText().toString().startsWith("周年活动VIP"));
        prompt.findViewById(R.id.tvCharge).performClick();
        assertEquals(RechargeMemberActivity.class.getName(), next(main).getComponent().getClassName());

        // After buying VIP, the activity is paused and resumed so the tab asks for the member
        // detail again. The wait ends when tvIsMember shows an expiry date.
        buy(112, 1);
        controller.pause().resume();
        UserApp.waitFor("membership", () -> text(main, R.id.tvIsMember).startsWith("到期时间"));
        // The item view comes from the adapter because the grid hasn't been laid out; 0 serves as
        // both position and id.
        visitors.performItemClick(visitors.getAdapter().getView(0, null, visitors), 0, 0);
        LeastGuestActivity guests = Robolectric.buildActivity(LeastGuestActivity.class, next(main)).setup().get();
        UserApp.waitFor("visitors", () -> rows(guests.findViewById(R.id.recyclerView)) == 2);
    }

    @Test
    public void fansFollowAndFriendsTabsFollowTopIndex() throws Exception {
        MainActivity main = meTab().get();
        // Following user 20002 gives the follow tab its one row, while the fans list already has
        // two.
        api("user/attention", "{\"user_id\":20002}");
        main.findViewById(R.id.tvFollowNum).performClick();
        FansFollowActivity follows = Robolectric.buildActivity(FansFollowActivity.class, next(main)).setup().get();
        assertTrue(follows.findViewById(R.id.tvFollow).isSelected());
        // Opened from the follow count, the second page (index 1) is current and the follow label
        // is selected.
        assertEquals(1, ((ViewPager) follows.findViewById(R.id.viewpager)).getCurrentItem());
        UserApp.waitFor("follows and fans", () -> rows(follows, FansFragment.class) == 2 && rows(follows, FollowFragment.class) == 1);

        // A VIP purchase, a diamond package and a stream with user 20001 set up the single friend
        // that the friends tab waits for.
        buy(112, 1);
        buy(111, 2);
        api("live_stream/create", "{\"invitee_id\":20001}");
        FansFollowActivity friends = Robolectric.buildActivity(FansFollowActivity.class,
                new Intent().putExtra("top_index", 2)).setup().get();
        assertEquals(2, ((ViewPager) friends.findViewById(R.id.viewpager)).getCurrentItem());
        UserApp.waitFor("friends", () -> rows(friends, FriendsFragment.class) == 1);
        // the finger stays down until the long press shows the dialog; lifting it opens no friend
        View row = ((RecyclerView) fragment(friends, FriendsFragment.class).getView()).getChildAt(0);
        // Both events share the down time t, so the up belongs to the same gesture as the down.
        long t = android.os.SystemClock.uptimeMillis();
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advancing the clock by twice the long-press timeout lets the long press fire while the
        // finger is still down.
        ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() * 2L, java.util.concurrent.TimeUnit.MILLISECONDS);
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(null, next(friends));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        UserApp.waitFor("friend deleted", () -> rows(friends, FriendsFragment.class) == 0);
        assertEquals(0, api("member/friends", null).getJSONObject("data").getInt("total_count"));
    }

    private static Fragment fragment(FansFollowActivity activity, Class<?> type) {
        // Returns the first attached fragment of the given type and fails the test if there is
        // none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int rows(FansFollowActivity activity, Class<?> type) {
        // Counts the adapter's data, not the laid-out children, so the count is right even while
        // the list has no size.
        return rows(fragment(activity, type).getView().findViewById(R.id.recyclerView));
    }

    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void mainOffersTheUpdateWhenTheServerHasANewerVersion() throws Exception {
        // A versionCode of 0 makes any version the server lists count as newer, which is expected
        // to bring up the update prompt.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        MainActivity main = meTab().get();
        UserApp.waitFor("update prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(api("entity/versions", null).getJSONObject("data").getString("version_number"),
                ((TextView) update.findViewById(R.id.tv_version_name)).getText().toString());
        update.findViewById(R.id.iv_update_close).performClick();
        ShadowLooper.idleMainLooper();
        // Closing the prompt hides it but leaves MainActivity running.
        assertTrue(!update.isShowing() && !main.isFinishing());
    }

    @Test
    public void aForcedUpdateStaysOnTheBackKey() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        // The forced flag is reset in finally so later tests on the same server get an ordinary
        // prompt that can be dismissed.
        UserState.forceUpdate(UserApp.startServer(), true);
        try {
            meTab();
            UserApp.waitFor("update prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog update = ShadowDialog.getLatestDialog();
            // A forced update hides the cancel row, and the back key leaves the dialog showing.
            assertEquals(View.GONE, update.findViewById(R.id.ll_dialog_update_cancel).getVisibility());
            update.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertTrue(update.isShowing());
        } finally {
            UserState.forceUpdate(UserApp.startServer(), false);
        }
    }

    @Test
    public void memberRightsRowWaitsForTheMemberDetail() throws Exception {
        UserApp.waitFor("guest registration", () -> !TextUtils.isEmpty(ClientUser.getInstance().getAcctoken(RuntimeEnvironment.getApplication())));
        // meTab() isn't used here because it waits for the member detail, which this test makes
        // fail once.
        UserApp.startServer().failNext("member/detail");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        ShadowLooper.idleMainLooper();
        // With no member detail loaded, tapping the member-rights row must start nothing.
        main.findViewById(R.id.llMemeberRight).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, next(main));
    }

    @Test
    public void updateNowDownloadsThePackageAndStartsTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        MainActivity main = meTab().get();
        UserApp.waitFor("update prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View updateNow = ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_update);
        updateNow.performClick();
        ShadowLooper.idleMainLooper();
        // Without storage permission, the first tap shows this toast and opens the app's details
        // page in the system settings.
        assertEquals("请打开存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(main).getAction());

        // the user allows storage and installing from this app in the settings; the storage is mounted
        shadowOf(app).grantPermissions(Constant.Permission.StoragePERMISSIONS);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The second tap, with storage allowed, installs permitted and storage mounted, opens the
        // download dialog.
        updateNow.performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        // the app exits once it has started the installer: the JVM's exit is caught here
        int[] exit = {-1};
        SecurityManager none = System.getSecurityManager();
        // The empty checkPermission lets every other check pass, so only exit is intercepted.
        // checkExit records the status and throws, so the JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        // The SecurityException from the exit may surface through waitFor as a RuntimeException.
        // It is swallowed only when an exit was recorded, and the previous security manager is
        // restored either way.
        try {
            UserApp.waitFor("app exit", () -> exit[0] >= 0);
        } catch (RuntimeException e) {
            if (exit[0] < 0) throw e;
        } finally {
            System.setSecurityManager(none);
        }
        // Exit status 0, a progress label of 100%, the saved file's length and an intent typed as
        // an Android package archive together show the download finished and the installer was
        // started.
        assertEquals(0, exit[0]);
        assertEquals("100%", ((TextView) download.findViewById(R.id.tv_percentage)).getText().toString());
        assertEquals(8 * 1024, new File(configuration.Config.downloadSaveDirPath).length());
        assertEquals("application/vnd.android.package-archive", next(main).getType());
        UserApp.screenshot(download.getWindow(), "update_download");
    }
}
