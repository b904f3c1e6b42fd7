package library;

import activity.BaseActivity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import dbmodels.DBMessage;
import dbmodels.DBMessageList;
import dbmodels.DBMessageList_Table;

import models.BaseUser;
import models.Message;

/**
 * The messages kept on the device (dbmodels): each message, and one conversation row per other
 * user with the last message and the unread count. It also receives the messages the IM service
 * delivers to the logged-in account (JSON of models.Message in a custom notification): a chat
 * message is stored, and each message goes to the top activity's onMessageReceived with what = 1.
 */
public class MessageHelper {
    private static Context appContext;
    private static final Observer<CustomNotification> RECEIVER = notification -> receive(notification.getContent());

    /** Starts listening for IM messages (once per process; MainApplication calls it). */
    public static void startReceiveMessage(Context context) {
        if (appContext == null) {
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(RECEIVER, true);
        }
        appContext = context.getApplicationContext();
    }

    private static void receive(String json) {
        Message message;
        try {
            message = new Gson().fromJson(json, Message.class);
        } catch (JsonParseException e) {
            return;
        }
        if (message == null) {
            return;
        }
        if (message.getMessage_type_group_id() == 1) {
            saveDBMessage(appContext, message);
        }
        Activity top = ActivityHelper.getInstance().getTopActivity();
        if (top instanceof BaseActivity && !top.isFinishing()) {
            ((BaseActivity) top).onMessageReceived(message, 1);
        }
    }

    /**
     * Stores a message from the server for the logged-in user and brings its conversation up to
     * date; a message from the other side counts as unread.
     */
    public static void saveDBMessage(Context context, Message message) {
        Gson gson = new Gson();
        DBMessage dbMessage = gson.fromJson(gson.toJson(message), DBMessage.class);
        long loginUserId = BaseUser.getInstance().getUser_id(context);
        boolean incoming = dbMessage.sender_user_id != loginUserId;
        dbMessage.login_user_id = loginUserId;
        if (dbMessage.target_user_id == 0) {
            dbMessage.target_user_id = incoming ? dbMessage.sender_user_id : dbMessage.receiver_user_id;
        }
        if (TextUtils.isEmpty(dbMessage.date_created)) {
            dbMessage.date_created = DateHelper.longToDate(System.currentTimeMillis());
        }
        dbMessage.save();

        DBMessageList conversation = SQLite.select().from(DBMessageList.class)
                .where(DBMessageList_Table.login_user_id.eq(loginUserId), DBMessageList_Table.target_user_id.eq(dbMessage.target_user_id))
                .querySingle();
        if (conversation == null) {
            conversation = new DBMessageList();
            conversation.login_user_id = loginUserId;
            conversation.target_user_id = dbMessage.target_user_id;
        }
        if (incoming) {
            conversation.target_user_name = dbMessage.sender_user_name;
            conversation.target_head_image_path = dbMessage.sender_head_image_path;
            conversation.unread_count++;
        } else if (conversation.target_user_name == null) {
            conversation.target_user_name = dbMessage.title;
        }
        conversation.sub_title = dbMessage.sub_title;
        conversation.date_created = dbMessage.date_created;
        conversation.save();
    }

    /** Stores a message the user sent (its conversation row is kept by the chat screen). */
    public static void saveSendMessage(DBMessage message) {
        message.save();
    }

    /** Drops the message notifications shown for the user who is logging out. */
    public static void stopReceiveMessage(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
