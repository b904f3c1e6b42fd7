/*
 * Shows one actor's videos in a two-column grid that is filled page by page from the server, and
 * lets the user play a video or buy it and then play it. The first page is fetched in
 * onActivityCreated and each later page by the adapter's load-more listener. Both go through
 * getAlbumList, which appends results to albumList and updates the footer and the no-data label. A
 * tap stores the item's position, album id, path and cover path in fields, which sureWatch,
 * refreshCurrentItem and playVideo read once a purchase is confirmed. The two dialogs call back
 * into this fragment to open the recharge or MakeMoneyActivity screens.
 */
package cn.net.welrono.user.view.fragment.actor;

import activity.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.BaseResponseCallback;
import api.GenericCallback;
import api.ToastCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.host.ActorAlbumList;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.models.user.MemberActorInfo;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.ActorVideoAdapter;
import cn.net.welrono.user.view.WatchErrorDialog;
import cn.net.welrono.user.view.WatchVideoPhotoDialog;
import cn.net.welrono.user.view.WrapContentHeightViewPager;
import cn.net.welrono.user.view.activity.MakeMoneyActivity;
import cn.net.welrono.user.view.activity.PlayVideoActivity;
import cn.net.welrono.user.view.activity.RechargeMemberActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.ImageHelper;
import library.SharedPreferencesHelper;
import library.ToastHelper;

import models.BaseResponse;

import presenter.GridSpacingItemPresenter;

public class VideoFragment extends BaseFragment implements WatchVideoPhotoDialog.DialogListener, WatchErrorDialog.DialogListener {

    /**
     * Bound by the view injector in initViews and set back to null in onDestroyView; asynchronous
     * callbacks test tvNoData for null to know the view is gone.
     */
    RecyclerView recyclerView;
    TextView tvNoData;

    private ActorVideoAdapter videoAdapter;
    private List<ActorAlbumList.ListBean> albumList;
    private WatchVideoPhotoDialog dialog;
    private WatchErrorDialog errorDialog;
    /**
     * cover_path, path and album_id are written on each tap and read later by playVideo and
     * sureWatch, so they always refer to the last tapped item.
     */
    private String cover_path;
    private String path;
    private int album_id;
    /**
     * Starts at 1 and is advanced before each load-more request. A new view starts again at 1.
     */
    private int pageIndex = 1;
    /**
     * Album type sent with each list request; PhotoFragment sends 2 for the same call.
     */
    private int searchtype = 1;
    private int currentPosition; // 视频列表的当前项
    private WrapContentHeightViewPager viewPager;

    public WrapContentHeightViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Has to be called before initViews, or the root view is not registered with the pager.
     */
    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public View initViews() {
        View rootView = View.inflate(getActivity(), R.layout.fragment_detail_video, null);
        // Injection must come before init, which uses recyclerView at once.
        ButterKnife.inject(this, rootView);
        init();
        if (viewPager!=null) {
            // Registers this view under position 1 of the pager.
            viewPager.setObjectForPosition(rootView, 1);
        }
        return rootView;
    }

