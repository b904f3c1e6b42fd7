/*
 * Shows a paged list of recent visitors, loaded through UserLogic.api_user_visit into a list that
 * the adapter displays. onCreate must inject the views before initData and initXrefreshView use
 * them, and then it requests page 1. Pull-down resets to page 1 and pull-up advances the page.
 * getListData skips the request once the server has marked the last page, and its callback clears
 * the list for page 1 and appends for later pages. Tapping a row opens the actor detail screen for
 * that visitor's user id.
 */
package cn.net.welrono.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.GenericCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.UserLogic;
import cn.net.welrono.models.user.UserVisitList;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.LeastGuestAdapter;
import cn.net.welrono.user.base.UserBaseActivity;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import library.ToastHelper;

public class LeastGuestActivity extends UserBaseActivity {


    /**
     * These four fields are set by the generated view injector in onCreate and stay null until
     * then.
     */
    ImageView itplusReturn;
    TextView itplusTopText;
    RecyclerView recyclerView;
    XRefreshView xRefreshView;

    private LeastGuestAdapter leastGuestAdapter;
    /**
     * Restored into the header in initXrefreshView and updated after each pull-down; on a fresh
     * instance it starts at 0.
     */
    private long refreshTime;
    /**
     * 1-based number of the most recently requested page, advanced by load-more and moved back on
     * a failed load beyond page 1.
     */
    private int pageIndex = 1;
    /**
     * Copied from each response's isLast_page; while it is true getListData does nothing, so only
     * a pull-down, which clears it, can load again.
     */
    private boolean lastPage = false;
    /**
     * The same list object is handed to the adapter, so every change here is followed by
     * notifyDataSetChanged to reach the screen.
     */
    private List<UserVisitList.ListBean> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.least_guest_layout);
        // Injection has to precede every use of the view fields below.
        ButterKnife.inject(this);
        itplusTopText.setText("近期访客");
        // initData must run before the first request so the adapter exists when the callback
        // updates it.
        initData();
        initXrefreshView();
        getListData(pageIndex);
    }

    private void initXrefreshView() {
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.restoreLastRefreshTime(refreshTime);
        xRefreshView.setAutoRefresh(false);
        xRefreshView.setPinnedTime(999);
        //左右滑动
        xRefreshView.setMoveForHorizontal(true);
        //空填充
        xRefreshView.setEmptyView(R.layout.no_data_layout);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // lastPage is reset first because getListData returns immediately while it is
                // true.
                if (isPullDown) {
                    lastPage = false;
                    pageIndex = 1;
                    getListData(pageIndex);
                    // stopRefresh runs right after the request is sent, not when the response
                    // arrives, so the header closes before the new data is in.
                    xRefreshView.stopRefresh();
                    refreshTime = xRefreshView.getLastRefreshTime();
                }
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // For example, after page 2 came back with isLast_page true, a further pull-up
                // leaves pageIndex at 2 and only closes the footer.
                if (!lastPage) {
                    pageIndex++;
                    getListData(pageIndex);
                }
                xRefreshView.stopLoadMore();
            }

        });
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        leastGuestAdapter = new LeastGuestAdapter(R.layout.least_guest_item, mlist);
        leastGuestAdapter.bindToRecyclerView(recyclerView);//单独处理空布局
        recyclerView.setAdapter(leastGuestAdapter);//配置适配器
        leastGuestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(LeastGuestActivity.this, ActorDetailActivity.class);
                // position indexes mlist, the list the adapter was built with.
                intent.putExtra("actorId", mlist.get(position).getUser_id());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取列表
     *
     * @param pageIndex
     */
    private void getListData(int pageIndex) {
        if (lastPage) {
            return;
        }
        loadProgressHUD.show();
        UserLogic.api_user_visit(this, pageIndex, UserVisitList.class, new GenericCallback() {
            @Override
            public void onSuccess(Object object) {
                // This callback reads the method's pageIndex parameter, not the field, so it acts
                // on the page that was actually requested.
                UserVisitList visitList = (UserVisitList) object;
                lastPage = visitList.isLast_page();
                if (pageIndex == 1) {
                    mlist.clear();
                    leastGuestAdapter.notifyDataSetChanged();
                }
                // An empty page adds nothing but still updates lastPage and the footer state
                // below.
                if (visitList.getList().size() > 0) {
                    mlist.addAll(visitList.getList());
                    leastGuestAdapter.notifyDataSetChanged();
                }
                if (visitList.isLast_page()) {
                    //显示加载到底的提示
                    leastGuestAdapter.loadMoreEnd();
                } else {
                    leastGuestAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(int error, String msg) {
                leastGuestAdapter.loadMoreFail();
                // The next pull-up asks for the failed page again.
                if (pageIndex > 1) {
                    // Only the field is decremented, since the parameter shadows it here; for
                    // example, a failed page 3 sets the field back to 2.
                    LeastGuestActivity.this.pageIndex--;
                }
                ToastHelper.failed(LeastGuestActivity.this, msg);
            }
        });
    }

    /**
     * Bound to the back button by the view injector.
     */
    public void onViewClicked() {
        finish();
    }
}
