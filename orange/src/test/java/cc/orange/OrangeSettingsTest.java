/*
 * Tests the screens reached from the orange app's Mine tab against the shared stub server:
 * settings, account deletion, version checks, agreement pages, wallet and levels. Each test builds
 * a fresh MainActivity on the Mine tab and signs in with its own openid. Most then open a screen
 * by clicking an entry and building the activity from the intent that click started, through open.
 * Results that depend on the server are awaited with Orange.waitFor; toasts and preferences are
 * checked through Robolectric's shadows and a new SharedPrefs.
 */
package cc.orange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.orange.mainView.Conversation4KFActivity;
import cc.orange.mainView.GradeListActivity;
import cc.orange.mainView.MainActivity;
import cc.orange.mainView.MyGradeActivity;
import cc.orange.mainView.SettingActivity;
import cc.orange.mainView.WalletActivity;
import cc.orange.mainView.WebViewActivity;

import com.app.lib.common.utils.SharedPrefs;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The orange app's Mine-tab screens against the stub server: settings, account, pages, wallet, levels. */
@RunWith(RobolectricTestRunner.class)
public class OrangeSettingsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @BeforeClass
    public static void server() throws Exception {
        Orange.startServer();
    }

    /**
     * Every test starts on the Mine tab, where Orange.signIn waits for the ID text.
     */
    @Before
    public void start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.main_tab_mine).performClick();
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call takes the next screen the
     * code started. Building with that intent passes its extras on to the screen.
     */
    private <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Each call opens a new SettingActivity, so state the test reads from it has to come from
     * storage, not from an earlier instance.
     */
    private SettingActivity settings() {
        main.findViewById(R.id.mine_rel8).performClick();
        return open(main, SettingActivity.class);
    }

    @Test
    public void deleteAccountFromSettingsAfterConfirming() throws Exception {
        Orange.signIn(main, "openid-delete", "要走的人");
        // The token is kept before deletion so the server can be asked about it afterwards.
        String token = new SharedPrefs().getString("token_talk");
        SettingActivity settings = settings();
        settings.findViewById(R.id.setting_click7).performClick();
        // In this dialog the positive button cancels, so the user stays signed in.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 取消
        assertTrue(new SharedPrefs().getBoolean("isLogin_talk", false));
        settings.findViewById(R.id.setting_click7).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 确定
        Orange.waitFor("deleted", () -> "账号注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new SharedPrefs().getBoolean("isLogin_talk", false));
        assertEquals("请先登录", ((TextView) main.findViewById(R.id.mine_text1)).getText().toString());
        // A deleted account's token makes user/info answer with no data.
        assertNull(Orange.call("GET", "user/info", token, null));
    }

    @Test
    public void checkForUpdateComparesVersionCodes() throws Exception {
        Orange.signIn(main, "openid-update", "新版");
        SettingActivity settings = settings();
        // The version label shows the installed version name.
        assertEquals("v1.0", ((TextView) settings.findViewById(R.id.setting_version)).getText().toString());
        settings.findViewById(R.id.setting_click5).performClick();
        // the server's versionCode 1 is not above the installed one
        Orange.waitFor("version check", () -> "当前以是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // an older install: the server's version is newer, in settings and on the Me tab
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 0;
        // Resetting the toasts makes each wait need a new toast. Without the reset, the Me-tab
        // check below would pass at once on the earlier "发现新版本" toast.
        ShadowToast.reset();
        settings.findViewById(R.id.setting_click5).performClick();
        Orange.waitFor("newer version", () -> "发现新版本".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // The Me tab has its own update entry with the same id, and it makes the same comparison.
        main.findViewById(R.id.setting_click5).performClick();
        Orange.waitFor("newer version on the Me tab", () -> "发现新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void settingsKeepThePushSwitchAndOpenCustomerService() throws Exception {
        Orange.signIn(main, "openid-settings", "设置");
        SettingActivity settings = settings();
        CompoundButton push = settings.findViewById(R.id.setting_push_switch);
        // The push switch is off for a new install.
        assertFalse(push.isChecked());
        push.performClick();
        // Clicking the switch stores the choice at once under putswitch_talk.
        assertTrue(new SharedPrefs().getBoolean("putswitch_talk", false));
        // A newly opened settings screen shows the switch checked, so the value is read back from
        // preferences.
        assertTrue(((CompoundButton) settings().findViewById(R.id.setting_push_switch)).isChecked());
        settings.findViewById(R.id.setting_click3).performClick();
        // The customer-service entry opens the chat screen for customer service.
        assertEquals(Conversation4KFActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.setting_back).performClick();
        // The back button finishes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void agreementPagesOpenFromThisMachine() throws Exception {
        Orange.signIn(main, "openid-pages", "读者");
        main.findViewById(R.id.setting_click1).performClick();
        WebViewActivity page = open(main, WebViewActivity.class);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.web_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // startServer returns the URL of the already-running server, so the agreement page must
        // load from the stub server and not from a remote host.
        assertEquals(Orange.startServer() + "xieyi20", url);
        // The page is fetched over HTTP to show that the server serves it with the expected title.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>用户协议</title>"));
        }
        // a link to another app is not followed
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/chat"));
        // This opens settings from the main screen, not from the page screen.
        SettingActivity settings = settings();
        settings.findViewById(R.id.setting_click6).performClick();
        // The settings entry passes its page address as the url extra instead of loading it
        // itself.
        assertEquals(Orange.startServer() + "yingyong20", shadowOf(settings).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void walletShowsItsTiles() throws Exception {
        Orange.signIn(main, "openid-wallet", "钱包");
        main.findViewById(R.id.mine_text11).performClick();
        WalletActivity wallet = open(main, WalletActivity.class);
        // The wallet list has ten tiles.
        assertEquals(10, ((RecyclerView) wallet.findViewById(R.id.wallet_recycler)).getAdapter().getItemCount());
        wallet.findViewById(R.id.wallet_img3).performClick();
        // This image acts as the wallet's back button.
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void myLevelLeadsToTheLevelTable() throws Exception {
        Orange.signIn(main, "openid-level", "升级");
        main.findViewById(R.id.mine_rel5).performClick();
        MyGradeActivity mine = open(main, MyGradeActivity.class);
        assertEquals("我的等级", ((TextView) mine.findViewById(R.id.simple_title)).getText().toString());
        // The title bar's action button on the level screen leads to the level table.
        mine.findViewById(R.id.simple_action).performClick();
        assertEquals(GradeListActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void levelListFromTheServerAndLoggedOutOn401() throws Exception {
        Orange.signIn(main, "openid-grades", "等级");
        // Built without an intent, the level list loads directly from the server; the stub returns
        // four levels.
        GradeListActivity grades = Robolectric.buildActivity(GradeListActivity.class).setup().get();
        RecyclerView list = grades.findViewById(R.id.grade_recycler);
        Orange.waitFor("levels", () -> list.getAdapter().getItemCount() == 4);
        // a token the server no longer knows: the list answers 401 and the app logs out
        new SharedPrefs().put("token_talk", "stale");
        // Only this second list's request carries the stale token, and its 401 must log the app
        // out.
        Robolectric.buildActivity(GradeListActivity.class).setup();
        // The still-running main screen must show the logged-out state after the 401.
        Orange.waitFor("logged out", () -> "请先登录".contentEquals(((TextView) main.findViewById(R.id.mine_text1)).getText()));
    }
}
