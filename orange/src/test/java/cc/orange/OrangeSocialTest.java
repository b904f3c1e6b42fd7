/*
 * Drives the app's social screens under Robolectric against a stub server that is started once for
 * the whole class. Each test builds a fresh MainActivity and signs in with its own openid. It then
 * clicks through to the screen under test, following each launched intent with start or open so
 * the next activity gets the real extras. Server round trips are awaited with Orange.waitFor or by
 * idling the main looper. Some tests advance the clock while holding the server object's monitor,
 * so the screen can be checked before a timed refresh gets its answer.
 */
package cc.orange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.orange.mainView.Conversation4KFActivity;
import cc.orange.mainView.ConversationListActivity;
import cc.orange.mainView.FriendsActivity;
import cc.orange.mainView.InfoSetActivity;
import cc.orange.mainView.MainActivity;
import cc.orange.mainView.MsgActivity;
import cc.orange.mainView.RankingActivity;
import cc.orange.mainView.SendDynamicActivity;
import cc.orange.mainView.VideoActivity;

import com.app.lib.common.utils.SharedPrefs;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The orange app's people screens against the stub server: chats, friends, posts, videos. */
@RunWith(RobolectricTestRunner.class)
public class OrangeSocialTest {
    /**
     * Kept so stop() can take MainActivity through its teardown after every test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Set by friendsPage so a test can later read the intent that FriendsActivity launched.
     */
    private FriendsActivity friends;

