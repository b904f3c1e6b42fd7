/*
 * Shows the member-package screen and drives payment. onCreate asks the presenter for banners and
 * packages, and their results fill the banner, the package list and the expiry line. Choosing a
 * package stores package_id and opens PayDialog, whose Alipay or WeChat choice hands package_id to
 * the presenter in presenters[0]. A success, from onAliPaySuccess or a "refreshDiamonds" bus
 * event, marks the user paid, clears packageListBeans and refetches. Leaving without a positive
 * member type goes through two dialogs that can reopen payment with the default package.
 */
package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import api.ToastCallback;

import butterknife.ButterKnife;

import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.BannerList;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.models.user.MemberDetail;
import cn.net.welrono.models.user.MemberPackageList;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.RechargeMemberTypeAdapter;
import cn.net.welrono.user.base.UserBaseMvpActivity;
import cn.net.welrono.user.mvp.contract.RechargeContract;
import cn.net.welrono.user.mvp.presenter.RechargeMemberPresenter;
import cn.net.welrono.user.view.NoScrollListview;
import cn.net.welrono.user.view.PayDialog;
import cn.net.welrono.user.view.banner.ImageCycleView;
import cn.net.welrono.user.view.dialog.MemberFinshStep1Dialog;
import cn.net.welrono.user.view.dialog.MemberFinshStep2Dialog;
import cn.net.welrono.wallet.presenter.PaymentTradeTopupPresenter;

import java.util.ArrayList;
import java.util.List;

import library.GlideHelper;
import library.SharedPreferencesHelper;
import library.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.IPresenter;

import view.marqueeview.MarqueeView;

