/*
 * Reads the current user's DBMessageList rows into conversations, which the inner adapter draws
 * through the overridable onItemCreate. refresh reruns the query on every onResume and after a
 * delete, so changes made in the chat screen show on return. A tap clears the row's unread count
 * before opening the chat. A long press deletes the conversation's DBMessage rows and then the row
 * itself.
 */
package fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.net.welrono.R;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import dbmodels.DBMessage;
import dbmodels.DBMessageList;
import dbmodels.DBMessageList_Table;
import dbmodels.DBMessage_Table;

import java.util.ArrayList;
import java.util.List;

import models.BaseUser;

/**
 * The logged-in user's conversations kept on the device, newest first. A tap opens the chat
 * screen set with setBaseMessageActivityClass; a long press offers to delete the conversation.
 */
public class BaseMessageListFragment extends BaseFragment {
    protected TextView topTextView;
    protected ListView listview;
    protected LinearLayout llTopBar;
    /**
     * The adapter and the click handlers all index this one list, so a position means the same row
     * in each.
     */
    private final List<DBMessageList> conversations = new ArrayList<>();
    private BaseAdapter adapter;
    private Class<? extends Activity> chatActivityClass;

    @Override
    public View initViews() {
        View view = View.inflate(getActivity(), R.layout.base_message_list_fragment, null);
        topTextView = view.findViewById(R.id.topTextView);
        listview = view.findViewById(R.id.listview);
        llTopBar = view.findViewById(R.id.llTopBar);
        adapter = new ConversationAdapter();
        listview.setAdapter(adapter);
        listview.setOnItemClickListener((parent, v, position, id) -> onItemClick(conversations.get(position)));
        listview.setOnItemLongClickListener((parent, v, position, id) -> {
            confirmDelete(conversations.get(position));
            // Returning true consumes the long press so that no click follows it.
            return true;
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads on each return to the screen, for example after the chat has changed unread
        // counts.
        refresh();
    }

    private void refresh() {
        // The list is refilled in place rather than replaced, since the adapter and the listeners
        // read this same object.
        conversations.clear();
        conversations.addAll(SQLite.select().from(DBMessageList.class)
                .where(DBMessageList_Table.login_user_id.eq(BaseUser.getInstance().getUser_id(getActivity())))
                .orderBy(DBMessageList_Table.date_created, false)
                .queryList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Without a class set, taps only clear the unread count.
     */
    public void setBaseMessageActivityClass(Class<? extends Activity> chatActivity) {
        chatActivityClass = chatActivity;
    }

    /** Binds a row; the base shows the name, the last message, its time and the unread count. */
    public void onItemCreate(View itemView, DBMessageList row) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(row.target_user_name);
        ((TextView) itemView.findViewById(R.id.base_msg_content)).setText(row.sub_title);
        ((TextView) itemView.findViewById(R.id.base_msg_time)).setText(row.date_created);
        TextView unread = itemView.findViewById(R.id.base_msg_unread);
        unread.setText(String.valueOf(row.unread_count));
        // INVISIBLE rather than GONE keeps the row layout the same whether or not a count shows.
        unread.setVisibility(row.unread_count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /** Opens the chat with the conversation's user; its messages count as read from now on. */
    public void onItemClick(DBMessageList row) {
        // The unread count is reset and saved even when no chat screen is set.
        row.unread_count = 0;
        row.save();
        if (chatActivityClass == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("user_id", row.target_user_id);
        bundle.putString("user_name", row.target_user_name);
        bundle.putString("head_image_path", row.target_head_image_path);
        startActivity(new Intent(getActivity(), chatActivityClass).putExtras(bundle));
    }

    /** Called after a conversation was deleted. */
    public void onItemDelete() {
    }

    private void confirmDelete(final DBMessageList row) {
        new AlertDialog.Builder(getActivity())
                .setMessage("删除与" + row.target_user_name + "的聊天记录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> {
                    // Messages go first, matched on both user ids, then the conversation row.
                    SQLite.delete(DBMessage.class).where(DBMessage_Table.login_user_id.eq(row.login_user_id),
                            DBMessage_Table.target_user_id.eq(row.target_user_id)).execute();
                    row.delete();
                    // Requeries so the deleted row leaves the list.
                    refresh();
                    // Runs after the list has already been refreshed.
                    onItemDelete();
                })
                .show();
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids do not stay with a row across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row view is rebound rather than inflated again.
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.base_message_list_item, null);
            }
            onItemCreate(view, conversations.get(position));
            return view;
        }
    }
}
