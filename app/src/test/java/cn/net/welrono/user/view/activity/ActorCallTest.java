/*
 * Drives the real actor page, the call and invitation screens, the report screen and the
 * invite-earnings screen under Robolectric, against a stub server started once for the class.
 * Every test first calls guest, which waits for the app's own guest registration, buys any
 * requested packages over raw HTTP and marks them paid on the server, then grants camera and
 * microphone permissions. Screens are then built from intents, and their clicks go to the network.
 * Each wait goes through await, which alternates real sleeps with advancing the main looper so
 * that replies from background threads reach the UI. The call helper reaches the call screen the
 * way the invitation popup does, by accepting it and then building the activity the popup started.
 */
package cn.net.welrono.user.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.host.ActorAlbumList;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.share.configuration.ShareConfig;
import cn.net.welrono.user.R;
import cn.net.welrono.user.UserApp;
import cn.net.welrono.user.avchat.AVChatProfile;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import library.ImageHelper;
import library.SharedPreferencesHelper;

import models.BaseUser;
import models.Message;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.UserState;

/** The actor page and the video-call jobs, through the real screens against the stub server; each test starts as a new guest. */
@RunWith(RobolectricTestRunner.class)
public class ActorCallTest {
    /**
     * Shared by every test; set once before any test runs, then used for its URL and to mark
     * top-ups as paid.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = UserApp.startServer();
    }

    /** Runs the main looper until done holds, letting the network answer in between. */
    private static void await(BooleanSupplier done) {
        // A 15-second wall-clock deadline; on expiry the failure carries the latest toast, which
        // usually holds the server's refusal.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; last toast: " + toast());
            }
            try {
                // The real sleep gives the HTTP threads time to answer. idleFor then moves the
                // paused main looper 20 ms forward and runs the callbacks they posted. Without the
                // sleep, the clock would advance with no reply arriving.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static String toast() {
        // Prefers the TextView of a custom toast view; otherwise takes the toast's plain text,
        // which becomes the string "null" when no toast was shown.
        View v = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        return v instanceof TextView ? ((TextView) v).getText().toString() : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static void awaitToast(String text) {
        // Matches the end of the text, so a toast that adds a prefix before the expected message
        // still counts.
        await(() -> toast().endsWith(text));
    }

    private static String text(View root, int id) {
        View v = root.findViewById(id);
        // An absent view gives an empty string, so await predicates can poll a screen that is
        // still loading without a null check. The id must belong to a TextView.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog reads as empty, so an old dialog left in ShadowDialog never satisfies
        // a wait for new dialog text.
        return d == null || !d.isShowing() ? "" : text(d.getWindow().getDecorView(), R.id.tvContent);
    }

    /** The guest the app registered at start; with packages paid (type 112 member, 111 diamonds) through the server's payment notice. */
    private static void guest(int... typeAndPackage) throws Exception {
        // the registration is saved whole once hasDeviceInfo is set
        await(() -> SharedPreferencesHelper.getBoolean(RuntimeEnvironment.getApplication(), ClientConstant.hasDeviceInfo));
        // The token exists only after registration is saved, which is why the wait above comes
        // first.
        String token = BaseUser.getInstance().getAccess_token(RuntimeEnvironment.getApplication());
        // Arguments come in pairs of top-up type and package id, for example guest(112, 2) makes
        // one purchase of type 112, package 2. An odd count throws on the missing package.
        for (int i = 0; i < typeAndPackage.length; i += 2) {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "topup/trade_topup").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", token);
            c.getOutputStream().write(("{\"topup_type_id\":" + typeAndPackage[i] + ",\"payment_type_id\":1,\"package_id\":"
                    + typeAndPackage[i + 1] + "}").getBytes(StandardCharsets.UTF_8));
            // The \A delimiter makes the whole response body a single token.
            String reply = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            // Reads data.topup_id from the order reply and has the server mark that order paid, so
            // no payment provider is involved.
            server.payTopup(new Gson().fromJson(reply, JsonObject.class).getAsJsonObject("data").get("topup_id").getAsLong());
        }
        // the Me tab keeps what /member/detail says
        ClientUser.getInstance().setIs_paid(typeAndPackage.length > 0, RuntimeEnvironment.getApplication());
        // Granted on every call, so call screens built afterwards can open the camera and
        // microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private static ActorDetailActivity actorPage(Object actorId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActorDetailActivity.class);
        // The extra is written as int or long depending on the boxed type, because callers send
        // either one. Any other type fails the Long cast.
        if (actorId instanceof Integer) {
            intent.putExtra("actorId", (Integer) actorId);
        } else {
            intent.putExtra("actorId", (Long) actorId);
        }
        ActorDetailActivity a = Robolectric.buildActivity(ActorDetailActivity.class, intent).setup().get();
        // The page counts as ready only once the name loaded from the server is shown.
        await(() -> text(a.getWindow().getDecorView(), R.id.tvName).equals(name));
        return a;
    }

