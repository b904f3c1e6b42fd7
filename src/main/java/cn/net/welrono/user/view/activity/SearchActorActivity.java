/*
 * Searches actors by keyword and shows the results as a paged list. The keyboard's search key
 * starts page 1 through searchActor, which replaces the list; scrolling to the end asks for the
 * next page, which is appended, and the shared pagerIndex field tracks the page count. Results
 * come from the actor service fifteen at a time and are delivered on the main thread. Tapping a
 * row opens that actor's detail screen.
 */
package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;
import cn.net.welrono.user.api.ActorService;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.bean.Actor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.GlideHelper;
import library.ToastHelper;
import library.systembar.StatusBarHelper;

import models.BaseList;

import net.BaseObserver;
import net.RetrofitManager;
import net.RxScheduler;

public class SearchActorActivity extends UserBaseActivity {
    AppCompatEditText etSearch;
    TextView tvCancel;
    RecyclerView rlvList;
    
    private SearchActorAdapter mActorAdapter;
    /**
     * Last page requested (one less after a failed request); page 1 replaces the list and later
     * pages append to it.
     */
    private int pagerIndex = 1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_actor);
        ButterKnife.inject(this);
        
        StatusBarHelper.setTranslucentStatus(this);
        StatusBarHelper.setStatusBarDarkTheme(this, false);
        // The listener returns false in every branch, so the editor action is never marked as
        // consumed, and actions other than search are ignored.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard();
                String keyword = etSearch.getText().toString();
                // An empty box shows a prompt toast and sends no request.
                if ("".equals(keyword)) {
                    ToastHelper.toast(SearchActorActivity.this, "请输入主播昵称或ID");
                    return false;
                }
                searchActor(etSearch.getText().toString(), 1);
            }
            return false;
        });
        
        initList();
    }
    
    private void initList() {
        rlvList.setLayoutManager(new LinearLayoutManager(SearchActorActivity.this));
        // The adapter starts with no data; rows arrive only through searchActor.
        mActorAdapter = new SearchActorAdapter(null);
        rlvList.setAdapter(mActorAdapter);
        mActorAdapter.bindToRecyclerView(rlvList);
        // Turns load-more off when the rows shown do not fill a page of the list.
        mActorAdapter.disableLoadMoreIfNotFullPage();
        mActorAdapter.setOnItemClickListener((adapter, view, position) -> {
            Actor actor = mActorAdapter.getData().get(position);
            ActorDetailActivity.startActorActivity(this, actor.getActor_id());
        });
        // The pre-increment both advances the field and passes the new page: after page 2 loads
        // the field is 2 and page 3 is requested, and if that fails the field drops back to 2, so
        // the next attempt asks for 3 again.
        mActorAdapter.setOnLoadMoreListener(() -> searchActor(etSearch.getText().toString(), ++pagerIndex), rlvList);
    }
    
    private void searchActor(String keywords, int pagerIndex) {
        // Stores the requested page first so later load-more calls count on from it; the parameter
        // shadows the field and is what the callbacks below read.
        this.pagerIndex = pagerIndex;
        // Only a fresh search shows the blocking progress dialog; later pages rely on the list
        // footer.
        if (pagerIndex == 1)
            loadProgressHUD.setLabel("正在加载...").show();
        
        Map<String, Object> map = new HashMap<>();
        map.put("keywords", keywords);
        RetrofitManager.build().create(ActorService.class).get_actor_list(map, pagerIndex, 15)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<Actor>>() {
                    @Override
                    public void onSuccess(BaseList<Actor> actorBaseList) {
                        mActorAdapter.loadMoreComplete();
                        loadProgressHUD.dismiss();
                        // Page 1 replaces whatever an earlier keyword left in the list; later
                        // pages append.
                        if (pagerIndex == 1)
                            mActorAdapter.setNewData(actorBaseList.getList());
                        else
                            mActorAdapter.addData(actorBaseList.getList());
                        // On the last page the footer shows its end state and stops asking for
                        // more.
                        if (actorBaseList.isLast_page())
                            mActorAdapter.loadMoreEnd();
                        
                        // A zero total shows the empty layout in place of rows.
                        if (actorBaseList.getTotal_count() == 0)
                            mActorAdapter.setEmptyView(R.layout.layout_empty);
                    }
                    
                    @Override
                    public void onFail(int code, String msg) {
                        loadProgressHUD.dismiss();
                        // The footer offers a retry, which asks for the failed page again.
                        mActorAdapter.loadMoreFail();
                        SearchActorActivity.this.pagerIndex = pagerIndex - 1;
                        ToastHelper.failed(SearchActorActivity.this, msg);
                    }
                });
    }
    
    public void onViewClicked() {
        finish();
    }
    
    private class SearchActorAdapter extends BaseQuickAdapter<Actor, BaseViewHolder> {
        public SearchActorAdapter(List<Actor> data) {
            super(R.layout.item_actor_list, data);
        }
        
        @Override
        protected void convert(BaseViewHolder helper, Actor actor) {
            GlideHelper.getInstance().LoadContextBitmap(mContext, actor.getHead_image_path(),
                    helper.getView(R.id.ivHead), 0, R.drawable.default_head_girl, GlideHelper.LOAD_BITMAP);
            
            helper.setText(R.id.tv_name, actor.getActor_name())
                    .setText(R.id.tv_sign, actor.getSignature());
        }
    }
}
