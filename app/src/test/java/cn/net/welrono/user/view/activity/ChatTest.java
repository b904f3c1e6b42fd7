/*
 * Exercises text chat, gifts sent in chat, the conversation list and IM pushes through the real
 * activities, pointed at the stub server through the api.uri system property. signedIn waits for
 * guest registration and logs in to the IM service, and every test calls it first. push imitates a
 * server push by sending a custom notification to the guest's own IM account, then runs the main
 * looper, so assertions can follow it directly. open builds a chat screen with user_id and
 * user_name extras. api places orders with the guest's token, which the tests then mark paid on
 * the server.
 */
package cn.net.welrono.user.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.R;
import cn.net.welrono.user.UserApp;
import cn.net.welrono.user.common.LoginSever;
import cn.net.welrono.user.view.WatchErrorDialog;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import dbmodels.DBMessage;
import models.Message;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Text chat, gifts in chat, the conversation list, IM messages pushed to the app. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The actor used as the chat partner, 小雨 in the stub data.
     */
    private static final long ACTOR = 20001;

    @BeforeClass
    public static void server() throws Exception {
        // set again: a test class run before may have cleared the setting of the sandbox's server
        System.setProperty("api.uri", UserApp.startServer().url());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The guest account is registered and logged in to the IM service (the app's own login path). */
    private static void signedIn() throws Exception {
        // Registration is done once the access token is stored.
        UserApp.waitFor("guest registration", () -> !TextUtils.isEmpty(ClientUser.getInstance().getAcctoken(app())));
        LoginSever.doLogin(app());
        // Runs the login callbacks that were posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    /** Stands for the server pushing a message to this user through the IM service. */
    private static void push(String messageJson) {
        CustomNotification notification = new CustomNotification();
        // Addressed to the guest's own IM account, so the app receives the content as an incoming
        // push.
        notification.setSessionId(ClientUser.getInstance().getAccid(app()));
        notification.setContent(messageJson);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
        ShadowLooper.idleMainLooper();
    }

    private static String chat(long from, String name, String text, String date) {
        // Builds a text message of chat type 1 from the sender to the current user. Values are
        // spliced in unescaped, so text containing quotes would break the JSON.
        return "{\"message_type_group_id\":1,\"message_type_id\":1,\"chat_type_id\":1,\"sender_user_id\":" + from
                + ",\"sender_user_name\":\"" + name + "\",\"receiver_user_id\":" + ClientUser.getInstance().getUser_id(app())
                + ",\"sub_title\":\"" + text + "\",\"date_created\":\"" + date + "\"}";
    }

    private static <T extends Activity> T open(Class<T> screen, long userId, String name) {
        Bundle extras = new Bundle();
        extras.putLong("user_id", userId);
        extras.putString("user_name", name);
        return Robolectric.buildActivity(screen, new Intent(app(), screen).putExtras(extras)).setup().get();
    }

    private static String rowText(ListView list, int position) {
        // Shows the stored DBMessage's text rather than a rendered view, so no layout pass is
        // needed.
        return ((DBMessage) list.getAdapter().getItem(position)).sub_title;
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.base_chat_input)).setText(text);
        chat.findViewById(R.id.base_chat_send).performClick();
    }

    @Test
    public void textWithCustomerServiceIsSentStoredAndShownInOrder() throws Exception {
        signedIn();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // Opens the message tab, where llContact is the customer service entry.
        main.findViewById(R.id.tab_message).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.llContact).performClick();
        UserChatActivity chat = Robolectric.buildActivity(UserChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = chat.findViewById(R.id.chat_listview);
        // The customer service chat hides the video call and QQ/WeChat buttons.
        assertEquals(View.GONE, chat.findViewById(R.id.base_chat_video).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.ivQQWechat).getVisibility());

        send(chat, "你好，在吗");
        UserApp.waitFor("message sent", () -> list.getAdapter().getCount() == 1);
        List<JsonObject> sent = UserApp.startServer().store.messages;
        JsonObject last = sent.get(sent.size() - 1);
        // Customer service is user 365 on the server.
        assertEquals(365, last.get("receiver_user_id").getAsLong());
        assertEquals("你好，在吗", last.get("sub_title").getAsString());
        assertEquals("", ((EditText) chat.findViewById(R.id.base_chat_input)).getText().toString());
        push(chat(365, "客服", "您好，请问有什么可以帮您", "2030-01-01 10:00"));
        // The pushed reply is appended after the sent message as soon as push has idled the
        // looper.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("你好，在吗", rowText(list, 0));
        assertEquals("您好，请问有什么可以帮您", rowText(list, 1));

        // Pausing and resuming the home screen reloads the conversation list.
        home.pause().resume();
        RecyclerView rows = main.findViewById(R.id.rlvMessageList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("客服", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("您好，请问有什么可以帮您", ((TextView) row.findViewById(R.id.base_msg_content)).getText().toString());
        // The reply was read while its chat was open, so the unread badge stays hidden.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.base_msg_unread).getVisibility());
    }

    @Test
    public void emptyTextIsNotSentAndActorsNeedMembership() throws Exception {
        signedIn();
        UserChatActivity chat = open(UserChatActivity.class, ACTOR, "小雨");
        // The whitespace-only text must not be sent. The text sent next goes to an actor and
        // triggers the membership check.
        send(chat, "   ");
        send(chat, "你好");
        UserApp.waitFor("membership answer", () -> ShadowDialog.getLatestDialog() != null);
        // Gives any second dialog time to appear, so the count below proves the blank text raised
        // none.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(chat.getString(R.string.not_member_dialog), ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        // The refused message is not stored in the list.
        assertEquals(0, ((ListView) chat.findViewById(R.id.chat_listview)).getAdapter().getCount());
    }

    @Test
    public void giftNeedsMembershipIsChargedByTheServerAndShortDiamondsOpenTheChargePrompt() throws Exception {
        signedIn();
        UserChatActivity chat = open(UserChatActivity.class, ACTOR, "小雨");
        chat.findViewById(R.id.base_chat_gift).performClick();
        UserApp.waitFor("gift list", () -> shadowOf(app()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        GridView grid = popup.getContentView().findViewById(R.id.gridview);
        TextView balance = popup.getContentView().findViewById(R.id.tvTotalZuan);
        // A new guest starts with a balance of 0.
        assertEquals("0", balance.getText().toString());

        // getView builds a row directly, so the click works without laying out the grid.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.rlGiftItem).performClick();
        UserApp.waitFor("membership answer", () -> ShadowDialog.getLatestDialog() instanceof WatchErrorDialog);
        Dialog notMember = ShadowDialog.getLatestDialog();
        assertEquals(chat.getString(R.string.not_member_dialog), ((TextView) notMember.findViewById(R.id.tvContent)).getText().toString());
        notMember.dismiss();

        // Buys and pays membership package 1, so the next gift fails on diamonds rather than
        // membership.
        JSONObject member = api("topup/trade_topup", "{\"topup_type_id\":112,\"payment_type_id\":1,\"package_id\":1}");
        UserApp.startServer().payTopup(member.getJSONObject("data").getLong("topup_id"));
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.rlGiftItem).performClick();
        // Waits for a WatchErrorDialog other than the dismissed not-member one.
        UserApp.waitFor("diamonds answer", () -> ShadowDialog.getLatestDialog() instanceof WatchErrorDialog && ShadowDialog.getLatestDialog() != notMember);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(chat.getString(R.string.no_diamonds_dialog), ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        // The charge button in the no-diamonds dialog opens the diamond top-up screen.
        dialog.findViewById(R.id.tvCharge).performClick();
        assertEquals(RechargeZuanActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        JSONObject order = api("topup/trade_topup", "{\"topup_type_id\":111,\"payment_type_id\":1,\"package_id\":1}");
        UserApp.startServer().payTopup(order.getJSONObject("data").getLong("topup_id"));
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.rlGiftItem).performClick();
        ListView list = chat.findViewById(R.id.chat_listview);
        UserApp.waitFor("gift message", () -> list.getAdapter().getCount() == 1);
        // The balance label shows the balance the server reports after charging for the gift.
        assertEquals("50", balance.getText().toString());
        // The gift is stored as a chat message of type 6 and is not marked as failed.
        assertEquals(6, ((DBMessage) list.getAdapter().getItem(0)).chat_type_id);
        assertFalse(((DBMessage) list.getAdapter().getItem(0)).failed);

        // the back key closes the panel and brings the input bar back
        View bar = chat.findViewById(R.id.base_chat_bottom);
        // The input bar stays hidden while the gift panel is open.
        assertEquals(View.GONE, bar.getVisibility());
        View panel = popup.getContentView().getRootView();
        // A down event followed by an up event on the panel's root view forms the back press.
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(popup.isShowing());
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    /**
     * Posts JSON to the stub server with the guest's token and returns the parsed reply body,
     * using a new OkHttp client for each call.
     */
    private static JSONObject api(String path, String json) throws Exception {
        Request request = new Request.Builder().url(UserApp.startServer().url() + path)
                .header("Authorization", ClientUser.getInstance().getAccess_token(app()))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    @Test
    public void conversationsListUnreadCountsAndOpenTheChat() throws Exception {
        signedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three pushes from two senders produce two rows. The newest sender's row comes first,
        // showing its last text and 2 unread messages.
        push(chat(20002, "安然", "在忙吗", "2030-01-01 09:00"));
        push(chat(ACTOR, "小雨", "嗨", "2030-01-01 10:00"));
        push(chat(ACTOR, "小雨", "晚上好", "2030-01-01 10:05"));
        main.findViewById(R.id.tab_message).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = main.findViewById(R.id.rlvMessageList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("晚上好", ((TextView) first.findViewById(R.id.base_msg_content)).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.base_msg_unread)).getText().toString());

        // A long click opens a dialog, which is dismissed below. The tab badge shows the total of
        // 3 unread messages.
        first.performLongClick();
        TextView badge = main.findViewById(R.id.tv_unread);
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        first.performClick();
        // Tapping the row opens that sender's chat, with user_id set to ACTOR.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(UserChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ACTOR, opened.getLongExtra("user_id", 0));
    }

    @Test
    public void pushedInvitationOpensTheCallDialogAndMembershipPushUpdatesTheMemberType() throws Exception {
        signedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An invitation of chat type 8 whose ext field is a JSON string carrying the actor's id
        // and name.
        String invite = "{\"message_type_group_id\":1,\"message_type_id\":1,\"chat_type_id\":8,\"sender_user_id\":" + ACTOR
                + ",\"sub_title\":\"邀请你视频聊天\",\"ext\":\"{\\\"user_id\\\":" + ACTOR + ",\\\"user_name\\\":\\\"小雨\\\"}\"}";
        push(invite);
        // The home screen opens the call dialog, passing the whole message as a serializable
        // extra.
        Intent dialog = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(8, ((Message) dialog.getSerializableExtra("message")).getChat_type_id());

        RechargeZuanActivity recharge = Robolectric.buildActivity(RechargeZuanActivity.class).setup().get();
        // The same invitation, pushed while the recharge screen is open, starts nothing from that
        // screen.
        push(invite);
        assertNull(shadowOf(recharge).getNextStartedActivity());

        // A group 2, type 1433 push carries a new member_type_id, which the app stores for the
        // user.
        push("{\"message_type_group_id\":2,\"message_type_id\":1433,\"ext\":\"{\\\"member_type_id\\\":2}\"}");
        assertEquals(2, ClientUser.getInstance().getMember_type_id(app()));
    }
}