    /**
     * Finds an album's adapter position by its id. A missing album is an assertion failure rather
     * than a position of -1.
     */
    private static int position(RecyclerView rv, int albumId) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((ActorAlbumList.ListBean) adapter.getItem(i)).getAlbum_id() == albumId) {
                return i;
            }
        }
        throw new AssertionError("no album " + albumId);
    }

    /** The list of one tab of the actor page, once it holds n items. */
    private static RecyclerView tab(FragmentActivity a, int page, int n) {
        // The page index follows the fragment manager's list order. The wait requires at least n
        // items, because the adapter fills in asynchronously.
        RecyclerView rv = a.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.recyclerView);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        return rv;
    }

    private static void click(RecyclerView rv, int position) {
        // Without a measure and layout pass the RecyclerView has bound no holders, and
        // findViewHolderForAdapterPosition would return null. A 3000-pixel height leaves room for
        // the few stub items.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 3000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A call as the invitation popup places it: accept, then the call screen. */
    private static MyVideoChatActivity call(long actorId) {
        // An invitation message of chat type 8, whose ext field is itself a JSON string carrying
        // the actor's user_id.
        Message message = new Gson().fromJson("{\"chat_type_id\":8,\"ext\":\"{\\\"user_id\\\":" + actorId + "}\"}", Message.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDialogActivity.class).putExtra("message", message);
        ChatDialogActivity popup = Robolectric.buildActivity(ChatDialogActivity.class, intent).setup().get();
        popup.findViewById(R.id.ivHangOn).performClick();
        await(() -> shadowOf(popup).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so the call screen is built from the exact
        // intent the popup produced.
        Intent callIntent = shadowOf(popup).getNextStartedActivity();
        assertEquals(MyVideoChatActivity.class.getName(), callIntent.getComponent().getClassName());
        return Robolectric.buildActivity(MyVideoChatActivity.class, callIntent).setup().get();
    }

    @Test
    public void anAcceptedInvitationIsNotHungUpByItsTimeoutNorRefused() throws Exception {
        guest(112, 2);
        Message message = new Gson().fromJson("{\"chat_type_id\":8,\"ext\":\"{\\\"user_id\\\":20003}\"}", Message.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDialogActivity.class).putExtra("message", message);
        ActivityController<ChatDialogActivity> popup = Robolectric.buildActivity(ChatDialogActivity.class, intent).setup();
        popup.get().findViewById(R.id.ivHangOn).performClick();
        await(() -> shadowOf(popup.get()).peekNextStartedActivity() != null);
        // Moves the virtual clock 45 seconds past the moment of acceptance. The popup must still
        // be open, which shows the invitation timeout did not close it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertFalse(popup.get().isFinishing());

        // After the popup is destroyed, the "http" log is watched for two real seconds so that a
        // late refusal request would be caught.
        popup.destroy();
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("http")) {
                assertFalse(item.msg, item.msg.contains("refuse_actor_invite"));
            }
            Thread.sleep(50);
        }
    }

    @Test
    public void actorPageShowsInfoPlaysAVideoAndFollows() throws Exception {
        guest();
        ActorDetailActivity a = actorPage(20002, "安然"); // an int, as FriendsFragment puts it
        // The int extra ends up stored as a long under actorId in shared preferences.
        assertEquals(20002L, SharedPreferencesHelper.getLong(a, "actorId", 0));
        await(() -> text(a.getWindow().getDecorView(), R.id.tvAge).equals("25岁"));
        // For a guest without membership, the mobile field shows the member_see prompt instead of
        // a number.
        assertEquals(a.getString(R.string.member_see), text(a.getWindow().getDecorView(), R.id.tvMobile));

        // Tab 1 is the videos list, and this actor has at least two videos.
        RecyclerView videos = tab(a, 1, 2);
        click(videos, position(videos, 30005)); // the free video
        // A free video starts the player directly, with no price dialog.
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals("/liveplay/video/20002/v1.mp4", play.getStringExtra("path"));
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        assertTrue(((cn.net.welrono.user.ijkplayer.IjkVideoView) player.findViewById(R.id.videoView)).isPlaying());
        assertEquals("安然", text(player.getWindow().getDecorView(), R.id.tvName));

        a.findViewById(R.id.tvFollow).performClick();
        await(() -> text(a.getWindow().getDecorView(), R.id.tvFollow).equals(a.getString(R.string.followed)));
        // RESULT_OK tells the opening screen that the follow state changed.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void photoAndVideoAreBoughtWithDiamondsTheServerChecksAndOpenAtOnce() throws Exception {
        guest(112, 1); // a member without diamonds
        ActorDetailActivity a = actorPage(20001L, "小雨");
        RecyclerView photos = tab(a, 2, 2);
        click(photos, position(photos, 30002)); // 20 diamonds
        // tvNext confirms the price dialog, which sends the purchase to the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        await(() -> dialogText().equals(a.getString(R.string.no_diamonds_dialog)));

        // The second call to guest finds registration already done and adds only a diamonds
        // package.
        guest(111, 2);
        click(photos, position(photos, 30002));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent photo = shadowOf(a).getNextStartedActivity();
        // Compared by class name string because the image viewer lives outside this package.
        assertEquals("activity.BaseSpaceImageDetailActivity", photo.getComponent().getClassName());
        assertEquals("/liveplay/image/20001/p2.jpg", photo.getStringExtra("server_url"));

        // Tab 1 is the videos list; this actor has at least one video.
        RecyclerView videos = tab(a, 1, 1);
        click(videos, position(videos, 30003)); // 50 diamonds
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("/liveplay/video/20001/v1.mp4", shadowOf(a).getNextStartedActivity().getStringExtra("path"));
    }

    @Test
    public void callingAnActorNeedsMembershipAndRingsUntilTheTimeout() throws Exception {
        guest();
        ActorDetailActivity a = actorPage(20003L, "糖糖");
        a.findViewById(R.id.tvVideoChat).performClick();
        // Without membership, the call button shows the not-member dialog and starts no call.
        await(() -> dialogText().equals(a.getString(R.string.not_member_dialog)));

        guest(112, 2); // a member with 100 diamonds; she costs 40 a minute
        a.findViewById(R.id.tvVideoChat).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        MyVideoChatActivity chat = Robolectric.buildActivity(MyVideoChatActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("40钻/分钟", text(chat.getWindow().getDecorView(), R.id.coin));
        // A non-zero current chat id means an outgoing call was placed.
        assertNotEquals(0, AVChatManager.getInstance().getCurrentChatId());

        // With no answer, the virtual clock passes the ringing timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45)); // nobody answers
        assertTrue(chat.isFinishing());
        // After the timeout, the call screen finishes and the chat id is reset to 0.
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
    }

    @Test
    public void inCallTheUserFollowsSendsAGiftAndHangsUp() throws Exception {
        guest(112, 2);
        MyVideoChatActivity chat = call(20003);
        chat.findViewById(R.id.ivAttention).performClick();
        awaitToast("已关注");

        // Simulates the actor accepting; the bottom controls appear right away, with no wait
        // needed.
        AVChatManager.getInstance().peerAnswer(AVChatEventType.CALLEE_ACK_AGREE);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.llBottomLayout).getVisibility());
        chat.findViewById(R.id.ivGift).performClick();
        // The gift panel is a PopupWindow; its grid needs a measure and layout pass before child
        // 0, the first gift, exists to be clicked.
        ViewGroup grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gridview);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 800);
        grid.getChildAt(0).performClick();
        RecyclerView sent = chat.findViewById(R.id.rvGifts);
        // The sent gift shows up as a row in the call's gift list once the server confirms it.
        await(() -> sent.getAdapter().getItemCount() == 1);

        chat.findViewById(R.id.ivHangUp).performClick();
        awaitToast("已挂断");
        await(chat::isFinishing);
    }

    @Test
    public void aCallThePeerEndsIsRatedWithStarsAndThreeTags() throws Exception {
        guest(112, 2);
        MyVideoChatActivity chat = call(20001);
        AVChatManager.getInstance().peerAnswer(AVChatEventType.CALLEE_ACK_AGREE);
        // The peer hanging up finishes the call screen at once and starts the rating screen.
        AVChatManager.getInstance().peerHangUp();
        assertTrue(chat.isFinishing());
        CommentActivity rate = Robolectric.buildActivity(CommentActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        ViewGroup tags = rate.findViewById(R.id.tagFlowLayout);
        // The rating tags come from the server, so the wait needs at least three of them.
        await(() -> tags.getChildCount() >= 3);

        rate.findViewById(R.id.tvSubmit).performClick();
        // Submitting with no stars is refused on the client.
        awaitToast("请为异性打星");

        ((ViewGroup) rate.findViewById(R.id.ratingbar)).getChildAt(3).performClick();
        // Clicks the first three tags together with the fourth star.
        for (int i = 0; i < 3; i++) {
            tags.getChildAt(i).performClick();
        }
        rate.findViewById(R.id.tvSubmit).performClick();
        awaitToast("评价成功");
    }

    @Test
    public void anIncomingCallRingsIsAnsweredConnectsAndFollowsTheCaller() throws Exception {
        guest();
        AVChatProfile.getInstance().setAVChatting(false); // no call screen is open
        // Caller info travels as the call's extra string: the stream id, the actor, and a cost of
        // 80.
        String stream = "{\"live_stream_id\":7,\"actor_info\":{\"user_id\":20002,\"user_name\":\"安然\",\"chatdiamonds_cost\":80}}";
        // Simulates an incoming call; the app starts the call screen from the application context.
        AVChatData data = AVChatManager.getInstance().peerCall("20002", AVChatType.VIDEO, stream);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyVideoChatActivity chat = Robolectric.buildActivity(MyVideoChatActivity.class, intent).setup().get();
        assertEquals("安然", text(chat.getWindow().getDecorView(), R.id.actor_name));
        chat.findViewById(R.id.ivReceive).performClick();
        // Answering makes the incoming call's id the current one.
        assertEquals(data.getChatId(), AVChatManager.getInstance().getCurrentChatId());
        assertEquals(View.GONE, chat.findViewById(R.id.ivReceive).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.llBottomLayout).getVisibility());
        chat.findViewById(R.id.ivAttention).performClick();
        awaitToast("已关注");
        // Reads the followed-actors list from the server and checks that the caller is its first
        // entry.
        assertEquals(20002, MeTabTest.api("member/actor_list_auth?search_type=1&page_index=1&page_size=10", null)
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getInt("actor_id"));

        AVChatManager.getInstance().peerCall("20003", AVChatType.VIDEO, stream); // a second call while in this one: refused
        // Drains every intent started so far and asserts that none of them is a second call
        // screen.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue(i.getComponent() == null || !i.getComponent().getClassName().equals(MyVideoChatActivity.class.getName()));
        }
    }

    @Test
    public void aReportNeedsAReasonAndCarriesItsPictures() throws Exception {
        guest();
        // A real 20x20 PNG, so the app has something to decode and compress.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("actor_id", 20001L);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        report.findViewById(R.id.tvSubmit).performClick();
        // Submitting with no reason selected is refused.
        awaitToast("请选择举报内容");

        // Presets what the picker returns, so tapping the add button yields this file.
        GalleryFinal.setPickedPhotos(Collections.singletonList(picture.getPath()));
        report.findViewById(R.id.ivAddPic).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the gallery hands the picture back
        // The picked picture appears as the only cell in the picture grid.
        assertEquals(1, ((android.widget.GridView) report.findViewById(R.id.gridview)).getAdapter().getCount());
        ViewGroup reasons = report.findViewById(R.id.listview);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 2000);
        // Selects the second reason through its llItem row, which is the view that takes the
        // click.
        reasons.getChildAt(1).findViewById(R.id.llItem).performClick();
        report.findViewById(R.id.tvSubmit).performClick();
        awaitToast("举报成功");
        // the server serves back the picture as the app compressed and sent it
        File sent = ImageHelper.getBitmapToFile(ImageHelper.decodeScaleImage(picture.getPath(), 200, 200), "sent");
        String path = UserState.lastReport(server).get("image_paths").getAsString();
        // The first character of the stored path is dropped so it joins server.url(), which the
        // other requests also use with no leading slash.
        try (InputStream in = new URL(server.url() + path.substring(1)).openStream()) {
            assertArrayEquals(Files.readAllBytes(sent.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void makeMoneySharesTheMembersInvitation() throws Exception {
        guest();
        MakeMoneyActivity m = Robolectric.buildActivity(MakeMoneyActivity.class).setup().get();
        // The amount field is filled only after the server's reply.
        await(() -> !text(m.getWindow().getDecorView(), R.id.tvAmount).isEmpty());
        m.findViewById(R.id.tvShare).performClick();
        // The shared link carries channel= followed by the guest's user id.
        assertTrue(ShareConfig.Share.shareLink.contains("channel=" + BaseUser.getInstance().getUser_id(m)));
    }
}
