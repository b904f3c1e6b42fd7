/*
 * Shows the member's diamond balance and two package lists, regular and limited sale, and pays for
 * the chosen package. getData fetches the packages and fills both adapter-backed lists in place. A
 * row tap stores packageId and opens the PayDialog, whose choice calls onZhifubaoRecharge or
 * onWeixinRecharge on the presenter in presenters[0]. Payment results arrive through
 * onAliPaySuccess, onAliPayFail and EventBus events, and the success paths empty both lists and
 * refetch through refrshPageData. EventBus registration in onCreate is paired with unregistration
 * in onDestroy.
 */
package cn.net.welrono.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import api.GenericCallback;
import api.ToastCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.TopupLogic;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.models.user.DiamondPackageList;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.DiamondLimitPriceAdapter;
import cn.net.welrono.user.adapter.DiamondPriceAdapter;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.view.PayDialog;
import cn.net.welrono.wallet.presenter.PaymentTradeTopupPresenter;

import java.util.ArrayList;
import java.util.List;

import library.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.IPresenter;

public class RechargeZuanActivity extends UserBaseActivity implements DiamondPriceAdapter.SelectListener, DiamondLimitPriceAdapter.SelectLimitListener, PaymentTradeTopupPresenter.OnAliPayListener, PayDialog.OnPaySelectedListener {

