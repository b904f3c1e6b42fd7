/*
 * Shows the user's cash-out records as a paged vertical list inside a pull-to-refresh container.
 * initViews inflates the layout and binds the views, then wires the adapter in initData before the
 * listener in setXrefresh, because both use the bound views. Pull-down and refreshData restart at
 * page 1, while load-more advances pageIndex. Both paths go through getCashOutRecorders, which
 * fetches one page through MemberLogic; on success it clears the list for page 1 and then appends
 * the new rows. pageIndex and lastPage are the paging state shared by the listener and the fetch
 * callback.
 */
package cn.net.welrono.user.view.fragment.cash_out;

import activity.BaseActivity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.GenericCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.models.user.UserCashOutRecorders;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.CashOutRecordersAdapter;

import com.andview.refreshview.XRefreshView;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import library.ToastHelper;

public class CashOutFragment extends BaseFragment {

    RecyclerView recyclerView;
    XRefreshView xRefreshView;

    private CashOutRecordersAdapter cashOutRecordersAdapter;
    private List<UserCashOutRecorders.ListBean> cashOutList;
    /**
     * Page number sent with the next request. It starts at 1 and goes back to 1 on pull-down or
     * refreshData.
     */
    private int pageIndex = 1;
    /**
     * Set from each successful response. While it is true, load-more does not advance and
     * getCashOutRecorders returns without sending a request.
     */
    private boolean lastPage = false;
    /**
     * Given to restoreLastRefreshTime when the view is set up, and updated from the view after
     * each pull-down.
     */
    private long refreshTime;

    @Override
    public View initViews() {
        View view = View.inflate(getActivity(), R.layout.cash_out_list_layout, null);
        // Must run before initData and setXrefresh, which dereference the bound recyclerView and
        // xRefreshView.
        ButterKnife.inject(this, view);
        initData();
        setXrefresh();
        return view;
    }

    private void setXrefresh() {
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.restoreLastRefreshTime(refreshTime);
        xRefreshView.setEmptyView(R.layout.no_data_layout);

        /**
         * 自动刷新
         */
        xRefreshView.setAutoRefresh(false);

        xRefreshView.setPinnedTime(999);

        // 开启后，横向移动不会触发下拉刷新
        xRefreshView.setMoveForHorizontal(true);


        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Only a pull-down restarts paging. stopRefresh is called right after the request
                // is issued, so the spinner does not wait for the response.
                if (isPullDown) {
                    lastPage = false;
                    pageIndex = 1;
                    getCashOutRecorders();
                    refreshTime = xRefreshView.getLastRefreshTime();
                }
                xRefreshView.stopRefresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Example: after page 1 reports it is not the last page, the next load-more sets
                // pageIndex to 2, and the callback appends page 2 behind page 1.
                if (!lastPage) {
                    pageIndex += 1;
                    getCashOutRecorders();
                }
                xRefreshView.stopLoadMore();

            }
        });
    }


    private void initData() {
        cashOutList = new ArrayList<>();
        cashOutRecordersAdapter = new CashOutRecordersAdapter(cashOutList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        cashOutRecordersAdapter.bindToRecyclerView(recyclerView);
        cashOutRecordersAdapter.openLoadAnimation();
        recyclerView.setAdapter(cashOutRecordersAdapter);
    }

    private void getCashOutRecorders() {
        if (lastPage) return;
        ((BaseActivity) getActivity()).loadProgressHUD.show();
        MemberLogic.api_cash_out_records((BaseActivity) getActivity(), pageIndex, UserCashOutRecorders.class, new GenericCallback() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    UserCashOutRecorders cashOutRecorders = (UserCashOutRecorders) result;
                    lastPage = cashOutRecorders.isLast_page();
                    // Page 1 replaces the list and later pages append. The adapter was built on
                    // this same cashOutList instance, so notifyDataSetChanged shows the change.
                    if (pageIndex == 1) {
                        cashOutList.clear();
                    }
                    // loadMoreEnd tells the adapter that no further pages exist, and
                    // loadMoreComplete lets it ask for more.
                    if (cashOutRecorders.isLast_page()) {
                        cashOutRecordersAdapter.loadMoreEnd();
                    } else {
                        cashOutRecordersAdapter.loadMoreComplete();
                    }
                    cashOutList.addAll(cashOutRecorders.getList());
                    cashOutRecordersAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (cashOutRecordersAdapter != null) {
                    cashOutRecordersAdapter.loadMoreFail();
                }
                ToastHelper.failed(getActivity(), errorMsg);
            }
        });

    }


    /**
     * Public way to reload from the first page. lastPage is cleared first so the guard in
     * getCashOutRecorders lets the request through.
     */
    public void refreshData() {
        pageIndex = 1;
        lastPage = false;
        getCashOutRecorders();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null through the injector's reset.
        ButterKnife.reset(this);
    }
}
