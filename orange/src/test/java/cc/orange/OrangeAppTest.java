/*
 * Drives the orange app's main screen under Robolectric against the in-process stub server. Each
 * test gets a fresh MainActivity, clicks its tabs and rows, and waits for server answers with
 * Orange.waitFor, which runs the main looper until a condition holds. Sign-in goes through
 * Orange.signIn, which registers a WeChat code on the server and delivers WeChat's answer. Extra
 * users and their follows or chats are created directly over HTTP with Orange.call and
 * Orange.otherUser. The server is shared by every test in the JVM, so each test signs in with its
 * own openid to keep its data apart.
 */
package cc.orange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cc.orange.mainView.ConversationListActivity;
import cc.orange.mainView.LonginWxActivity;
import cc.orange.mainView.MainActivity;

import com.app.lib.common.utils.SharedPrefs;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The orange app from its launcher against the stub server: tabs, sign-in, lists. */
@RunWith(RobolectricTestRunner.class)
public class OrangeAppTest {
    /**
     * Kept so the activity can be taken through pause, stop and destroy after each test, and
     * through pause and resume mid-test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * The server must be running and its URL set as a system property before any activity is
     * built, because the app reads its base URL from that setting.
     */
    @BeforeClass
    public static void server() throws Exception {
        Orange.startServer();
    }

    @Before
    public void start() {
        // setup() runs create, start and resume, so the tabs and their first loads have begun when
        // each test starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void stop() {
        // Destroying the activity keeps one test's screen from receiving answers meant for the
        // next test.
        controller.pause().stop().destroy();
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    @Test
    public void startShowsFourTabsWithHomeInFront() {
        View home = main.findViewById(R.id.home_recycler);
        View mine = main.findViewById(R.id.mine_text1);
        // Only the front tab's views count as shown; the Mine tab's views exist but are hidden
        // until its tab is clicked.
        assertTrue(home.isShown());
        assertFalse(mine.isShown());
        assertTrue(main.findViewById(R.id.discover_pager) != null && main.findViewById(R.id.message_pager) != null);
        main.findViewById(R.id.main_tab_mine).performClick();
        assertTrue(mine.isShown());
        assertFalse(home.isShown());
    }

    @Test
    public void homeListsTabVideosWithInsertedCardAndNotices() throws Exception {
        RecyclerView home = list(R.id.home_recycler);
        // tab 1 asks for type "3": five videos, the extra card inserted at index 3
        Orange.waitFor("home list", () -> home.getAdapter().getItemCount() == 6);
        // Under Robolectric a RecyclerView has no child views until it is measured and laid out.
        // The 4000-pixel height leaves room for all six rows, so getChildAt(3) exists.
        home.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, 480, 4000);
        assertTrue(home.getChildAt(3).findViewById(R.id.item_home_more).isShown());
        // The first row's name comes from the stub server's data for this tab.
        assertEquals("小雨", ((TextView) home.getChildAt(0).findViewById(R.id.item_video_name)).getText());
        main.findViewById(R.id.home_frag_text2).performClick();
        // Switching to the second tab starts a new request, and its list, from the stub data,
        // holds three videos.
        Orange.waitFor("type 1 list", () -> home.getAdapter().getItemCount() == 3);
        // The notice switcher's current child is the view whose text the notice load fills in.
        TextView notice = (TextView) ((android.widget.TextSwitcher) main.findViewById(R.id.home_notice)).getCurrentView();
        Orange.waitFor("notices", () -> notice.getText().length() > 0);
    }

    @Test
    public void homeTabWhoseLoadFailsShowsNoStaleRows() throws Exception {
        RecyclerView home = list(R.id.home_recycler);
        Orange.waitFor("home rows", () -> home.getChildCount() > 0);
        // Only the next video/list request fails, which is the one the tab switch below sends.
        Orange.server().failNext("video/list");
        main.findViewById(R.id.home_frag_text2).performClick();
        // Scrolling during the failed load would make the list bind rows again if the old data
        // were still in the adapter.
        home.scrollBy(0, 3000); // the user scrolls on while the tab loads
        ShadowLooper.idleMainLooper();
        // After the failure the list must show nothing, rather than the previous tab's rows.
        assertEquals(0, home.getChildCount());
    }

