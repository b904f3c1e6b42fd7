/*
 * Shows cash-out summary figures and a paged list of cash-out records. onCreate starts the summary
 * request, sets up the list adapter and wires load-more to fetch the next page. getIncomeRecorders
 * requests pages of 20; pageIndex, shared by the request and its callbacks, decides whether
 * results replace the list or are appended. Both requests pass through RxScheduler's main-thread
 * and lifecycle transformers before their callbacks update the views.
 */
package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.welrono.models.user.UserCashOutRecorders;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.CashOutRecordersAdapter;
import cn.net.welrono.user.api.MemberService;
import cn.net.welrono.user.base.UserBaseActivity1;
import cn.net.welrono.user.bean.IncomeSummary;

import models.BaseUser;

import net.BaseObserver;
import net.RetrofitManager;
import net.RxScheduler;

public class InviteCashOutDetailActivity extends UserBaseActivity1 {

    Toolbar mToolbar;
    TextView tvCashOutAmount;
    TextView tvCashOutTotalAmount;
    RecyclerView rlvInvite;

    /**
     * The page most recently requested, counting from 1; load-more increments it and a failed
     * request steps it back.
     */
    private int pageIndex =1;
    private CashOutRecordersAdapter mRecordersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbar(mToolbar,"提现明细",true);
        getCashOut();
        // The adapter starts with no data; the first page fills it through setNewData.
        mRecordersAdapter=new CashOutRecordersAdapter(null);
        rlvInvite.setLayoutManager(new LinearLayoutManager(this));
        rlvInvite.setAdapter(mRecordersAdapter);
        mRecordersAdapter.bindToRecyclerView(rlvInvite);
        mRecordersAdapter.disableLoadMoreIfNotFullPage();
        // The pre-increment updates the field before the call, so with the field at 1 the next
        // request asks for page 2.
        mRecordersAdapter.setOnLoadMoreListener(() -> getIncomeRecorders(++pageIndex),rlvInvite);
        getIncomeRecorders(1);

    }
    /**
     * The parameter shadows the field; it is copied into the field first so the callbacks below
     * can read which page was asked for.
     */
    private void getIncomeRecorders(int pageIndex) {
        this.pageIndex = pageIndex;

        RetrofitManager.build()
                .create(MemberService.class)
                .get_cash_out_records(this.pageIndex, 20, BaseUser.getInstance().getAccess_token(this))
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<UserCashOutRecorders>(){

                    @Override
                    public void onSuccess(UserCashOutRecorders data) {
                        mRecordersAdapter.loadMoreComplete();
                        // Page 1 replaces the list, which also covers the first load, and any
                        // later page is appended. For example, pages 1 and 2 of 20 rows each give
                        // 40 rows.
                        if (InviteCashOutDetailActivity.this.pageIndex == 1) {
                            mRecordersAdapter.setNewData(data.getList());
                        } else {
                            mRecordersAdapter.addData(data.getList());
                        }
                        // After the last page, load-more is turned off, so scrolling to the end
                        // sends no more requests.
                        if (data.isLast_page()) {
                            mRecordersAdapter.loadMoreEnd();
                        }
                        // The empty-state layout is set only when the server reports zero records
                        // in total, not when a single page comes back empty.
                        if(data.getTotal_count()==0){
                            mRecordersAdapter.setEmptyView(R.layout.layout_empty,rlvInvite);
                        }
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        // The footer offers a retry, which asks for the failed page again.
                        mRecordersAdapter.loadMoreFail();
                        // Example: page 3 fails, so the field becomes 2, and the retry's
                        // pre-increment requests page 3 again.
                        InviteCashOutDetailActivity.this.pageIndex = pageIndex - 1;
                        toastError(errMsg);
                    }
                });
    }

    /**
     * Fetches the summary figures once, in onCreate; a failure only shows a toast and leaves the
     * labels unchanged.
     */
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
    }

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int initLayout() {
        return R.layout.activity_invite_cash_out_detail;
    }
}
