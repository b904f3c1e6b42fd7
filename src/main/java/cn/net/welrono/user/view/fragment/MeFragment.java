/*
 * Shows the signed-in user's profile page: name, signature, follow and fan counts, diamond
 * balances, membership expiry, level badge, avatars and a grid of recent visitors. initViews
 * inflates and binds the layout, and every onResume requests the member detail. The success
 * callback stores it in memberDetail, fills the views through initData and copies it into
 * SharedPreferences and ClientUser. Clicks from the bound views arrive in onViewClicked and open
 * other screens by view ID. The visitor list depends on the paid flag: paid users open the visitor
 * screen, and others see a WatchErrorDialog whose callbacks lead to recharge or earning screens.
 */
package cn.net.welrono.user.view.fragment;

import activity.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.GenericCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.models.user.MemberDetail;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.MeVisitAdapter;
import cn.net.welrono.user.view.WatchErrorDialog;
import cn.net.welrono.user.view.activity.FansFollowActivity;
import cn.net.welrono.user.view.activity.LeastGuestActivity;
import cn.net.welrono.user.view.activity.LoginActivity;
import cn.net.welrono.user.view.activity.MakeMoneyActivity;
import cn.net.welrono.user.view.activity.MeDetailActivity;
import cn.net.welrono.user.view.activity.MyGradeActivity;
import cn.net.welrono.user.view.activity.MyMealActivity;
import cn.net.welrono.user.view.activity.RechargeMemberActivity;
import cn.net.welrono.user.view.activity.RechargeZuanActivity;
import cn.net.welrono.user.view.activity.SetUpActivity;
import cn.net.welrono.user.view.activity.UserEditActivity;
import cn.net.welrono.user.view.activity.UserIdentifyActivity;
import cn.net.welrono.user.view.activity.UserPrivilegeActivity;

import com.bumptech.glide.Glide;

import configuration.Config;

import fragment.BaseFragment;

import library.DecimalHelper;
import library.GlideHelper;
import library.SharedPreferencesHelper;

import models.BaseUser;

/**
 * 个人中心
 */
public class MeFragment extends BaseFragment implements WatchErrorDialog.DialogListener {

    /**
     * Package-private so MeFragment$$ViewInjector can assign them directly; they are null before
     * inject and again after onDestroyView.
     */
    TextView itplusTopText;
    ImageView ivHead;
    ImageView ivGuestHead;
    ImageView ivMemberType;
    ImageView itplus_return;
    ImageView ivRight;
    TextView tvName;
    TextView tvSign;
    TextView tvFollowNum;
    TextView tvFansNum;
    TextView tvFriendNum;
    TextView tvZuan;
    TextView tvChatZuan;
    TextView tvIsMember;
    LinearLayout llLogin;
    LinearLayout llUnLogin;
    LinearLayout llLeastGuest;
    GridView gridview;
    TextView tvShareLine;
    LinearLayout llShare;
    TextView tvGuestName;

    /**
     * Built on first need in showChargeDialog and reused afterwards.
     */
    private WatchErrorDialog watchErrorDialog;
    /**
     * Null until the first successful fetch, and later fetches replace it; judgeMember reads it
     * without a check, while the member-rights branch of onViewClicked skips when it is null.
     */
    private MemberDetail memberDetail;

    @Override
    public View initViews() {
        View view = View.inflate(getActivity(), R.layout.activity_me, null);
        ButterKnife.inject(this, view);
        itplusTopText.setText("我的");
        tvFriendNum.setVisibility(View.GONE);
        // INVISIBLE hides the back arrow but keeps its space, unlike the GONE used for the friend
        // count.
        itplus_return.setVisibility(View.INVISIBLE);
        gridview.setFocusable(false);
        // The share entry and the divider line under it both follow the boolean stored under
        // isShare: true shows them, false removes them from the layout.
        int share = SharedPreferencesHelper.getBoolean(getActivity(), "isShare") ? View.VISIBLE : View.GONE;
        llShare.setVisibility(share);
        tvShareLine.setVisibility(share);
        return view;
    }

    /**
     * Refetches on every resume, so values changed on the screens opened from here show up when
     * the user comes back.
     */
    public void onResume(){
        super.onResume();
        getMemberDetail();
    }

