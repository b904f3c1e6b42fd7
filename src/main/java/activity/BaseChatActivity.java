/*
 * Builds a chat screen from the intent extras and the on-device DBFlow tables. onCreate wires the
 * views and loads the stored messages into messageList, which the adapter reads directly.
 * loadMessages re-queries the rows of the logged-in user and the partner, oldest id first, and
 * clears the unread count; onMessageReceived simply runs it again. A send posts to the server, and
 * only on success stores a local copy and rewrites the conversation row. Subclasses take part by
 * implementing the optional listener interfaces, which are checked with instanceof when the event
 * happens.
 */
package activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import api.BaseResponseCallback;
import api.HttpHelper;

import cn.net.welrono.R;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import constant.Constant;

import dbmodels.DBMessage;
import dbmodels.DBMessageList;
import dbmodels.DBMessageList_Table;
import dbmodels.DBMessage_Table;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import library.DateHelper;
import library.GlideHelper;
import library.MessageHelper;
import library.ToastHelper;

import models.BaseResponse;
import models.BaseUser;
import models.Message;

/**
 * One-to-one chat with the user given by the extras user_id (long), user_name and
 * head_image_path. It shows the conversation kept on the device, sends text through
 * POST /member/send_message and keeps the conversation row (last message, unread count) up to
 * date. The buttons and send results go to the subclass if it implements the listeners.
 */
public abstract class BaseChatActivity extends BaseActivity {

    /**
     * The video and gift buttons call onClickVideo with user_id or onClickGift only when the
     * activity implements this; otherwise the taps do nothing.
     */
    public interface onFoloatButtonListener {
        void onClickHead(long userId);

        void onClickVideo(long actorId);

        void onClickGift();
    }

    /**
     * When implemented, send results go here instead of the default failure toast.
     */
    public interface onSendContentListener {
        void onSendContentFail(int code, String message);

        void onSendContentSuccess();
    }

    /** chat_type_id of an invitation to a video call */
    private static final int CHAT_TYPE_INVITE = 8;