    @BeforeClass
    public static void server() throws Exception {
        Orange.startServer();
    }

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so its views are ready to
        // click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void stop() {
        // Runs the remaining lifecycle in order, so lifecycle-driven work in MainActivity is torn
        // down before the next test builds a new one.
        controller.pause().stop().destroy();
    }

    /**
     * Reads what the app stored at sign-in; id_talk and token_talk serve as the signed-in user's
     * id and token for direct server calls.
     */
    private static String pref(String key) {
        return new SharedPrefs().getString(key);
    }

    /**
     * A RecyclerView only has child views after it is measured and laid out, so the list is given
     * an exact 480 by 2000 px box; getChildAt returns null for a row that does not fit in it.
     */
    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(index);
    }

    private <T extends android.app.Activity> T open(android.app.Activity from, Class<T> expected) {
        return start(from, expected).get();
    }

    private <T extends android.app.Activity> ActivityController<T> start(android.app.Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent recorded on from, and the class-name check
        // fails the test if another screen was launched.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent passes its extras on to the new activity.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Runs the main looper for the server's answers to what was asked, with no refresh coming due. */
    private static void settle() throws InterruptedException {
        // Fifty rounds of 16 ms advance the looper clock 800 ms in all, which is short of the 5 s
        // and 10 s the tests idle to make a refresh due. The 10 ms real sleeps give background
        // replies time to be posted to the main thread.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The friends screen, from the third row of the message tab's conversations page. */
    private View friendsPage(int index) throws Exception {
        main.findViewById(R.id.main_tab_message).performClick();
        // The conversations page appears after the tab click, so the test waits until its button
        // exists.
        Orange.waitFor("conversations page", () -> main.findViewById(R.id.msgs_titlesq3) != null);
        main.findViewById(R.id.msgs_titlesq3).performClick();
        friends = open(main, FriendsActivity.class);
        // index picks the tab: 0 is friends, 1 is follows, 2 is fans, as the tests below use them.
        friends.findViewById(new int[]{R.id.friends_tab1, R.id.friends_tab2, R.id.friends_tab3}[index]).performClick();
        // Relies on the page fragment being tagged "page" followed by the tab index.
        View page = friends.getSupportFragmentManager().findFragmentByTag("page" + index).getView();
        assertTrue(page.isShown());
        return page;
    }

    @Test
    public void customerServiceChatSendsPollsAndInsertsEmoji() throws Exception {
        Orange.signIn(main, "openid-kf", "客人");
        main.findViewById(R.id.setting_click3).performClick();
        ActivityController<Conversation4KFActivity> screen = start(main, Conversation4KFActivity.class);
        Conversation4KFActivity chat = screen.get();
        RecyclerView list = chat.findViewById(R.id.talk_msg_list);
        EditText input = chat.findViewById(R.id.edit_btn);
        chat.findViewById(R.id.talk_send).performClick(); // nothing typed: nothing sent
        // Opens the emoji panel, then taps the first cell of its first page.
        chat.findViewById(R.id.input_panel_emoji_btn).performClick();
        ((ViewGroup) ((ViewGroup) chat.findViewById(R.id.conver_rel1)).getChildAt(0)).getChildAt(0).performClick();
        input.append("在吗");
        // The emoji's surrogate pair comes first and the typed text follows it, so the emoji went
        // into the empty field and append added the words after it.
        assertEquals("\uD83D\uDE00在吗", input.getText().toString());
        chat.findViewById(R.id.talk_send).performClick();
        // One item means the sent message is listed after the server accepted it.
        Orange.waitFor("sent", () -> list.getAdapter().getItemCount() == 1);

        // Passes the signed-in user's numeric id from id_talk, so the reply is addressed to this
        // chat.
        Orange.server().kfReply(Integer.parseInt(pref("id_talk")), "您好，请问有什么可以帮您？");
        synchronized (Orange.server()) { // a slow server: the refresh waits for its answer
            // Five seconds of looper time lets the chat's timed refresh come due while the server
            // cannot yet answer it.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals(1, list.getAdapter().getItemCount()); // shown until the refresh answers
        }
        // Leaving the synchronized block lets the refresh answer, which brings the reply in as a
        // second item.
        Orange.waitFor("answer polled", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("您好，请问有什么可以帮您？",
                ((TextView) row(list, 1).findViewById(R.id.item_chat_text)).getText().toString());

        // left while a refresh is in flight: its answer starts no more refreshes
        synchronized (Orange.server()) {
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            // The screen is destroyed while its refresh is still waiting on the server.
            screen.pause().stop().destroy();
        }
        // Delivers the answer of that pending refresh after the screen is gone.
        settle();
        Orange.server().kfReply(Integer.parseInt(pref("id_talk")), "还在吗？");
        // A further reply plus five seconds of clock would add a third item if any refresh were
        // still running.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        settle();
        // The list object is still held after destroy, so its count of 2 shows nothing reloaded
        // it.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void chatWithAHostFromHomeAndHerInfo() throws Exception {
        Orange.signIn(main, "openid-chat", "聊客");
        RecyclerView home = main.findViewById(R.id.home_recycler);
        // Home rows come from the server, so the test waits until at least one is loaded.
        Orange.waitFor("home list", () -> home.getAdapter().getItemCount() > 0);
        row(home, 0).performClick();
        ActivityController<ConversationListActivity> screen = start(main, ConversationListActivity.class);
        ConversationListActivity chat = screen.get();
        // The chat title shows the name of the host in the first home row.
        assertEquals("小雨", ((TextView) chat.findViewById(R.id.talk_tab_1)).getText().toString());
        RecyclerView list = chat.findViewById(R.id.talk_msg_list);
        chat.findViewById(R.id.talk_send).performClick(); // nothing typed: nothing sent
        ((EditText) chat.findViewById(R.id.edit_btn)).setText("你好");
        chat.findViewById(R.id.talk_send).performClick();
        Orange.waitFor("sent", () -> list.getAdapter().getItemCount() == 1);
        // the 10 s poll reloads the history the server kept: one message
        synchronized (Orange.server()) { // a slow server: the refresh waits for its answer
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals(1, list.getAdapter().getItemCount()); // shown until the refresh answers
        }
        Orange.waitFor("polled", () -> list.getAdapter().getItemCount() == 1);

        chat.findViewById(R.id.talk_tab3).performClick();
        InfoSetActivity info = open(chat, InfoSetActivity.class);
        // The host's ID line matches the uid 101 that the test sends to directly below.
        assertEquals("ID 101", ((TextView) info.findViewById(R.id.disc_item_text1)).getText().toString());

        // left while a refresh is in flight: its answer starts no more refreshes
        synchronized (Orange.server()) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            screen.pause().stop().destroy();
        }
        settle();
        // Sends a message to host 101 with the signed-in user's token, so the server now holds two
        // messages in this conversation.
        Orange.call("POST", "chat/send", pref("token_talk"), "toUid=101&msg=还在吗");
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        settle();
        // A reload would now show 2, so a count of 1 means no refresh ran after the screen was
        // destroyed.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void fansPageFollowsAFanBack() throws Exception {
        Orange.signIn(main, "openid-fans", "阿橙");
        // The returned pair is used as token first and number second.
        String[] fan = Orange.otherUser("openid-fan", "小粉");
        // The other user follows the signed-in one before the page is opened, which makes them a
        // fan.
        Orange.call("POST", "friend/follow", fan[0], "number=" + pref("id_talk") + "&type=0");
        RecyclerView fans = friendsPage(2).findViewById(R.id.chat_friend_list);
        Orange.waitFor("fans", () -> fans.getAdapter().getItemCount() == 1);
        View row = row(fans, 0);
        assertEquals("小粉", ((TextView) row.findViewById(R.id.item_friend_name)).getText().toString());
        TextView follow = row.findViewById(R.id.item_friend_follow);
        follow.performClick();
        // The button label changes only after the server answers the follow-back.
        Orange.waitFor("followed back", () -> "已关注".contentEquals(follow.getText()));
        JsonObject follows = Orange.call("GET", "friend/follows", pref("token_talk"), null).getAsJsonObject();
        // Checks the server side as well: the signed-in user's first follow is now the fan's
        // number.
        assertEquals(fan[1], follows.getAsJsonArray("socSuser").get(0).getAsJsonObject().get("number").getAsString());
    }

    @Test
    public void friendsPageListsMutualFollowsOnPullToRefresh() throws Exception {
        Orange.signIn(main, "openid-friends", "阿友");
        View page = friendsPage(0);
        TextView empty = page.findViewById(R.id.empty_text);
        // With no friends yet, the page shows its empty text.
        Orange.waitFor("no friends", () -> empty.isShown() && empty.getText().toString().startsWith("您还没有好友"));
        String[] pal = Orange.otherUser("openid-pal", "小友");
        // The two follows make the users mutual, but only after the page has loaded, so just a
        // refresh can show the friend.
        Orange.call("POST", "friend/follow", pal[0], "number=" + pref("id_talk") + "&type=0");
        Orange.call("POST", "friend/follow", pref("token_talk"), "number=" + pal[1] + "&type=0");

        View refresh = page.findViewById(R.id.chat_friend_refresh);
        // The gesture presses at y 10, drags to y 600 and releases, a 590 px pull that triggers
        // the pull-to-refresh.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 600, 0));
        RecyclerView list = page.findViewById(R.id.chat_friend_list);
        Orange.waitFor("friend", () -> list.getAdapter().getItemCount() == 1);
        // The empty text hides once a friend is listed.
        assertFalse(empty.isShown());
        row(list, 0).performClick();
        // Tapping the friend starts a chat whose uid and name extras identify that friend.
        Intent chat = shadowOf(friends).getNextStartedActivity();
        assertEquals(pal[1], chat.getStringExtra("uid"));
        assertEquals("小友", chat.getStringExtra("name"));
    }

    @Test
    public void followsPageShowsSuggestionsAndFollowsOne() throws Exception {
        Orange.signIn(main, "openid-follows", "阿关");
        // Followed before the page opens, so the follows list starts with one row.
        Orange.call("POST", "friend/follow", pref("token_talk"), "number=102&type=0");
        View page = friendsPage(1);
        RecyclerView follows = page.findViewById(R.id.chat_friend_list);
        RecyclerView suggestions = page.findViewById(R.id.chat_friend_recommend);
        // Both lists fill asynchronously; six suggestions are shown at first.
        Orange.waitFor("lists", () -> follows.getAdapter().getItemCount() == 1
                && suggestions.getAdapter().getItemCount() == 6);
        assertTrue(page.findViewById(R.id.chat_friend_recommend_title).isShown());
        // Follows the sixth suggestion, the last row.
        row(suggestions, 5).findViewById(R.id.item_friend_follow).performClick();
        // The followed user moves from the suggestions into the follows list, so the counts become
        // 2 and 5.
        Orange.waitFor("followed", () -> follows.getAdapter().getItemCount() == 2
                && suggestions.getAdapter().getItemCount() == 5);
        assertEquals("朵朵", ((TextView) row(follows, 1).findViewById(R.id.item_friend_name)).getText().toString());
        // the reloaded suggestions reuse the followed row: each shows an unfollowed user as such
        for (int i = 0; i < 5; i++) {
            assertEquals("关注", ((TextView) row(suggestions, i).findViewById(R.id.item_friend_follow)).getText().toString());
        }
    }

    @Test
    public void publishAPostFromDiscover() throws Exception {
        Orange.signIn(main, "openid-post", "作者");
        main.findViewById(R.id.main_tab_discover).performClick();
        main.findViewById(R.id.discover_publish).performClick();
        SendDynamicActivity send = open(main, SendDynamicActivity.class);
        send.findViewById(R.id.send_publish).performClick(); // blank: the server takes no empty post
        // The refusal comes back from the server as a toast.
        Orange.waitFor("refused", () -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // A refused post leaves the screen open so the text can be fixed.
        assertFalse(send.isFinishing());
        ((EditText) send.findViewById(R.id.send_content)).setText("  周末一起去爬山吗？ ");
        send.findViewById(R.id.send_publish).performClick();
        // The screen closes only after a successful publish.
        Orange.waitFor("published", send::isFinishing);
        assertEquals("发布成功，后台正在审核，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    /** The video page, from the first row of the Discover tab. */
    private VideoActivity discoverVideo() throws Exception {
        main.findViewById(R.id.main_tab_discover).performClick();
        // videoList can return null before the discover page exists, so both the page and its two
        // rows are awaited.
        Orange.waitFor("discover page", () -> {
            RecyclerView page = Orange.videoList(main.findViewById(R.id.discover_pager));
            return page != null && page.getAdapter().getItemCount() == 2;
        });
        row(Orange.videoList(main.findViewById(R.id.discover_pager)), 0).performClick();
        return open(main, VideoActivity.class);
    }

    @Test
    public void discoverRowOpensItsVideoToLikeAndMessage() throws Exception {
        VideoActivity loggedOut = discoverVideo();
        // Before sign-in, the like button only asks the user to log in.
        loggedOut.findViewById(R.id.video_click2).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        Orange.signIn(main, "openid-video", "看客");
        // The discover tab is opened again with the session signed in.
        VideoActivity video = discoverVideo();
        assertEquals("火锅约吗", ((TextView) video.findViewById(R.id.video_title)).getText().toString());
        TextView count = video.findViewById(R.id.video_like_num);
        // The like count starts at 17 from the server.
        assertEquals("17", count.getText().toString());
        video.findViewById(R.id.video_click2).performClick();
        Orange.waitFor("liked", () -> "18".contentEquals(count.getText()));
        // Built directly without an intent, so it shows the ranking the server now holds.
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        RecyclerView list = ranking.findViewById(R.id.simple_recycler);
        Orange.waitFor("ranking", () -> list.getAdapter().getItemCount() > 0);
        // The liked video is the third ranking row and shows the new count of 18.
        assertEquals("火锅约吗", ((TextView) row(list, 2).findViewById(R.id.item_video_title)).getText().toString());
        assertEquals("♥ 18", ((TextView) row(list, 2).findViewById(R.id.item_video_likes)).getText().toString());
        // A second tap takes the like back, so the count returns to 17.
        video.findViewById(R.id.video_click2).performClick();
        Orange.waitFor("unliked", () -> "17".contentEquals(count.getText()));

        video.findViewById(R.id.video_img2).performClick();
        MsgActivity chat = open(video, MsgActivity.class);
        TextView title = chat.findViewById(R.id.talk_tab_1);
        // The message screen's title is filled in asynchronously with the video owner's name.
        Orange.waitFor("chat title", () -> "木子".contentEquals(title.getText()));
    }
}