public class RechargeMemberActivity extends UserBaseMvpActivity<RechargeMemberPresenter>
        implements RechargeContract.View,
        RechargeMemberTypeAdapter.SelectListener,
        PaymentTradeTopupPresenter.OnAliPayListener,
        PayDialog.OnPaySelectedListener, MemberFinshStep1Dialog.Step1DialogCancelListener {
    private ArrayList<BannerList> bannerList;
    /**
     * These view fields are filled by RechargeMemberActivity$$ViewInjector during
     * ButterKnife.inject and are null before that call.
     */
    ImageView itplusReturn;
    TextView itplusTopText;
    TextView tvTime;
    TextView isLoading;
    NoScrollListview listview;
    ImageCycleView mHeaderImage;
    MarqueeView marquee;
    private RechargeMemberTypeAdapter memberTypeAdapter;
    /**
     * This is the list memberTypeAdapter displays. getPackageListSuccess only appends to it, so
     * every refetch path clears it first to avoid duplicate rows.
     */
    private ArrayList<MemberPackageList.PackageListBean> packageListBeans = new ArrayList<>();
    /**
     * Null until the first getPackageListSuccess. While it is null, the back handlers let the user
     * leave at once.
     */
    private MemberPackageList memberPackageList;
    private PayDialog payDialog;
    /**
     * onHeadEvent and onAliPayFail both increment this failure counter and compare it with 2.
     */
    private int payCount = 0;
    /**
     * The package passed to every recharge call. It is set by onSelect or by the default-package
     * confirm, and reset to 0 by onCancelPay.
     */
    private int package_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any view field is used, such as isLoading and listview below.
        ButterKnife.inject(this);
        // Registering lets onHeadEvent receive payment results on the main thread; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        mPresenter = new RechargeMemberPresenter(this);
        mPresenter.attachView(this);
        mPresenter.get_banner_list();
        mPresenter.get_member_package_list();
        initQuee();
        // The loading text stays visible until getPackageListSuccess hides it.
        isLoading.setVisibility(View.VISIBLE);
        itplusTopText.setText("我的会员");
        bannerList = new ArrayList<>();
        // Passing this activity as the listener makes the adapter report row choices through
        // onSelect.
        memberTypeAdapter = new RechargeMemberTypeAdapter(this, packageListBeans, this);
        listview.setAdapter(memberTypeAdapter);
        listview.setFocusable(false);
        // Slot 0 must hold the payment presenter, because the pay callbacks cast presenters[0]
        // back to PaymentTradeTopupPresenter.
        presenters = new IPresenter[1];
        presenters[0] = new PaymentTradeTopupPresenter(this);
        payDialog = new PayDialog(this, this);
    }

    /**
     * Uses the same rule as onBackPressed: finish when no package list has arrived or
     * member_type_id is above 0. Otherwise show the first retention dialog, whose cancel leads to
     * cancel().
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                if (memberPackageList != null) {
                    if (memberPackageList.getMember_type_id() > 0) {
                        finish();
                    } else {
                        new MemberFinshStep1Dialog.Builder(RechargeMemberActivity.this)
                                .setCancelListener(this)
                                .show();
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (memberPackageList != null) {
            if (memberPackageList.getMember_type_id() > 0) {
                finish();
            } else {
                new MemberFinshStep1Dialog.Builder(RechargeMemberActivity.this)
                        .setCancelListener(this)
                        .show();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onSelect(int position) {
        // position indexes memberPackageList's package list, which lines up with the adapter's
        // rows because packageListBeans is copied from that list.
        package_id = memberPackageList.getPackage_list().get(position).getMember_package_id();
        payDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadEvent(Object event) {
        // The String "refreshDiamonds" means a completed top-up and is handled like
        // onAliPaySuccess without the toast. An Integer event means a failed payment.
        if (event instanceof String && event.equals("refreshDiamonds")) {
            //充值成功
            ClientUser.getInstance().setIs_paid(true, getBaseContext());
            packageListBeans.clear();
            mPresenter.get_member_package_list();
        } else if (event instanceof Integer) {
            ToastHelper.failed(this, "支付失败");
            payDialog.show();
            payCount++;
            if (payCount < 2) {
                payDialog.dismiss();
                ((PaymentTradeTopupPresenter) presenters[0]).onZhifubaoRecharge(package_id, 112, 1);
            }
        }
    }

    @Override
    public void onAliPaySuccess() {
        // The paid flag and the refetch run in the toast's completion callback, after the toast
        // finishes.
        ToastHelper.success(this, "充值成功", new ToastCallback() {
            @Override
            public void onComplete() {
                ClientUser.getInstance().setIs_paid(true, getBaseContext());
                packageListBeans.clear();
                mPresenter.get_member_package_list();
            }
        });
    }

    @Override
    public void onAliPayFail(String error) {
        // On a first failure payCount becomes 1 and the dialog is dismissed right after being
        // shown. On later failures it stays open.
        payDialog.show();
        payCount++;
        if (payCount < 2) {
            payDialog.dismiss();
        }
    }

    @Override
    public void onSelectedZhifubao() {
        ((PaymentTradeTopupPresenter) presenters[0]).onZhifubaoRecharge(package_id, 112, 1);
    }

    @Override
    public void onSelectedWeixin() {
        ((PaymentTradeTopupPresenter) presenters[0]).onWeixinRecharge(package_id, 112, 1);
    }

    @Override
    public void onCancelPay() {
        // After a cancel, a new payment needs onSelect or the default-package confirm to set
        // package_id again.
        package_id = 0;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus releases this activity.
        EventBus.getDefault().unregister(this);
        if (payDialog != null) {
            // Dismissed so the dialog does not outlive the activity's window.
            payDialog.dismiss();
            payDialog = null;
        }
    }

    /**
     * 公告显示
     */
    private void initQuee() {
        // Builds ten fixed notice lines for the marquee. Each line is coloured with colorFF1 from
        // index 29 up to the first string's length, a length every entry shares.
        List list = new ArrayList<>();
        SpannableString spannableString = new SpannableString("已有64839人购买\n手机号为130****0001的用户已成功充值VIP");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorFF1));
        spannableString.setSpan(colorSpan, 29, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        list.add(spannableString);
        SpannableString spannableString1 = new SpannableString("已有64840人购买\n手机号为130****0002的用户已成功充值VIP");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorFF1));
        spannableString1.setSpan(colorSpan1, 29, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        list.add(spannableString1);
        SpannableString spannableString2 = new SpannableString("已有64841人购买\n手机号为130****0003的用户已成功充值VIP");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorFF1));
        spannableString2.setSpan(colorSpan2, 29, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        list.add(spannableString2);
        SpannableString spannableString3 = new SpannableString("已有64842人购买\n手机号为130****0004的用户已成功充值VIP");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorFF1));
        spannableString3.setSpan(colorSpan3, 29, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        list.add(spannableString3);
        SpannableString spannableString4 = new SpannableString("已有64843人购买\n手机号为130****0005的用户已成功充值VIP");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan4 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorFF1));
        spannableString4.setSpan(colorSpan4, 29, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        list.add(spannableString4);
        SpannableString spannableString5 = new SpannableString("已有64844人购买\n手机号为130****0006的用户已成功充值VIP");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan5 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorFF1));
        spannableString5.setSpan(colorSpan5, 29, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        list.add(spannableString5);
        SpannableString spannableString6 = new SpannableString("已有64845人购买\n手机号为130****0007的用户已成功充值VIP");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan6 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorFF1));
        spannableString6.setSpan(colorSpan6, 29, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        list.add(spannableString6);
        SpannableString spannableString7 = new SpannableString("已有64846人购买\n手机号为130****0008的用户已成功充值VIP");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan7 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorFF1));
        spannableString7.setSpan(colorSpan7, 29, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        list.add(spannableString7);
        SpannableString spannableString8 = new SpannableString("已有64847人购买\n手机号为130****0009的用户已成功充值VIP");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan8 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorFF1));
        spannableString8.setSpan(colorSpan8, 29, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        list.add(spannableString8);
        SpannableString spannableString9 = new SpannableString("已有64848人购买\n手机号为130****0005的用户已成功充值VIP");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan9 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorFF1));
        spannableString9.setSpan(colorSpan9, 29, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        list.add(spannableString9);
        marquee.startWithList(list);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping runs only between onStart and onStop, so the marquee is idle while the screen
        // is hidden.
        marquee.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marquee.stopFlipping();
    }

    @Override
    public void showLoading() {
        loadProgressHUD.show();
    }

    @Override
    public void hideLoading() {
        loadProgressHUD.dismiss();
    }

    @Override
    public void onError(int code, String message) {
        ToastHelper.failed(this, message);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_me_member;
    }

    @Override
    public void getBannerSuccess(List<BannerList> list) {
        // An empty response keeps the banners already shown; a non-empty one replaces them all.
        if (list.size() > 0) {
            if (bannerList.size() > 0) {
                bannerList.clear();
            }
            bannerList.addAll(list);
            mHeaderImage.setImageResources(bannerList, mAdCycleViewListener);
        }
    }

    /**
     * Banner clicks do nothing. Each image is loaded through GlideHelper with this activity as its
     * context.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(BannerList info, int position, View imageView) {
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            GlideHelper.getInstance().LoadContextBitmap(RechargeMemberActivity.this, imageURL, imageView, 0, 0, null);
        }
    };

    @Override
    public void getPackageListSuccess(MemberPackageList packageList) {
        this.memberPackageList = packageList;
        // Runs on every response, including refetches after payment, so ClientUser and any cached
        // MemberDetail follow the newest member type.
        ClientUser.getInstance().setMember_type_id(memberPackageList.getMember_type_id(), this);

        MemberDetail memberDetail = (MemberDetail) SharedPreferencesHelper.getObject(this, ClientConstant.个人详情);
        if (memberDetail != null) {
            memberDetail.setMember_type_id(memberPackageList.getMember_type_id());//会员组别
            SharedPreferencesHelper.setObject(this, memberDetail, ClientConstant.个人详情);
        }

        // Rows are only appended. The first load starts from the empty list built with the field,
        // and later loads follow a clear.
        if (memberPackageList.getPackage_list().size() > 0) {
            packageListBeans.addAll(memberPackageList.getPackage_list());
            memberTypeAdapter.notifyDataSetChanged();
        }
        // A null or empty expiry date hides the time row; otherwise the row shows the date after
        // its label.
        if (!TextUtils.isEmpty(memberPackageList.getDate_member_expired())) {
            tvTime.setText("到期时间：" + memberPackageList.getDate_member_expired());
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
        isLoading.setVisibility(View.GONE);
    }

    /**
     * Runs when the first retention dialog is cancelled. Confirming the second dialog picks the
     * first package flagged is_default_pay and opens PayDialog; if no package is flagged, nothing
     * happens.
     */
    @Override
    public void cancel() {
        new MemberFinshStep2Dialog.Builder(RechargeMemberActivity.this)
                .setConfirmListener(() -> {
                    List<MemberPackageList.PackageListBean> list = memberPackageList.getPackage_list();
                    for (MemberPackageList.PackageListBean packageListBean : list) {
                        if (packageListBean.isIs_default_pay()) {
                            package_id = packageListBean.getMember_package_id();
                            payDialog.show();
                            break;
                        }
                    }
                })
                .show();
    }
}