    @Test
    public void tabsKeepWorkingWhenTheirViewsAreRebuilt() throws Exception {
        FragmentManager manager = main.getSupportFragmentManager();
        for (int i = 0; i < 4; i++) {
            // commitNow runs each detach and attach at once, so every tab, tagged tab0 to tab3,
            // has its view destroyed and rebuilt before the clicks below.
            manager.beginTransaction().detach(manager.findFragmentByTag("tab" + i)).commitNow();
            manager.beginTransaction().attach(manager.findFragmentByTag("tab" + i)).commitNow();
        }
        main.findViewById(R.id.main_tab_message).performClick();
        // The rebuilt tabs must still have working pagers: two pages on the message tab and one on
        // the discover tab.
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.message_pager)).getAdapter().getItemCount());
        main.findViewById(R.id.main_tab_discover).performClick();
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.discover_pager)).getAdapter().getItemCount());
        main.findViewById(R.id.main_tab_mine).performClick();
        // Sign-in completes only if the rebuilt Me tab still updates its ID text.
        Orange.signIn(main, "openid-rebuilt", "小橙");
    }

    @Test
    public void loggedOutHomeItemAsksToSignIn() throws Exception {
        RecyclerView home = list(R.id.home_recycler);
        Orange.waitFor("home list", () -> home.getAdapter().getItemCount() > 0);
        // measure(0, 0) passes UNSPECIFIED specs; the layout call then gives the list a size so
        // its first row exists to be clicked.
        home.measure(0, 0);
        home.layout(0, 0, 480, 800);
        home.getChildAt(0).performClick();
        // A logged-out tap on a video shows this toast and then opens the WeChat login screen.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LonginWxActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatSignInFromTheMeTab() throws Exception {
        main.findViewById(R.id.main_tab_mine).performClick();
        // This Me-tab entry opens the login screen as well; its intent is consumed here, so the
        // next call returns the one from mine_img1.
        main.findViewById(R.id.mine_img1_1).performClick();
        assertEquals(LonginWxActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.mine_img1).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        LonginWxActivity loginScreen = Robolectric.buildActivity(LonginWxActivity.class, login).setup().get();
        loginScreen.findViewById(R.id.login_button_text).performClick();
        // Robolectric has no WeChat installed, so the login button only shows this toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // A new SharedPrefs reads the same stored values, so it sees what the app writes later.
        SharedPrefs prefs = new SharedPrefs();

        // the user backs out in WeChat, or WeChat's web API refuses the code: the answer only closes
        assertTrue(Orange.weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        // The server never issued this code, so it refuses it. The entry screen closes once that
        // refusal arrives from the server thread, which is why the test waits.
        Activity refused = Orange.weChatAnswers(BaseResp.ErrCode.ERR_OK, "code-never-issued");
        Orange.waitFor("refused code", refused::isFinishing);
        assertFalse(prefs.getBoolean("isLogin_talk", false));
        // A failed or cancelled answer must leave both the login flag unset and the login screen
        // open.
        assertFalse(loginScreen.isFinishing());

        Orange.signIn(main, "openid-sign-in", "小橙");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("isLogin_talk", false));
        assertFalse(prefs.getString("token_talk").isEmpty());
        assertEquals("小橙", ((TextView) main.findViewById(R.id.mine_text1)).getText());
        // Only a successful sign-in closes the login screen that was opened earlier.
        assertTrue(loginScreen.isFinishing());
        // The analytics account is set to the WeChat openid of the signed-in user.
        assertEquals("openid-sign-in", com.tendcloud.tenddata.TalkingDataSDK.accountId);
    }

    @Test
    public void meTabShowsFollowsFansAndFriendsApart() throws Exception {
        // Creates the account over HTTP first; signing in below with the same openid is expected
        // to reach that same account.
        String[] me = Orange.otherUser("openid-counts", "小橙");
        for (String host : new String[]{"101", "102", "105"}) {
            Orange.call("POST", "friend/follow", me[0], "number=" + host + "&type=0");
        }
        // A second user follows this account, giving it exactly one fan.
        Orange.call("POST", "friend/follow", Orange.otherUser("openid-counts-fan", "小粉")[0], "number=" + me[1] + "&type=0");
        // Two chats with people not followed; the test expects the friends count to be 2, distinct
        // from the follow count of 3.
        Orange.call("POST", "chat/send", me[0], "toUid=103&msg=hi");
        Orange.call("POST", "chat/send", me[0], "toUid=104&msg=hi");
        main.findViewById(R.id.main_tab_mine).performClick();
        Orange.signIn(main, "openid-counts", "小橙");
        // The three counts are all different, so showing one in another's place would fail an
        // assertion.
        assertEquals("3", ((TextView) main.findViewById(R.id.mine_follow_count)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.mine_fans_count)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.mine_friends_count)).getText().toString());
    }

    @Test
    public void logOutClearsTheSignIn() throws Exception {
        main.findViewById(R.id.main_tab_mine).performClick();
        Orange.signIn(main, "openid-log-out", "小橙");
        main.findViewById(R.id.setting_click11).performClick();
        // In this app's confirm dialog the negative button is the one that confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Orange.waitFor("logged out", () -> "请先登录".contentEquals(((TextView) main.findViewById(R.id.mine_text1)).getText()));
        assertFalse(new SharedPrefs().getBoolean("isLogin_talk", false));
        // After logout the stats row is hidden and the name reverts to the sign-in prompt.
        assertFalse(main.findViewById(R.id.mine_stats_layout).isShown());
        main.findViewById(R.id.mine_text11).performClick();
        // The wallet entry refuses a logged-out user with the sign-in toast.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageTabListsPeopleChattedWith() throws Exception {
        main.findViewById(R.id.main_tab_mine).performClick();
        Orange.signIn(main, "openid-message", "小橙");
        // The chat screen takes the other user's uid and display name as extras.
        Intent chat = new Intent(main, ConversationListActivity.class).putExtra("uid", "102").putExtra("name", "安琪");
        ConversationListActivity talk = Robolectric.buildActivity(ConversationListActivity.class, chat).setup().get();
        ((TextView) talk.findViewById(R.id.edit_btn)).setText("你好");
        talk.findViewById(R.id.talk_send).performClick();
        RecyclerView messages = talk.findViewById(R.id.talk_msg_list);
        // The sent message appears in the list only after the server accepts it.
        Orange.waitFor("sent", () -> messages.getAdapter().getItemCount() == 1);

        main.findViewById(R.id.main_tab_message).performClick();
        // The message tab is expected to reload its conversations when the main screen resumes, so
        // a pause and resume makes it see the new chat.
        controller.pause().resume();
        // The conversation list may not exist until the message page has been created, so it is
        // looked up anew on each check.
        Orange.waitFor("conversations", () -> list(R.id.msg_recycler) != null
                && list(R.id.msg_recycler).getAdapter().getItemCount() == 1);
        // With one conversation, the empty-list placeholder must be hidden.
        assertFalse(main.findViewById(R.id.ll_none).isShown());
    }
}
