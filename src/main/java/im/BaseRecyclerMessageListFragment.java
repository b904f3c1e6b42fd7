/*
 * Shows the current user's DBMessageList rows through a BaseQuickAdapter, which gets a fresh query
 * result on each refresh. initView builds the adapter and wires both click types. initData and
 * every onResume call refresh, which does nothing until the adapter exists. A tap clears the
 * unread count and opens the chat class. A long press asks for confirmation, then deletes the
 * conversation's DBMessage rows and the row.
 */
package im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.welrono.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import dbmodels.DBMessage;
import dbmodels.DBMessageList;
import dbmodels.DBMessageList_Table;
import dbmodels.DBMessage_Table;

import java.util.ArrayList;

import library.GlideHelper;

import models.BaseUser;

import mvp.BaseLazyFragment;

/**
 * The logged-in user's conversations kept on the device, newest first, in a RecyclerView hosted by
 * an activity of type T. A tap opens the chat screen set with setBaseMessageActivityClass; a long
 * press offers to delete the conversation. The list is read again each time it becomes visible.
 */
public abstract class BaseRecyclerMessageListFragment<T extends Activity> extends BaseLazyFragment
        implements BaseQuickAdapter.OnItemLongClickListener {
    protected TextView mTopTitle;
    protected LinearLayout llTopBar;
    protected RecyclerView rlvMessageList;
    private ConversationAdapter adapter;
    private Class<? extends Activity> chatActivityClass;

    @Override
    protected int getLayoutId() {
        return R.layout.base_recycler_message_list_fragment;
    }

    @Override
    public View initViews() {
        // The superclass supplies the view; the three fields are looked up in it.
        View view = super.initViews();
        mTopTitle = view.findViewById(R.id.mTopTitle);
        llTopBar = view.findViewById(R.id.llTopBar);
        rlvMessageList = view.findViewById(R.id.rlvMessageList);
        return view;
    }

    @Override
    protected void initView() {
        adapter = new ConversationAdapter();
        // Uses a vertical list, the LinearLayoutManager default.
        rlvMessageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvMessageList.setAdapter(adapter);
        // getItem reads the adapter's current data, so the row opened is the one shown at that
        // position.
        adapter.setOnItemClickListener((a, v, position) -> openChat(adapter.getItem(position)));
        adapter.setOnItemLongClickListener(this);
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        // Skips any call that comes before initView has built the adapter.
        if (adapter == null) {
            return;
        }
        // Each query result goes in as a new ArrayList, and false in orderBy puts the newest
        // conversation first.
        adapter.setNewData(new ArrayList<>(SQLite.select().from(DBMessageList.class)
                .where(DBMessageList_Table.login_user_id.eq(BaseUser.getInstance().getUser_id(getActivity())))
                .orderBy(DBMessageList_Table.date_created, false)
                .queryList()));
    }

    /**
     * Without a class set, taps only clear the unread count.
     */
    public void setBaseMessageActivityClass(Class<? extends Activity> chatActivity) {
        chatActivityClass = chatActivity;
    }

    private void openChat(DBMessageList row) {
        // The unread count is cleared and saved even when no chat class is set.
        row.unread_count = 0;
        row.save();
        if (chatActivityClass == null) {
            return;
        }
        // The chat screen is given the other user's id, name and picture path.
        Bundle bundle = new Bundle();
        bundle.putLong("user_id", row.target_user_id);
        bundle.putString("user_name", row.target_user_name);
        bundle.putString("head_image_path", row.target_head_image_path);
        startActivity(new Intent(getActivity(), chatActivityClass).putExtras(bundle));
    }

    /** Asks whether to delete the pressed conversation with its messages. */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter a, View view, int position) {
        final DBMessageList row = adapter.getItem(position);
        new AlertDialog.Builder(getActivity())
                .setMessage("删除与" + row.target_user_name + "的聊天记录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> {
                    // Messages between the two users go first, then the conversation row.
                    SQLite.delete(DBMessage.class).where(DBMessage_Table.login_user_id.eq(row.login_user_id),
                            DBMessage_Table.target_user_id.eq(row.target_user_id)).execute();
                    row.delete();
                    // The refresh requeries, so the deleted row leaves the list.
                    refresh();
                })
                .show();
        // Returning true consumes the long press.
        return true;
    }

    private static class ConversationAdapter extends BaseQuickAdapter<DBMessageList, BaseViewHolder> {
        ConversationAdapter() {
            // The adapter starts empty; refresh fills it.
            super(R.layout.base_message_list_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, DBMessageList row) {
            helper.setText(R.id.tv_title, row.target_user_name)
                    .setText(R.id.base_msg_content, row.sub_title)
                    .setText(R.id.base_msg_time, row.date_created)
                    .setText(R.id.base_msg_unread, String.valueOf(row.unread_count));
            // INVISIBLE keeps the row layout steady when nothing is unread.
            helper.getView(R.id.base_msg_unread).setVisibility(row.unread_count > 0 ? View.VISIBLE : View.INVISIBLE);
            // The other user's picture is loaded into headImage through GlideHelper.
            GlideHelper.getInstance().LoadContextCircleBitmap(mContext, row.target_head_image_path,
                    helper.getView(R.id.headImage), 0, 0);
        }
    }
}