    /**
     * Stays 0 when the extras are missing, since Bundle.getLong also returns 0 for an absent key.
     */
    protected long user_id;
    protected String user_name;
    private String head_image_path;
    protected BaseUser baseUser;
    protected View videoChatButton, giftButton, ivQQWechat;
    protected TextView tv_top;
    protected ListView chat_listview;
    /**
     * Shared with ChatAdapter, which draws straight from it; it is refilled in place so the
     * adapter keeps the same list.
     */
    protected List<DBMessage> messageList = new ArrayList<>();
    protected BaseAdapter chatAdapter;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_chat_activity);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            user_id = extras.getLong("user_id");
            user_name = extras.getString("user_name");
            head_image_path = extras.getString("head_image_path");
        }
        baseUser = BaseUser.getInstance();

        tv_top = findViewById(R.id.tv_top);
        tv_top.setText(user_name);
        videoChatButton = findViewById(R.id.base_chat_video);
        giftButton = findViewById(R.id.base_chat_gift);
        ivQQWechat = findViewById(R.id.ivQQWechat);
        chat_listview = findViewById(R.id.chat_listview);
        etContent = findViewById(R.id.base_chat_input);
        // The adapter must exist before loadMessages, which notifies it and scrolls the list.
        chatAdapter = new ChatAdapter();
        chat_listview.setAdapter(chatAdapter);

        findViewById(R.id.base_chat_back).setOnClickListener(v -> finish());
        findViewById(R.id.base_chat_send).setOnClickListener(v -> sendContent());
        videoChatButton.setOnClickListener(v -> {
            if (this instanceof onFoloatButtonListener) {
                ((onFoloatButtonListener) this).onClickVideo(user_id);
            }
        });
        giftButton.setOnClickListener(v -> {
            if (this instanceof onFoloatButtonListener) {
                ((onFoloatButtonListener) this).onClickGift();
            }
        });
        loadMessages();
    }

    /** Reads this conversation from the device and marks it read. */
    private void loadMessages() {
        long loginUserId = baseUser.getUser_id(this);
        messageList.clear();
        // DBFlow's orderBy with true sorts ascending, so the oldest message comes first and the
        // newest ends up at the bottom.
        messageList.addAll(SQLite.select().from(DBMessage.class)
                .where(DBMessage_Table.login_user_id.eq(loginUserId), DBMessage_Table.target_user_id.eq(user_id))
                .orderBy(DBMessage_Table.id, true)
                .queryList());
        chatAdapter.notifyDataSetChanged();
        // Scrolls to the last message.
        chat_listview.setSelection(chatAdapter.getCount() - 1);
        DBMessageList conversation = findConversation();
        // The row is saved only when it actually had unread messages.
        if (conversation != null && conversation.unread_count != 0) {
            conversation.unread_count = 0;
            conversation.save();
        }
    }

    private DBMessageList findConversation() {
        // querySingle yields null when this pair has no conversation row yet.
        return SQLite.select().from(DBMessageList.class)
                .where(DBMessageList_Table.login_user_id.eq(baseUser.getUser_id(this)), DBMessageList_Table.target_user_id.eq(user_id))
                .querySingle();
    }

    /** A new message was stored: show the conversation again. */
    @Override
    public void onMessageReceived(Message message, int what) {
        super.onMessageReceived(message, what);
        // Reloads the whole conversation from the database rather than adding the one message, so
        // it picks up whatever was stored.
        loadMessages();
    }

    private void sendContent() {
        // Trimmed first, so input of only spaces sends nothing.
        final String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("receiver_user_id", user_id);
        params.put("content", content);
        HttpHelper.post(this, Constant.Token.Login, "/member/send_message", params, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The input is cleared only after the server accepts the message, so failed text
                // stays in the box.
                etContent.setText("");
                addSentMessage(content);
                if (BaseChatActivity.this instanceof onSendContentListener) {
                    ((onSendContentListener) BaseChatActivity.this).onSendContentSuccess();
                }
            }

            @Override
            public void onFail(BaseResponse response) {
                if (BaseChatActivity.this instanceof onSendContentListener) {
                    ((onSendContentListener) BaseChatActivity.this).onSendContentFail(response.getCode(), response.getMessage());
                } else {
                    ToastHelper.failed(BaseChatActivity.this, response.getMessage());
                }
            }
        });
    }

    private void addSentMessage(String content) {
        DBMessage message = new DBMessage();
        message.sub_title = content;
        message.title = user_name;
        message.receiver_user_id = user_id;
        message.target_user_id = user_id;
        message.sender_user_id = baseUser.getUser_id(this);
        // Stored under the sender as owner and the partner as target, so the query in loadMessages
        // finds it again.
        message.login_user_id = message.sender_user_id;
        message.sender_user_name = baseUser.getUser_name(this);
        message.sender_head_image_path = baseUser.getHead_image_path(this);
        message.message_type_group_id = 1;
        message.message_type_id = 1;
        message.chat_type_id = 1;
        message.message_status = 1;
        long now = System.currentTimeMillis();
        message.date_created = DateHelper.longToDate(now);
        // The previous time is read back at minute precision. If the last message was stored at
        // 10:05 and the send happens at 10:05:50, the gap is 50000 ms and no time label is shown;
        // at 10:06:10 it is 70000 ms and the label appears.
        Date last = messageList.isEmpty() ? null
                : DateHelper.stringToDate("yyyy-MM-dd HH:mm", messageList.get(messageList.size() - 1).date_created);
        message.show_time = last == null || now - last.getTime() >= 60 * 1000;
        // Shown at once, without waiting for a reload from the database.
        messageList.add(message);
        chatAdapter.notifyDataSetChanged();
        chat_listview.setSelection(chatAdapter.getCount() - 1);
        MessageHelper.saveSendMessage(message);
        // Runs after the add, so the conversation row takes this message as its last one.
        saveLastMessage();
    }

    /** Writes the conversation row: the other side, the last message shown, nothing unread. */
    protected void saveLastMessage() {
        DBMessageList conversation = findConversation();
        // The first message to this user creates the row, keyed by both user ids.
        if (conversation == null) {
            conversation = new DBMessageList();
            conversation.login_user_id = baseUser.getUser_id(this);
            conversation.target_user_id = user_id;
        }
        conversation.target_user_name = user_name;
        conversation.target_head_image_path = head_image_path;
        // With no messages, the previous preview and date are kept.
        if (!messageList.isEmpty()) {
            DBMessage last = messageList.get(messageList.size() - 1);
            conversation.sub_title = last.sub_title;
            conversation.date_created = last.date_created;
        }
        // The local user is looking at the chat, so nothing here counts as unread.
        conversation.unread_count = 0;
        conversation.save();
    }

    /** The user accepted the invitation of targetId (taps an invitation message). */
    public void onInvited(long targetId) {
    }

    /** An avatar in the conversation was tapped. */
    public void onClickHead(long userId) {
    }

    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Row views are reused, so getView sets every visible property and listener on each call.
     */
    private class ChatAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messageList.size();
        }

        @Override
        public Object getItem(int position) {
            return messageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.base_chat_item, parent, false);
            }
            final DBMessage message = messageList.get(position);
            // Own messages go on the right and the partner's on the left.
            boolean mine = message.sender_user_id == baseUser.getUser_id(BaseChatActivity.this);
            TextView time = view.findViewById(R.id.base_chat_time);
            time.setText(message.date_created);
            time.setVisibility(message.show_time ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.base_chat_left).setVisibility(mine ? View.GONE : View.VISIBLE);
            view.findViewById(R.id.base_chat_right).setVisibility(mine ? View.VISIBLE : View.GONE);
            TextView text = view.findViewById(mine ? R.id.base_chat_right_text : R.id.base_chat_left_text);
            ImageView head = view.findViewById(mine ? R.id.base_chat_right_head : R.id.base_chat_left_head);
            // Only a partner's message can be a video invitation; your own never becomes tappable.
            boolean invite = !mine && message.chat_type_id == CHAT_TYPE_INVITE;
            text.setText(invite ? message.sub_title + "\n点击接受视频邀请" : message.sub_title);
            // A null listener clears the one a reused view may still carry from an invitation row.
            text.setOnClickListener(invite ? v -> onInvited(message.sender_user_id) : null);
            GlideHelper.getInstance().LoadContextCircleBitmap(BaseChatActivity.this,
                    mine ? baseUser.getHead_image_path(BaseChatActivity.this) : head_image_path, head, 0, 0);
            head.setOnClickListener(v -> onClickHead(message.sender_user_id));
            return view;
        }
    }
}
