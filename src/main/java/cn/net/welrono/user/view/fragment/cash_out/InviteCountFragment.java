/*
 * Lists the users the current user has invited, showing each one's head image, member id and
 * creation date in a paged list. initView builds the adapter, hooks up load-more and requests page
 * 1 through getInviteUsers, which records the page in pageIndex before calling MemberService. On
 * success, page 1 replaces the data and later pages append. On failure, pageIndex steps back so
 * the next load-more repeats that page. The fragment reuses the income list layout but adds no
 * header.
 */
package cn.net.welrono.user.view.fragment.cash_out;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;
import cn.net.welrono.user.api.MemberService;
import cn.net.welrono.user.bean.InviteUserRecords;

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

public class InviteCountFragment extends BaseLazyFragment {

    RecyclerView recyclerView;

    private InviteCountAdapter inviteListAdapter;

    /**
     * Page of the latest request. The success callback compares it with 1 to decide whether to
     * replace or append.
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
        inviteListAdapter = new InviteCountAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(inviteListAdapter);
        // Pre-increment moves the field to the next page before the call, for example from 2 to 3.
        inviteListAdapter.setOnLoadMoreListener(()-> getInviteUsers(++pageIndex),recyclerView);
        getInviteUsers(1);
    }



    private void getInviteUsers(int pageIndex) {
        this.pageIndex=pageIndex;
        // Asks for 20 invited users per page with the current access token, delivered on the main
        // thread and bound to the fragment's lifecycle.
        RetrofitManager.build().create(MemberService.class).get_invite_user_list(this.pageIndex, 20, BaseUser.getInstance().getAccess_token(getContext()))
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<InviteUserRecords>>() {
                    @Override
                    public void onSuccess(BaseList<InviteUserRecords> data) {
                        inviteListAdapter.loadMoreComplete();
                        if (InviteCountFragment.this.pageIndex==1){
                            inviteListAdapter.setNewData(data.getList());
                        }else {
                            inviteListAdapter.addData(data.getList());
                        }
                        // A last-page response switches the footer to its end state, so no further
                        // load-more is requested.
                        if (data.isLast_page()){
                            inviteListAdapter.loadMoreEnd();
                        }
                        if (data.getTotal_count()==0){
                            inviteListAdapter.setEmptyView(R.layout.layout_empty,InviteCountFragment.this.recyclerView);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The footer offers a retry, which asks for the failed page again.
                        inviteListAdapter.loadMoreFail();
                        // Example: if page 2 fails, pageIndex drops back to 1, so the next
                        // load-more asks for page 2 again.
                        InviteCountFragment.this.pageIndex = pageIndex - 1;
                        ToastHelper.failed(getActivity(), msg);
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }



    private class InviteCountAdapter extends BaseQuickAdapter<InviteUserRecords, BaseViewHolder> {
        public InviteCountAdapter(@Nullable List<InviteUserRecords> data) {
            super(R.layout.invite_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InviteUserRecords item) {
            // The head image URL is Config.cdnUri joined to the record's path, and the member id
            // gets an empty-string prefix so setText receives text rather than a resource id.
            Glide.with(mContext)
                    .load(Config.cdnUri + item.getHead_image_path()).into((ImageView) helper.getView(R.id.iv_head_image));
            helper.setText(R.id.tvId, "" + item.getMember_id()).setText(R.id.tvDate, item.getDate_created());

        }
    }
}