    /**
     * Returns early when detached because the request needs the host activity, which must be a
     * BaseActivity; a host of another type makes the cast throw, and the catch below only prints
     * it.
     */
    private void getMemberDetail() {
        try {
            if(getActivity()==null)
                return;
            MemberLogic.api_member_detail((BaseActivity) getActivity(), MemberDetail.class, new GenericCallback() {
                @Override
                public void onSuccess(Object t) {
                    memberDetail = (MemberDetail) t;
                    // The fragment may have detached while the request ran, so the activity is
                    // checked again before touching views or preferences.
                    if (getActivity() != null && memberDetail != null) {
                        initData();
                        // The detail is cached under ClientConstant.个人详情, and the member type, its name and
                        // paid flag are copied into ClientUser, so other code reads the values
                        // from this call.
                        SharedPreferencesHelper.setObject(getActivity(), memberDetail, ClientConstant.个人详情);
                        ClientUser.getInstance().setMember_type_id(memberDetail.getMember_type_id(), getActivity());
                        ClientUser.getInstance().setMember_type_name(memberDetail.getMember_type_name(), getActivity());
                        ClientUser.getInstance().setIs_paid(memberDetail.isIs_paid(), getContext());
                    }
                }


                // A failed request leaves the previous memberDetail and the labels as they were.
                @Override
                public void onFail(int errno, String errmsg) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception, such as a null view field after onDestroyView, ends the method at that step
     * and is printed, so the remaining views keep their old content.
     */
    private void initData() {
        try {
            // Logged-in users see the profile block and guests see the other one; exactly one of
            // the two is visible.
            if (ClientUser.getInstance().isNot_guest(getActivity())) {
                llLogin.setVisibility(View.VISIBLE);
                llUnLogin.setVisibility(View.GONE);
            } else {
                llLogin.setVisibility(View.GONE);
                llUnLogin.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(memberDetail.getSignature())) {
                tvSign.setText("暂无签名");
            } else {
                tvSign.setText(memberDetail.getSignature());
            }
            // tvGuestName is only written when a name exists, so an empty name leaves its earlier
            // text while tvName shows the placeholder.
            if (TextUtils.isEmpty(memberDetail.getUser_name())) {
                tvName.setText("昵称");
            } else {
                tvName.setText(memberDetail.getUser_name());
                tvGuestName.setText(memberDetail.getUser_name());
            }
            tvFollowNum.setText("关注 " + memberDetail.getAttention_count());
            tvFansNum.setText("粉丝 " + memberDetail.getFans_count());
            // Balances strictly above 10000 are shown in units of 万: 25000 gives 25000 / 10000f =
            // 2.5, which is passed to DecimalHelper.formateDecimal with 1 as its first argument
            // and gets the 万钻 suffix, while exactly 10000 stays as 10000钻.
            if (memberDetail.getDiamonds() > 10000) {
                float stoneNum = memberDetail.getDiamonds() / 10000f;
                tvZuan.setText(DecimalHelper.formateDecimal(1, stoneNum) + "万钻");
            } else {
                tvZuan.setText(memberDetail.getDiamonds() + "钻");
            }
            // The same scaling as the diamond balance, applied to the chat coin count.
            if (memberDetail.getChatcoins() > 10000) {
                float stoneNum = memberDetail.getChatcoins() / 10000f;
                tvChatZuan.setText(DecimalHelper.formateDecimal(1, stoneNum) + "万钻");
            } else {
                tvChatZuan.setText(memberDetail.getChatcoins() + "钻");
            }

            //付过费的用户
            if (!TextUtils.isEmpty(memberDetail.getDate_member_expired())) {
                tvIsMember.setText("到期时间：" + memberDetail.getDate_member_expired());
            } else {
                //没付过费的用户
                tvIsMember.setText(getString(R.string.me_notMember));
            }
            // The level badge URL is the CDN base from Config followed by the relative path in the
            // detail.
            Glide.with(getActivity()).load(Config.cdnUri + memberDetail.getLevel_logo_path()).into(ivMemberType);
            // Both avatars come from the path stored in BaseUser rather than from memberDetail,
            // with default_head_boy passed for both image arguments.
            GlideHelper.getInstance().LoadSupportv4FragmentCircleBitmap(this,BaseUser.getInstance().getHead_image_path(getActivity()), ivGuestHead, R.drawable.default_head_boy,R.drawable.default_head_boy);
            GlideHelper.getInstance().LoadSupportv4FragmentCircleBitmap(this,BaseUser.getInstance().getHead_image_path(getActivity()), ivHead, R.drawable.default_head_boy,R.drawable.default_head_boy);

             /*
             * 我的被访列表
             */
            if (memberDetail.getVisits() != null && memberDetail.getVisits().size() > 0) {
                // A new adapter is built on every refresh; tapping a visitor and tapping the
                // section header both go through judgeMember, so neither bypasses the paid check.
                MeVisitAdapter meVisitAdapter = new MeVisitAdapter(getActivity(), memberDetail.getVisits(), memberDetail);
                gridview.setAdapter(meVisitAdapter);
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        judgeMember();
                    }
                });
                llLeastGuest.setVisibility(View.VISIBLE);
            } else {
                // With no visitors, whether the list is null or empty, the whole section is
                // hidden.
                llLeastGuest.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects memberDetail to be loaded: paid members open the full visitor list, and everyone
     * else gets the recharge prompt.
     */
    private void judgeMember() {
        if (memberDetail.isIs_paid()) {
            startActivity(new Intent(getActivity(), LeastGuestActivity.class));
        } else {
            showChargeDialog();
        }
    }

    /**
     * The texts are set before each show, so the reused dialog always displays the membership
     * prompt; this fragment, passed as its listener, implements the callbacks below.
     */
    private void showChargeDialog() {
        if (watchErrorDialog == null) {
            watchErrorDialog = new WatchErrorDialog(getActivity(), this);
        }
        watchErrorDialog.setContent(getString(R.string.not_member_see));
        watchErrorDialog.setBtnText(getString(R.string.not_member_dialog_btn));
        watchErrorDialog.show();
    }


    /**
     * Handles every click bound by the injector, keyed by view ID; an ID without a case does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLogin://登陆
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // The needLogOutYun flag is stored as true before the login screen starts.
                SharedPreferencesHelper.setBoolean(getActivity(), "needLogOutYun", true);
                startActivity(intent);
                break;
            case R.id.llLogin://个人资料
                startActivity(new Intent(getActivity(), UserEditActivity.class));
                break;
            case R.id.llMemeberRight://会员权益
                // Ignored until the first detail arrives, since the destination depends on the
                // paid flag.
                if (memberDetail == null) {
                    break;
                }
                if (memberDetail.isIs_paid()) {
                    startActivity(new Intent(getActivity(), UserPrivilegeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), RechargeMemberActivity.class));
                }

                break;
            case R.id.llUserIdentity://身份认证
                startActivity(new Intent(getActivity(), UserIdentifyActivity.class));
                break;
            case R.id.llData://资料
                startActivity(new Intent(getActivity(), MeDetailActivity.class));
                break;
            case R.id.llGrade://等级
                startActivity(new Intent(getActivity(), MyGradeActivity.class));
                break;
            case R.id.llShare://赚钱
                startActivity(new Intent(getActivity(), MakeMoneyActivity.class));
                break;
            case R.id.llZuanshi://充值钻石
                startActivity(new Intent(getActivity(), RechargeZuanActivity.class));
                break;
            case R.id.llChatZuan:
                startActivity(new Intent(getActivity(), MyMealActivity.class));
                break;
            case R.id.llMember:
                startActivity(new Intent(getActivity(), RechargeMemberActivity.class));
                break;
            case R.id.llSetup://设置
                startActivity(new Intent(getActivity(), SetUpActivity.class));
                break;
            case R.id.llLeastGuest://最近来访记录
                judgeMember();
                break;
            case R.id.tvFriendNum:
                // FansFollowActivity gets top_index 0 for fans, 1 for follows and 2 for friends.
                Intent friendsIntent = new Intent(getActivity(), FansFollowActivity.class);
                friendsIntent.putExtra("top_index", 2);
                startActivity(friendsIntent);
                break;
            case R.id.tvFollowNum:
                Intent followIntent = new Intent(getActivity(), FansFollowActivity.class);
                followIntent.putExtra("top_index", 1);
                startActivity(followIntent);
                break;
            case R.id.tvFansNum:
                Intent fansIntent = new Intent(getActivity(), FansFollowActivity.class);
                fansIntent.putExtra("top_index", 0);
                startActivity(fansIntent);
                break;
        }
    }

    /**
     * The fields are null from here until inject runs on a new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Nothing needs restoring when the charge dialog closes.
     */
    @Override
    public void onDialogDismiss() {

    }

    /**
     * Both charge callbacks open the membership recharge screen.
     */
    @Override
    public void toCharge() {
        this.startActivity(new Intent(getActivity(), RechargeMemberActivity.class));
    }

    /**
     * The type argument is not used.
     */
    @Override
    public void toCharge(int type) {
        this.startActivity(new Intent(getActivity(), RechargeMemberActivity.class));

    }

    /**
     * Opens the same earning screen as the share entry.
     */
    @Override
    public void toMakeMoney() {
        this.startActivity(new Intent(getActivity(), MakeMoneyActivity.class));

    }
    /**
     * Binds the fields again to the view the base class returns; inject reassigns all fields and
     * listeners each time it runs, so the last call decides which views they point to.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }
}
