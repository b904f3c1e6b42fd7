/*
 * Shows one actor's photo albums in a three-column grid that is filled page by page from the
 * server, and lets the user open a photo or buy it and then open it. The first page is fetched in
 * onActivityCreated and each later page by the adapter's load-more listener. Both go through
 * getAlbumList, which appends results to albumList and updates the footer and the no-data label. A
 * tap stores the item's position, path and album id in fields, which sureWatch, refreshCurrentItem
 * and playPhoto read once a purchase is confirmed. The two dialogs call back into this fragment to
 * open the recharge or MakeMoneyActivity screens.
 */
package cn.net.welrono.user.view.fragment.actor;

import activity.BaseActivity;
import activity.BaseSpaceImageDetailActivity;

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
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.ActorPhotoAdapter;
import cn.net.welrono.user.view.WatchErrorDialog;
import cn.net.welrono.user.view.WatchVideoPhotoDialog;
import cn.net.welrono.user.view.WrapContentHeightViewPager;
import cn.net.welrono.user.view.activity.MakeMoneyActivity;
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

/**
 * Photo fragment for actor detail
 */

public class PhotoFragment extends BaseFragment implements WatchErrorDialog.DialogListener, WatchVideoPhotoDialog.DialogListener {
    /**
     * Bound by the view injector in initViews and set back to null in onDestroyView; asynchronous
     * callbacks test tvNoData for null to know the view is gone.
     */
    RecyclerView recyclerView;
    TextView tvNoData;

    private ActorPhotoAdapter photoAdapter;
    private List<ActorAlbumList.ListBean> albumList;
    private WatchVideoPhotoDialog dialog;
    private WatchErrorDialog errorDialog;
    /**
     * Written on each tap and sent as the purchase request's album_id in sureWatch.
     */
    private int album_id;
    /**
     * Starts at 1 and is advanced before each load-more request. A new view starts again at 1.
     */
    private int pageIndex = 1;
    /**
     * Album type sent with each list request; VideoFragment sends 1 for the same call.
     */
    private int searchtype = 2;
    private WrapContentHeightViewPager viewPager;
    /**
     * photoPath and currentPosition are also written on each tap, so playPhoto and
     * refreshCurrentItem always act on the last tapped item.
     */
    private String photoPath;
    private int currentPosition;

    /**
     * Has to be called before initViews, or the root view is not registered with the pager.
     */
    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public View initViews() {
        View rootView = View.inflate(getActivity(), R.layout.fragment_detail_photo, null);
        // Injection must come before init, which uses recyclerView at once.
        ButterKnife.inject(this, rootView);
        init();
        if (viewPager!=null){
            // Registers this view under position 2 of the pager.
            viewPager.setObjectForPosition(rootView, 2);
        }
        return rootView;
    }

    private void init() {
        // Created with each view. Each page is appended to this list, and the adapter is then
        // notified.
        albumList = new ArrayList<>();
        pageIndex = 1;

        // 12 dp is converted to pixels here; the column count must match the GridLayoutManager's 3
        // below.
        recyclerView.addItemDecoration(new GridSpacingItemPresenter.GridSpacingItemDecoration(
                3, ImageHelper.dp2px(getActivity(), 12.0F), false));

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(manager);
        photoAdapter = new ActorPhotoAdapter(R.layout.album_list_item, albumList);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.bindToRecyclerView(recyclerView);
        photoAdapter.setEnableLoadMore(true);
        photoAdapter.openLoadAnimation();
        // Load-more fires when the list scrolls within two items of its end.
        photoAdapter.setPreLoadNumber(2);

        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActorAlbumList.ListBean album = photoAdapter.getItem(position);
                currentPosition = position;
                photoPath = album.getPath();
                album_id = album.getAlbum_id();
                // Free or already bought photos open at once. Otherwise non-members get the
                // membership dialog, and members get a purchase prompt with the item's diamond
                // price; confirming it calls sureWatch with the tapped view.
                if (album.isFree()){
                    playPhoto(view);
                } else {
                    if (album.isPurchase()){
                        playPhoto(view);
                    } else {
                        if (!ClientUser.getInstance().isIs_paid(getActivity())){
                            showErrorDialog(getString(R.string.not_member_dialog), getString(R.string.not_member_dialog_btn));
                        } else {
                            dialog = new WatchVideoPhotoDialog(getActivity(), PhotoFragment.this, view);
                            dialog.setTvContent("此照片为付费照片\n若想继续观看需花费" + album.getNeed_diamonds() + "钻石");
                            dialog.show();
                        }
                    }
                }
            }
        });
        photoAdapter.disableLoadMoreIfNotFullPage();
        photoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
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

    /**
     * Requests page pageIndex of the actor's albums for the actor id stored under "actorId" in
     * preferences, or 0 if none is stored.
     */
    private void getAlbumList() {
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
                if (photoAdapter != null) {
                    // Ending the footer on the last page stops further load-more calls; otherwise
                    // the footer is reset so the next page can be asked for.
                    if (albumList.isLast_page()) {
                        photoAdapter.loadMoreEnd();
                    } else {
                        photoAdapter.loadMoreComplete();
                    }
                    // Pages are appended, not replaced, so the no-data label shows only when every
                    // page so far came back empty, such as a first page with 0 items.
                    PhotoFragment.this.albumList.addAll(albumList.getList());
                    if (PhotoFragment.this.albumList.size() == 0) {
                        tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        tvNoData.setVisibility(View.GONE);
                    }
                    photoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (photoAdapter != null) {
                    // Marks the load-more footer as failed so the user can retry the same page.
                    photoAdapter.loadMoreFail();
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

    /**
     * Passes the tapped view's on-screen position and size and the photo path to the detail
     * screen, and turns off the default activity transition.
     */
    private void playPhoto(View v){
        Intent intent = new Intent(getActivity(), BaseSpaceImageDetailActivity.class);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);
        intent.putExtra("width", v.getWidth());
        intent.putExtra("height", v.getHeight());
        intent.putExtra("server_url", photoPath);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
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

    // 购买照片
    @Override
    public void sureWatch(final View v) {
        // Closes the prompt first, then posts the album id stored at tap time.
        dialog.dismiss();
        HashMap<String, Object> data = new HashMap<>();
        data.put("album_id", album_id);
        MemberLogic.api_member_purchase_album((BaseActivity) getActivity(), data, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The item is marked bought and opened only after the success toast completes.
                ToastHelper.success(getActivity(), "购买成功", new ToastCallback() {
                    @Override
                    public void onComplete() {
                        refreshCurrentItem();
                        playPhoto(v);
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
     * Marks the tapped item bought in the local list so later taps open it without a prompt, then
     * redraws the list.
     */
    private void refreshCurrentItem() {
        photoAdapter.getItem(currentPosition).setPurchase(true);
        photoAdapter.notifyDataSetChanged();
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
}
