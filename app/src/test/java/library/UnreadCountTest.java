package library;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import dbmodels.DBMessageList;
import dbmodels.DBMessageList_Table;

import models.BaseUser;
import models.Message;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The unread badge: messages stored as LiveStreamLogic stores them, summed as MessageFragment sums them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnreadCountTest {

    private static Message message(long from, long to) {
        return new Gson().fromJson("{\"sender_user_id\":" + from + ",\"receiver_user_id\":" + to + ",\"sub_title\":\"hi\"}", Message.class);
    }

    private static long unread(long loginUserId) {
        return SQLite.select(Method.sum(DBMessageList_Table.unread_count)).from(DBMessageList.class)
                .where(DBMessageList_Table.unread_count.greaterThan(0), DBMessageList_Table.login_user_id.eq(loginUserId))
                .count();
    }

    @Test
    public void unreadSumCountsOnlyIncomingMessagesOfTheLoginUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(app);
        assertEquals(0, unread(7));

        BaseUser.getInstance().saveUser(app, new JSONObject("{\"user_id\":7}"));
        MessageHelper.saveDBMessage(app, message(20, 7));
        MessageHelper.saveDBMessage(app, message(20, 7));
        MessageHelper.saveDBMessage(app, message(21, 7));
        MessageHelper.saveDBMessage(app, message(7, 22)); // sent by the user: not unread
        BaseUser.getInstance().saveUser(app, new JSONObject("{\"user_id\":8}"));
        MessageHelper.saveDBMessage(app, message(20, 8));

        assertEquals(3, unread(7));
        assertEquals(1, unread(8));
        assertEquals(4, SQLite.select().from(DBMessageList.class).count()); // one row per conversation
    }
}
