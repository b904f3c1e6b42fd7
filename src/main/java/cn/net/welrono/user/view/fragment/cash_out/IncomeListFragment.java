/*
 * Lists top-up records from invited users, with amount, type and income, in a paged list under a
 * fixed header. initView builds the adapter, adds the header, hooks up load-more and requests page
 * 1. Every request goes through getIncomeRecorders, which stores the requested page in pageIndex
 * before calling MemberService. On success, page 1 replaces the adapter data and later pages
 * append. On failure, pageIndex steps back so the next load-more asks for the same page.
 */
package cn.net.welrono.user.view.fragment.cash_out;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;
import cn.net.welrono.user.api.MemberService;
import cn.net.welrono.user.bean.TopupRecords;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import configuration.Config;

import java.util.List;

import library.ToastHelper;

import models.BaseList;
import models.BaseUser;

import mvp.BaseLazyFragment;

import net.BaseObserver;
import net.RetrofitManager;
import net.RxScheduler;

public class IncomeListFragment extends BaseLazyFragment {

    RecyclerView recyclerView;

    private InviteIncomeAdapter inviteListAdapter;

    /**
     * Page of the latest request. getIncomeRecorders sets it, and its success callback reads it to
     * choose between replacing and appending.
     */
    private int pageIndex = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.income_list_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        inviteListAdapter = new InviteIncomeAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(inviteListAdapter);

        // The header is added to the adapter, so it stays above every page of rows.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_income_list_head, null, false);
        inviteListAdapter.addHeaderView(headerView);
        // ++pageIndex bumps the field before the call, for example from 1 to 2, and
        // getIncomeRecorders then writes that same value back.
        inviteListAdapter.setOnLoadMoreListener(()-> getIncomeRecorders(++pageIndex),recyclerView);
        getIncomeRecorders(1);
    }



    private void getIncomeRecorders(int pageIndex) {
        this.pageIndex=pageIndex;
        // Requests 20 records per page with the current user's access token. The result arrives on
        // the main thread and is bound to this fragment's lifecycle.
        RetrofitManager.build().create(MemberService.class).get_invite_user_topup_records(this.pageIndex, 20, BaseUser.getInstance().getAccess_token(getContext()))
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<TopupRecords>>() {
                    @Override
                    public void onSuccess(BaseList<TopupRecords> data) {
                        inviteListAdapter.loadMoreComplete();
                        if (IncomeListFragment.this.pageIndex==1){
                            inviteListAdapter.setNewData(data.getList());
                        }else {
                            inviteListAdapter.addData(data.getList());
                        }
                        if (data.isLast_page()){
                            inviteListAdapter.loadMoreEnd();
                        }
                        // When the total count is zero, the adapter shows the empty layout instead
                        // of rows.
                        if (data.getTotal_count()==0){
                            inviteListAdapter.setEmptyView(R.layout.layout_empty,IncomeListFragment.this.recyclerView);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The footer offers a retry, which asks for the failed page again.
                        inviteListAdapter.loadMoreFail();
                        // Example: if page 3 fails, pageIndex is left at 2, so the next
                        // ++pageIndex requests page 3 again.
                        IncomeListFragment.this.pageIndex = pageIndex - 1;
                        ToastHelper.failed(getActivity(), msg);
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    private class InviteIncomeAdapter extends BaseQuickAdapter<TopupRecords, BaseViewHolder> {
        public InviteIncomeAdapter(@Nullable List<TopupRecords> data) {
            super(R.layout.invite_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopupRecords item) {
            // The image URL is Config.cdnUri joined directly to the record's head image path.
            Glide.with(mContext)
                    .load(Config.cdnUri + item.getFrom_user_head_image_path()).into((ImageView) helper.getView(R.id.iv_head_image));
            // Numbers get an empty-string prefix so setText receives text and does not treat them
            // as string resource ids.
            helper.setText(R.id.tvId, "" + item.getFrom_user_id()).setText(R.id.tvDate, item.getDate_topup())
            .setText(R.id.tv_member_topup,""+item.getAmount()).setText(R.id.tv_topup_type,item.getTopup_type_name())
            .setText(R.id.tv_actor_income,""+item.getIncome());
        }
    }
}
