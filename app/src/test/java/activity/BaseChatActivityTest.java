/*
 * Stores three incoming messages for logged-in user 7 through MessageHelper, then opens a chat
 * with user 20. It checks that only user 20's two messages are listed, and that opening the chat
 * resets user 20's unread count while user 21's stays at one. It also checks that clicking the
 * text of the second listed message reaches onInvited with user 20.
 */
package activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import cn.net.welrono.R;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import dbmodels.DBMessageList;
import dbmodels.DBMessageList_Table;

import library.MessageHelper;

import models.BaseUser;
import models.Message;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A chat shows its own conversation only, marks it read, and an invitation in it can be accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseChatActivityTest {

    /**
     * Records the id passed to onInvited instead of acting on it, so the test can read it after
     * the click.
     */
    public static class Chat extends BaseChatActivity {
        long invitedBy;

        @Override
        public void onInvited(long targetId) {
            invitedBy = targetId;
        }
    }

    private static void receive(Application app, long from, int chatType) {
        // Receiver id 7 matches the user saved as logged in, so each message is filed under that
        // user with its sender as the target.
        MessageHelper.saveDBMessage(app, new Gson().fromJson("{\"sender_user_id\":" + from + ",\"receiver_user_id\":7,"
                + "\"chat_type_id\":" + chatType + ",\"sub_title\":\"hi\"}", Message.class));
    }

    private static int unread(long target) {
        // Expects a message-list row for the pair (7, target); if querySingle found none, reading
        // unread_count would throw a NullPointerException.
        return SQLite.select().from(DBMessageList.class).where(DBMessageList_Table.login_user_id.eq(7L),
                DBMessageList_Table.target_user_id.eq(target)).querySingle().unread_count;
    }

    @Test
    public void opensOneConversationAsRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The database must be set up before the first save in receive.
        FlowManager.init(app);
        BaseUser.getInstance().saveUser(app, new JSONObject("{\"user_id\":7}"));
        receive(app, 20, 1);
        receive(app, 21, 1);
        receive(app, 20, 8);

        Bundle extras = new Bundle();
        extras.putLong("user_id", 20);
        extras.putString("user_name", "A");
        Chat chat = Robolectric.buildActivity(Chat.class, new Intent(app, Chat.class).putExtras(extras)).setup().get();

        assertEquals(2, chat.chatAdapter.getCount());
        assertEquals(0, unread(20));
        assertEquals(1, unread(21));
        chat.chatAdapter.getView(1, null, chat.chat_listview).findViewById(R.id.base_chat_left_text).performClick();
        assertEquals(20, chat.invitedBy);
    }
}
