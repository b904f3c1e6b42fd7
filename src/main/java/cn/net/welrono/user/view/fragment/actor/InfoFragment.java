package cn.net.welrono.user.view.fragment.actor;

import activity.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.GenericCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.LiveStreamLogic;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.models.user.MemberActorInfo;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.CommentAdapter;
import cn.net.welrono.user.view.WatchErrorDialog;
import cn.net.welrono.user.view.WrapContentHeightViewPager;
import cn.net.welrono.user.view.activity.MakeMoneyActivity;
import cn.net.welrono.user.view.activity.RechargeMemberActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import library.SharedPreferencesHelper;
import library.ToastHelper;

public class InfoFragment extends BaseFragment implements WatchErrorDialog.DialogListener {

    private WatchErrorDialog watchErrorDialog;
    private WrapContentHeightViewPager viewPager;
    private MemberActorInfo actorDetail;
    private int pageIndex = 1;
    private CommentAdapter commentAdapter;
    private List<MemberActorInfo.CommentListBean.DataBean.ListBean> arrayList = new ArrayList<>();

    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void onViewClicked(View view) {
        switch ( view.getId() ) {
            case R.id.llMobile:
            case R.id.llQQ:
            case R.id.llWeChat:
                if ( !ClientUser.getInstance().isIs_paid(getActivity()) ) {
                    showChargeDialog();
                }
                break;
        }
    }

    TextView tvAge;
    TextView tvHeight;
    TextView tvWeight;
    TextView tvJob;
    TextView tvEmotion;
    TextView tvMobile;
    TextView tvQQ;
    TextView tvWechat;
    LinearLayout llRootView;
    RecyclerView recyclerView;
    LinearLayout llMobile;
    LinearLayout llQQ;
    LinearLayout llWeChat;

    @Override
    public View initViews() {
        View v = View.inflate(getActivity(), R.layout.fragment_detail_info, null);
        ButterKnife.inject(this, v);
        initListView();
        recyclerView.setFocusable(false);
        if ( viewPager != null ) {
            viewPager.setObjectForPosition(v, 0);//关联
        }
        return v;
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter(R.layout.actor_comment_item, arrayList);
        commentAdapter.bindToRecyclerView(recyclerView);
        commentAdapter.setEnableLoadMore(true);
        commentAdapter.openLoadAnimation();
        commentAdapter.setPreLoadNumber(2);
        commentAdapter.disableLoadMoreIfNotFullPage();
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex += 1;
                getCommentList(pageIndex);
            }
        }, recyclerView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        actorDetail = (MemberActorInfo) SharedPreferencesHelper.getObject(getActivity(), "actorInfo");
        if ( actorDetail != null ) {
            setData();
        }
    }

    private void setData() {
        tvAge.setText(String.format("%s岁", actorDetail.getInfo().getAge()));
        tvHeight.setText(String.format("%scm", actorDetail.getInfo().getHeight()));
        tvWeight.setText(String.format("%skg", actorDetail.getInfo().getWeight()));
        tvEmotion.setText(actorDetail.getInfo().getEmotional_status_name());
        tvJob.setText(actorDetail.getInfo().getProfession());
        if ( ClientUser.getInstance().isIs_paid(getActivity()) ) {
            setContactInfo(tvMobile, actorDetail.getInfo().getMobile());
            setContactInfo(tvQQ, actorDetail.getInfo().getQq());
            setContactInfo(tvWechat, actorDetail.getInfo().getWe_chat());
        } else {
            tvMobile.setText(getResources().getString(R.string.member_see));
            tvQQ.setText(getResources().getString(R.string.member_see));
            tvWechat.setText(getResources().getString(R.string.member_see));
            tvMobile.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorMain));
            tvQQ.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorMain));
            tvWechat.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorMain));
        }
        arrayList = actorDetail.getComment_list().getData().getList();
        initListView();
    }

    private void setContactInfo(TextView textView, String content) {
        if ( TextUtils.isEmpty(content) ) {
            textView.setText(getResources().getString(R.string.personal_notwrite));
        } else {
            textView.setText(content);
        }
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color87));
    }

    private void getCommentList(int pageIndex) {
        if ( getActivity() != null ) {
            long actorId = SharedPreferencesHelper.getLong(getActivity(), "actorId", 0);
            LiveStreamLogic.get_comment_list((BaseActivity) getActivity(), actorId, pageIndex, MemberActorInfo.CommentListBean.DataBean.class, new GenericCallback() {
                @Override
                public void onSuccess(Object object) {
                    MemberActorInfo.CommentListBean.DataBean commentData = (MemberActorInfo.CommentListBean.DataBean) object;
                    if ( commentAdapter != null ) {
                        if ( commentData.isLast_page() ) {
                            commentAdapter.loadMoreEnd();
                        } else {
                            commentAdapter.loadMoreComplete();
                        }
                        arrayList.addAll(commentData.getList());
                        commentAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFail(int failCode, String error_msg) {
                    if ( commentAdapter != null ) {
                        commentAdapter.loadMoreFail();
                    }
                    ToastHelper.failed(getActivity(), error_msg);
                }
            });
        }
    }

    @Override
    public void onDialogDismiss() {

    }

    @Override
    public void toCharge() {
        startActivity(new Intent(getActivity(), RechargeMemberActivity.class));
    }

    @Override
    public void toCharge(int type) {
        startActivity(new Intent(getActivity(), RechargeMemberActivity.class));
    }

    @Override
    public void toMakeMoney() {
        startActivity(new Intent(getActivity(), MakeMoneyActivity.class));
    }

    private void showChargeDialog() {
        if ( watchErrorDialog == null ) {
            watchErrorDialog = new WatchErrorDialog(getActivity(), this);
        }
        watchErrorDialog.setContent(getString(R.string.not_member_see));
        watchErrorDialog.setBtnText(getString(R.string.not_member_dialog_btn));
        watchErrorDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
