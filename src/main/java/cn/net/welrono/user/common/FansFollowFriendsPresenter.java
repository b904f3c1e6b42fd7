/*
 * Loads a paged list of members for one searchType into a RecyclerView and opens an actor's detail
 * screen on tap. The constructor sets up the list and adapter, then requests page 1. Scrolling
 * near the end makes the adapter ask for more, which bumps pageIndex and calls getList. getList
 * fills memberList, the list handed to the adapter, and then calls notifyDataSetChanged. pageIndex
 * is shared by the load-more listener and the callbacks, and it is rolled back on failure so a
 * retry repeats the same page.
 */
package cn.net.welrono.user.common;

import activity.BaseActivity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.GenericCallback;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.MemberActorList;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.FansFollowFriendsAdaper;
import cn.net.welrono.user.view.activity.ActorDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import library.ToastHelper;

import presenter.IPresenter;

public class FansFollowFriendsPresenter implements IPresenter {

    private BaseActivity baseActivity;
    private RecyclerView recyclerView;
    private ArrayList<MemberActorList.ListBean> memberList = new ArrayList<>();
    private FansFollowFriendsAdaper fansFollowFriendsAdaper;
    private int searchType;
    /**
     * Starts at 1. onCreate requests that page, and each load-more increments it before
     * requesting.
     */
    private int pageIndex = 1;
    /**
     * Request code used when ActorDetailActivity is started from a row. It is public so callers
     * can read or change it.
     */
    public int fansRequestCode = ClientConstant.requestFansCode;

    public FansFollowFriendsPresenter(BaseActivity baseActivity, RecyclerView recyclerView, int searchType) {

        this.baseActivity = baseActivity;
        this.recyclerView = recyclerView;
        this.searchType = searchType;

        onCreate();
    }

    @Override
    public void onCreate() {
        initListView();
        getList(pageIndex);
    }
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    private void initListView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // memberList is handed to the adapter here. getList later changes only that list and then
        // calls notifyDataSetChanged.
        fansFollowFriendsAdaper = new FansFollowFriendsAdaper(R.layout.fans_follow_friends_item, memberList);

        fansFollowFriendsAdaper.bindToRecyclerView(recyclerView);
        fansFollowFriendsAdaper.setEmptyView(R.layout.no_data_layout);
        fansFollowFriendsAdaper.setEnableLoadMore(true);
        fansFollowFriendsAdaper.openLoadAnimation();
        // Load-more fires when the user is within 2 items of the end, and it is switched off if
        // the first page does not fill the screen.
        fansFollowFriendsAdaper.setPreLoadNumber(2);
        fansFollowFriendsAdaper.disableLoadMoreIfNotFullPage();

        fansFollowFriendsAdaper.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                pageIndex++;
                getList(pageIndex);
            }
        }, recyclerView);

        fansFollowFriendsAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // getItem returns Object, so this cast relies on every row being a ListBean from
                // memberList.
                MemberActorList.ListBean listBean = (MemberActorList.ListBean) adapter.getItem(position);
                Intent actorDetailIntent = new Intent(baseActivity, ActorDetailActivity.class);
                actorDetailIntent.putExtra("actorId", listBean.getActor_id());
                baseActivity.startActivityForResult(actorDetailIntent,fansRequestCode);

            }
        });

    }

    public void getList(final int page){
        // Keeps pageIndex in step when a caller requests a page directly, such as page 1 again.
        pageIndex = page;

        MemberLogic.api_get_actorlist_auth(baseActivity, searchType, page, MemberActorList.class, new GenericCallback(){

            @Override
            public void onSuccess(Object object) {

                MemberActorList response = (MemberActorList) object;
                if (fansFollowFriendsAdaper == null){
                    return;
                }


                // loadMoreEnd stops further load-more calls after the last page, while
                // loadMoreComplete re-arms the footer for the next page.
                if (response.isLast_page()) {
                    fansFollowFriendsAdaper.loadMoreEnd();
                } else {
                    fansFollowFriendsAdaper.loadMoreComplete();
                }
                // Page 1 replaces the whole list, so reloading it does not duplicate rows. Later
                // pages are appended.
                if (page == 1) {
                    memberList.clear();
                }

                memberList.addAll(response.getList());

                fansFollowFriendsAdaper.notifyDataSetChanged();

            }

            @Override
            public void onFail(int errno, String errmsg) {
                // The footer offers a retry, which asks for the failed page again.
                fansFollowFriendsAdaper.loadMoreFail();
                // Example: if loading page 3 fails, pageIndex becomes 2, and the next load-more
                // increments it back to 3.
                pageIndex = page - 1;
                ToastHelper.failed(baseActivity, errmsg);

            }
        });


    }
}