    private void init() {
        // Created with each view. Each page is appended to this list, and the adapter is then
        // notified.
        albumList = new ArrayList<>();
        pageIndex = 1;
        recyclerView.setFocusable(false);

        // 12 dp is converted to pixels here; the column count must match the GridLayoutManager's 2
        // below.
        recyclerView.addItemDecoration(new GridSpacingItemPresenter.GridSpacingItemDecoration(
                2, ImageHelper.dp2px(getActivity(), 12.0F), false));

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        videoAdapter = new ActorVideoAdapter(R.layout.video_list_item, albumList);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.bindToRecyclerView(recyclerView);
        videoAdapter.setEnableLoadMore(true);
        videoAdapter.openLoadAnimation();
        // Load-more fires when the list scrolls within two items of its end.
        videoAdapter.setPreLoadNumber(2);

        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActorAlbumList.ListBean video = videoAdapter.getItem(position);
                currentPosition = position;
                album_id = video.getAlbum_id();
                path = video.getPath();
                cover_path = video.getCover_path();
                // Free or already bought videos play at once. Otherwise non-members get the
                // membership dialog, and members get a purchase prompt with the item's diamond
                // price; confirming it calls sureWatch.
                if (video.isFree()) { // 视频免费
                    playVideo();
                } else {
                    if (video.isPurchase()) { // 已购买
                        playVideo();
                    } else { // 未购买
                        if (!ClientUser.getInstance().isIs_paid(getActivity())) { // 判断是否为VIP会员
                            showErrorDialog(getString(R.string.not_member_dialog), getString(R.string.not_member_dialog_btn));
                        } else {
                            dialog = new WatchVideoPhotoDialog(getActivity(), VideoFragment.this, view);
                            dialog.setTvContent(getString(R.string.diaoog_pay_diamonds) + video.getNeed_diamonds() + "钻石");
                            dialog.show();
                        }
                    }

                }
            }
        });
        videoAdapter.disableLoadMoreIfNotFullPage();
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The index is advanced before the request, and onFail steps it back so a retry
                // asks for the same page: page 3 fails, the index drops to 2, and the retry
                // requests 3 again.
                pageIndex++;
                getAlbumList();
            }
        }, recyclerView);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getAlbumList();
    }

    private void getAlbumList() {
        // Returns early when the fragment has no activity, since both the preferences read and the
        // request need it.
        if (getActivity() == null) {
            return;
        }
        // The actor id is read from preferences under "actorId", or 0 if none is stored.
        long actorId = SharedPreferencesHelper.getLong(getActivity(), "actorId", 0L);

        MemberLogic.get_actor_album_list((BaseActivity) getActivity(), searchtype, actorId, pageIndex, ActorAlbumList.class, new GenericCallback() {
            @Override
            public void onSuccess(Object returnedObject) {
                // The response can arrive after the activity is finishing or destroyed, or after
                // this view is destroyed. In that case nothing is touched.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || tvNoData == null) {
                    return;
                }
                ActorAlbumList albumList = (ActorAlbumList) returnedObject;
                if (videoAdapter != null) {
                    // Ending the footer on the last page stops further load-more calls; otherwise
                    // the footer is reset so the next page can be asked for.
                    if (albumList.isLast_page()) {
                        videoAdapter.loadMoreEnd();
                    } else {
                        videoAdapter.loadMoreComplete();
                    }
                    // Pages are appended, not replaced, so the no-data label shows only when every
                    // page so far came back empty, such as a first page with 0 items.
                    VideoFragment.this.albumList.addAll(albumList.getList());
                    if (VideoFragment.this.albumList.size() == 0) {
                        tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        tvNoData.setVisibility(View.GONE);
                    }
                    videoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (videoAdapter != null) {
                    // Marks the load-more footer as failed so the user can retry the same page.
                    videoAdapter.loadMoreFail();
                    // Math.max keeps the index at 1 when the first page fails: 1 - 1 = 0 becomes
                    // 1.
                    pageIndex = Math.max(1, pageIndex - 1);
                }
                ToastHelper.failed(getActivity(), errorMessage);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void playVideo() {
        // The actor object stored under "actorInfo" is passed to the player together with the
        // video and cover paths stored at tap time.
        MemberActorInfo actorModel = (MemberActorInfo) SharedPreferencesHelper.getObject(getActivity(), "actorInfo");
        Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("cover_path", cover_path);
        intent.putExtra("actorDetail", actorModel);
        startActivity(intent);
    }

    @Override
    public void sureWatch(View v) { // 购买视频
        // Closes the prompt first, then posts the album id stored at tap time; the view argument
        // is not used here.
        dialog.dismiss();
        HashMap<String, Object> data = new HashMap<>();
        data.put("album_id", album_id);
        MemberLogic.api_member_purchase_album((BaseActivity) getActivity(), data, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The item is marked bought and played only after the success toast completes.
                ToastHelper.success(getActivity(), "够买成功", new ToastCallback() {
                    @Override
                    public void onComplete() {
                        refreshCurrentItem();
                        playVideo();
                    }
                });
            }

            @Override
            public void onFail(BaseResponse baseResponse) {
                // Two server codes lead to the membership and diamonds dialogs; any other failure
                // shows the server's message.
                if (baseResponse.getCode() == ClientConstant.CodeType.不是会员) {
                    showErrorDialog(getString(R.string.not_member_dialog), getString(R.string.not_member_dialog_btn));
                } else if (baseResponse.getCode() == ClientConstant.CodeType.账户不足) {
                    showErrorDialog(getString(R.string.no_diamonds_dialog), getString(R.string.no_diamonds_dialog_btn));
                } else {
                    ToastHelper.failed(getActivity(), baseResponse.getMessage());
                }
            }
        });
    }

    /**
     * Marks the tapped item bought in the local list so later taps play it without a prompt, then
     * redraws the list.
     */
    private void refreshCurrentItem() {
        videoAdapter.getItem(currentPosition).setPurchase(true);
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * A new dialog is built on each call, with this fragment as its listener.
     */
    private void showErrorDialog(String content, String btn) {
        errorDialog = new WatchErrorDialog(getActivity(), this);
        errorDialog.setContent(content);
        errorDialog.setBtnText(btn);
        errorDialog.show();
    }

    @Override
    public void onDialogDismiss() {

    }

    @Override
    public void toCharge() {
        startActivity(new Intent(getActivity(), RechargeMemberActivity.class));
    }

    @Override
    public void toMakeMoney() {
        startActivity(new Intent(getActivity(), MakeMoneyActivity.class));
    }

    @Override
    public void toCharge(int type) {

    }
}
