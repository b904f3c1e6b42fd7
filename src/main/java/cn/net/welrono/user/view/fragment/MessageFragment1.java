package cn.net.welrono.user.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.user.R;
import cn.net.welrono.user.view.activity.FansFollowActivity;
import cn.net.welrono.user.view.activity.MainActivity;
import cn.net.welrono.user.view.activity.UserChatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import dbmodels.DBMessageList;
import dbmodels.DBMessageList_Table;

import im.BaseRecyclerMessageListFragment;

import library.ImageHelper;

import models.BaseUser;

public class MessageFragment1 extends BaseRecyclerMessageListFragment<MainActivity> {

    private LinearLayout llContact;
    private LinearLayout llFollow;
    private RefreshUnreadListener refreshUnreadListener;

    public void setRefreshUnreadListener(RefreshUnreadListener refreshUnreadListener) {
        this.refreshUnreadListener = refreshUnreadListener;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        long un_read_count = SQLite.select(Method.sum(DBMessageList_Table.unread_count))
                .from(DBMessageList.class)
                .where(DBMessageList_Table
                        .unread_count.greaterThan(0), DBMessageList_Table.login_user_id
                        .eq(BaseUser.getInstance().getUser_id(getActivity())))
                .count();

        if (refreshUnreadListener != null) {
            refreshUnreadListener.onRefreshUnRead(un_read_count);
        }
        return super.onItemLongClick(adapter, view, position);
    }

    public interface RefreshUnreadListener {
        void onRefreshUnRead(long unread_count);
    }

    @Override
    protected void initView() {
        super.initView();
        setBaseMessageActivityClass(UserChatActivity.class);
        mTopTitle.setText("消息");
        addChildView();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(rlvMessageList.getLayoutParams());
        layoutParams.setMargins(0, 0, 0, ImageHelper.dp2px(getActivity(), 50));
        rlvMessageList.setLayoutParams(layoutParams);
    }

    private void addChildView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_message_top, null);
        llTopBar.addView(view);

        llContact = view.findViewById(R.id.llContact);
        llFollow = view.findViewById(R.id.llFollow);
        llContact.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), UserChatActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("user_id", ClientConstant.Service.客服ID);
            bundle.putString("user_name", ClientConstant.Service.客服名字);
            bundle.putString("head_image_path", ClientConstant.Service.客服头像);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        llFollow.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FansFollowActivity.class);
            startActivity(intent);
        });
    }

}
