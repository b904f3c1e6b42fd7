/*
 * Shows income and invite summary figures and opens the income-detail or cash-out-detail screen
 * when the matching area is tapped. The figures are fetched again on every onResume, so returning
 * from a detail screen refreshes them. getCashOut sends two independent requests, each filling its
 * own pair of labels and showing a toast on failure.
 */
package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.net.welrono.user.R;
import cn.net.welrono.user.api.MemberService;
import cn.net.welrono.user.base.UserBaseActivity1;
import cn.net.welrono.user.bean.IncomeSummary;
import cn.net.welrono.user.bean.InviteSummary;

import models.BaseUser;

import net.BaseObserver;
import net.RetrofitManager;
import net.RxScheduler;

public class InviteIncomeActivity extends UserBaseActivity1 {

    Toolbar mToolbar;
    TextView tvCashOutAmount;
    TextView tvCashOutTotalAmount;
    TextView tvCountInvite;
    TextView tvAmountIncome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbar(mToolbar,"收益情况",true);

    }

    /**
     * The ids match the two containers that the view injector attaches listeners to; a click from
     * any other view does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_invite_income:
                startActivity(InviteIncomeDetailActivity.class);

                break;
            case R.id.cl_invite_cash_out:
                startActivity(InviteCashOutDetailActivity.class);

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on the first display too, so no fetch is needed in onCreate.
        getCashOut();
    }

    private void getCashOut(){
        RetrofitManager.build().create(MemberService.class)
                .getIncomeSummary(BaseUser.getInstance().getAccess_token(this))
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<IncomeSummary>() {
                    @Override
                    public void onSuccess(IncomeSummary data) {

                        tvCashOutAmount.setText(data.getIncome_amount());
                        tvCashOutTotalAmount.setText(data.getCash_out_amount());

                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        toastError(errMsg);
                    }
                });

        // The second request does not wait for the first, so either may finish first, and one can
        // fail while the other still fills its labels.
        RetrofitManager.build().create(MemberService.class)
                .getInviteSummary(BaseUser.getInstance().getAccess_token(this))
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<InviteSummary>() {
                    @Override
                    public void onSuccess(InviteSummary data) {

                        // Appending "" turns the value into text; if the getter returns an int,
                        // passing it directly would make setText treat it as a resource id.
                        tvCountInvite.setText(data.getCount_invite() + "");
                        tvAmountIncome.setText(data.getAmount_income() + "");

                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        toastError(errMsg);
                    }
                });

    }

    @Override
    public int initLayout() {
        return R.layout.activity_invite_income;
    }
}
