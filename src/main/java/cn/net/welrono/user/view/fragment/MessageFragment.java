package cn.net.welrono.user.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.user.R;
import cn.net.welrono.user.view.WatchErrorDialog;
import cn.net.welrono.user.view.activity.FansFollowActivity;
import cn.net.welrono.user.view.activity.MakeMoneyActivity;
import cn.net.welrono.user.view.activity.RechargeMemberActivity;
import cn.net.welrono.user.view.activity.UserChatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import configuration.Config;

import dbmodels.DBMessageList;
import dbmodels.DBMessageList_Table;

import fragment.BaseMessageListFragment;

import library.GlideCircleTransform;
import library.ImageHelper;

import models.BaseUser;

public class MessageFragment extends BaseMessageListFragment implements WatchErrorDialog.DialogListener {
    private LinearLayout llContact;
    private LinearLayout llFollow;
    private RefreshUnreadListener refreshUnreadListener;

    private MyClickListener myClickListener = new MyClickListener();

    public void setRefreshUnreadListener(RefreshUnreadListener refreshUnreadListener) {
        this.refreshUnreadListener = refreshUnreadListener;
    }

    @Override
    public View initViews() {
        View view = super.initViews();
        setBaseMessageActivityClass(UserChatActivity.class);
        topTextView.setText("消息");
        addChildView();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(listview.getLayoutParams());
        layoutParams.setMargins(0, 0, 0, ImageHelper.dp2px(getActivity(), 50));
        listview.setLayoutParams(layoutParams);
        return view;
    }

    private void addChildView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_message_top, null);
        llTopBar.addView(view);

        llContact = view.findViewById(R.id.llContact);
        llFollow = view.findViewById(R.id.llFollow);
        llContact.setOnClickListener(myClickListener);
        llFollow.setOnClickListener(myClickListener);
    }

    @Override
    public void onItemCreate(View view, DBMessageList dbMessageList) {
        super.onItemCreate(view, dbMessageList);

        ImageView headImageView = view.findViewById(R.id.headImage);
        TextView title = view.findViewById(R.id.tv_title);

        title.setText(dbMessageList.target_user_name);
        Glide.with(getContext()).load(Config.cdnUri + (dbMessageList.target_head_image_path)).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.default_head_girl).error(R.drawable.default_head_girl).transform(new GlideCircleTransform(getActivity())).into(headImageView);
    }

    @Override
    public void onItemClick(DBMessageList dbMessageList) {
        super.onItemClick(dbMessageList);
    }

    @Override
    public void onItemDelete() {
        super.onItemDelete();
        long un_read_count = SQLite.select(Method.sum(DBMessageList_Table.unread_count)).from(DBMessageList.class).where(DBMessageList_Table
                .unread_count.greaterThan(0), DBMessageList_Table.login_user_id.eq(BaseUser.getInstance().getUser_id(getActivity())))
                .count();

        if ( refreshUnreadListener != null ) {
            refreshUnreadListener.onRefreshUnRead(un_read_count);
        }
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if ( v.getId() == R.id.llContact ) {
                Intent intent = new Intent(getActivity(), UserChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("user_id", ClientConstant.Service.客服ID);
                bundle.putString("user_name", ClientConstant.Service.客服名字);
                bundle.putString("head_image_path", ClientConstant.Service.客服头像);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if ( v.getId() == R.id.llFollow ) {
                Intent intent = new Intent(getActivity(), FansFollowActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void toCharge() {
        startActivity(new Intent(getActivity(), RechargeMemberActivity.class));
    }

    @Override
    public void toCharge(int type) {

    }

    @Override
    public void toMakeMoney() {
        startActivity(new Intent(getActivity(), MakeMoneyActivity.class));
    }

    @Override
    public void onDialogDismiss() {

    }

    public interface RefreshUnreadListener {
        void onRefreshUnRead(long unread_count);
    }
}