    TextView itplusTopText;
    TextView tvMemberDiamonds;
    TextView isLoading;
    ListView listview;
    ListView limitListview;
    /**
     * Handed to diamondPriceAdapter in onCreate and afterwards only changed in place with addAll
     * and clear, never reassigned.
     */
    private List<DiamondPackageList.DiamondsListBean> diamondsListBeans;
    private DiamondPriceAdapter diamondPriceAdapter;
    private DiamondLimitPriceAdapter limitPriceAdapter;
    private List<DiamondPackageList.DiamondsSaleListBean> diamondsSaleListBeanList;
    private DiamondPackageList diamondPackageList;// 钻石套餐列表
    private PayDialog payDialog;
    /**
     * Package chosen by the last row tap; every recharge call sends it, and onCancelPay resets it
     * to 0.
     */
    private int packageId;
    /**
     * Failures since the last reset; an automatic retry happens only while it stays below 2. It is
     * reset on cancel and on page refresh.
     */
    private int payCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_zuanshi);
        ButterKnife.inject(this);
        // Stays visible until a successful, non-null response hides it.
        isLoading.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        itplusTopText.setText("钻石充值");
        diamondsListBeans = new ArrayList<>();
        diamondsSaleListBeanList = new ArrayList<>();
        payDialog = new PayDialog(this, this);
        // The pay handlers cast presenters[0] by index, so the payment presenter must stay first.
        presenters = new IPresenter[]{
                new PaymentTradeTopupPresenter(this),
        };
        getData();

        diamondPriceAdapter = new DiamondPriceAdapter(this, diamondsListBeans, this);
        limitPriceAdapter = new DiamondLimitPriceAdapter(this, diamondsSaleListBeanList, this);
        listview.setAdapter(diamondPriceAdapter);
        listview.setFocusable(false);
        limitListview.setAdapter(limitPriceAdapter);
        limitListview.setFocusable(false);
    }

    //获取套餐数据
    private void getData() {
        try {
            loadProgressHUD.show();
            TopupLogic.api_diamond_package_list(this, DiamondPackageList.class, new GenericCallback() {
                @Override
                public void onSuccess(Object result) {
                    diamondPackageList = (DiamondPackageList) result;
                    // A null result leaves the loading view, the balance and both lists unchanged.
                    if (diamondPackageList != null) {
                        isLoading.setVisibility(View.GONE);
                        tvMemberDiamonds.setText(diamondPackageList.getMember_diamonds() + "");
                        if (diamondPackageList.getDiamonds_list().size() > 0) {
                            // Items are appended, not replaced, so a reload must clear the lists
                            // first, as refrshPageData does.
                            diamondsListBeans.addAll(diamondPackageList.getDiamonds_list());
                            diamondPriceAdapter.notifyDataSetChanged();
                        }
                        // The limited-sale list is shown only when it has entries and is hidden
                        // when it is empty.
                        if (diamondPackageList.getDiamonds_sale_list().size() > 0) {
                            limitListview.setVisibility(View.VISIBLE);
                            diamondsSaleListBeanList.addAll(diamondPackageList.getDiamonds_sale_list());
                            limitPriceAdapter.notifyDataSetChanged();
                        } else {
                            limitListview.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    // A failed fetch only shows the message; the loading view stays visible.
                    ToastHelper.failed(RechargeZuanActivity.this, msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    public void onViewClicked(View view) {
        // Only the two ids wired by the view injector reach here; any other id does nothing.
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            case R.id.tvChargeDetail:
                startActivity(new Intent(this, MyCoinBillActivity.class));
                break;
        }
    }

    /**
     * Runs on the main thread because it touches views and the dialog. Payloads are told apart by
     * type: the String "refreshDiamonds" leads to a paid flag and a reload, and any Integer is
     * handled as a failed payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadEvent(Object text) {
        if (text instanceof String) {
            if (text.equals("refreshDiamonds")) {
                ClientUser.getInstance().setIs_paid(true, getBaseContext());
                refrshPageData();
            }
        } else if (text instanceof Integer) {
            ToastHelper.failed(RechargeZuanActivity.this, "支付失败");
            payDialog.show();
            // On the first failure payCount goes from 0 to 1, and one retry through
            // onZhifubaoRecharge is made for the same packageId. A second failure makes it 2, so
            // the dialog is left open for the user to choose again.
            payCount++;
            if (payCount < 2) {
                payDialog.dismiss();
                ((PaymentTradeTopupPresenter) presenters[0]).onZhifubaoRecharge(packageId, 111, 1);
            }

        }
    }

    @Override
    public void onSelect(int position) {
        // position indexes the list the adapter shows, so it must be in range of
        // diamondsListBeans.
        packageId = diamondsListBeans.get(position).getPackage_id();
        payDialog.show();
    }

    @Override
    public void onSelectLimit(int position) {
        // Same as onSelect, but indexes the limited-sale list.
        packageId = diamondsSaleListBeanList.get(position).getPackage_id();
        payDialog.show();
    }

    @Override
    public void onAliPaySuccess() {
        // The paid flag is set at once, but the page reloads only after the success toast
        // completes.
        ClientUser.getInstance().setIs_paid(true, getBaseContext());
        ToastHelper.success(this, "充值成功", new ToastCallback() {
            @Override
            public void onComplete() {
                refrshPageData();
            }
        });

    }

    private void refrshPageData() {
        // Resets the retry counter and empties both lists before refetching, because getData only
        // appends.
        payCount = 0;
        diamondsListBeans.clear();
        diamondsSaleListBeanList.clear();
        getData();
    }
    @Override
    public void onAliPayFail(String error) {
        payDialog.show();
        // Same counting rule as an Integer failure event, but the single automatic retry goes
        // through onWeixinRecharge; from the second failure the dialog stays open.
        payCount++;
        if (payCount < 2) {
            payDialog.dismiss();
            ((PaymentTradeTopupPresenter) presenters[0]).onWeixinRecharge(packageId, 111, 1);
        }

    }

    @Override
    public void onSelectedZhifubao() {
        ((PaymentTradeTopupPresenter) presenters[0]).onZhifubaoRecharge(packageId, 111, 1);
    }

    @Override
    public void onSelectedWeixin() {
        ((PaymentTradeTopupPresenter) presenters[0]).onWeixinRecharge(packageId, 111, 1);
    }

    @Override
    public void onCancelPay() {
        // Clears both the retry count and the chosen package, so a later payment starts fresh.
        payCount = 0;
        packageId = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before its reference is dropped, so it does not outlive the
        // activity's window.
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        // Pairs with register in onCreate; without it EventBus would keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
