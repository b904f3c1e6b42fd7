/*
 * Shows a single non-scrolling row of actor cards fetched page by page, beside a small camera
 * preview. initView builds the adapter and creates one presenter for calling an actor and one for
 * the camera. Unless the app is in verify mode, it starts the camera; in every case it then loads
 * page 1. Tapping a card calls that actor, or opens ActorDetailActivity in verify mode. Removing
 * cards, by a child click or by the change button, fetches the next page once fewer than four
 * remain. Visibility changes pause or resume the adapter's video, and onDestroyView releases it
 * and clears the bound views.
 */
package cn.net.welrono.user.view.fragment.home;

import activity.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import api.GenericCallback;
import api.ToastCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.MemberActorList;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.ChooseChatPicAdapter1;
import cn.net.welrono.user.application.UserApplication;
import cn.net.welrono.user.common.CreateLiveStreamPresenter;
import cn.net.welrono.user.common.OpenCameraPresenter;
import cn.net.welrono.user.view.MyGridLayoutManager;
import cn.net.welrono.user.view.ResizeAbleSurfaceView;
import cn.net.welrono.user.view.activity.ActorDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import constant.Constant;

import library.ImageHelper;
import library.PermissionsHelper;
import library.ToastHelper;

import mvp.BaseLazyFragment;

import presenter.IPresenter;

public class ChooseFragment extends BaseLazyFragment {

    RecyclerView recyclerView;
    ResizeAbleSurfaceView surfaceView;
    ImageView ivOpenCamera;
    ImageView ivClose;
    LinearLayout llChoose;

    /**
     * Kept apart from the inherited presenters array; its one entry drives the preview surface and
     * the close icon.
     */
    private IPresenter[] cameraPresenter;

    private ChooseChatPicAdapter1 chooseChatPicAdapter;
    /**
     * Tracks the camera state shown by ivOpenCamera. It starts true, so the first toggle calls
     * controlCamera(false) and flips it to false.
     */
    private boolean isOpenCamera = true;

    /**
     * One-based page sent with each request. Page 1 replaces the adapter's data, and any later
     * page appends to it.
     */
    private int page_index = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choosechat_layout;
    }

    @Override
    protected void initData() {

    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        initLayoutManager();

        // presenters comes from the base class. Slot 0 must hold the CreateLiveStreamPresenter,
        // because onCallVideo casts it back.
        presenters = new IPresenter[1];
        presenters[0] = new CreateLiveStreamPresenter((BaseActivity) getActivity());

        cameraPresenter = new IPresenter[1];
        cameraPresenter[0] = new OpenCameraPresenter((BaseActivity) getActivity(), surfaceView, ivClose);

        // In verify mode the camera is not switched on here, and the chooser row is hidden further
        // down.
        if (!UserApplication.isVerify()) {
            ((OpenCameraPresenter) cameraPresenter[0]).controlCamera(isOpenCamera);
        }
        // Fixes the preview at 110 dp square, converted to pixels for the screen density.
        surfaceView.resize(ImageHelper.dp2px(getActivity(), 110), ImageHelper.dp2px(getActivity(), 110));

        getMemberActor();

        llChoose.setVisibility(UserApplication.isVerify()?View.GONE:View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before initView has built the adapter, hence the null checks.
        if (!isVisibleToUser){
            if (chooseChatPicAdapter!=null){
                chooseChatPicAdapter.videoPause();

            }
        }else{
            if (chooseChatPicAdapter!=null){
                chooseChatPicAdapter.videoResume();

            }
        }
    }

    private void initLayoutManager(){
        // One span in horizontal orientation lays the cards in a single row. Scrolling is off, so
        // the cards change only when removed or reloaded.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(),1);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        gridLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);

        chooseChatPicAdapter = new ChooseChatPicAdapter1(null);
        chooseChatPicAdapter.openLoadAnimation();
        recyclerView.setAdapter(chooseChatPicAdapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        chooseChatPicAdapter.bindToRecyclerView(recyclerView);

        chooseChatPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Verify mode opens the actor's details instead of starting a call.
                if (UserApplication.isVerify()){
                    Intent intent = new Intent(getActivity(), ActorDetailActivity.class);
                    intent.putExtra("actorId", chooseChatPicAdapter.getData().get(position).getActor_id());
                    startActivity(intent);
                }else {
                    onCallVideo(position);
                }

            }
        });

        chooseChatPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onDeletePhoto(position);
            }
        });
    }

    private void onCallVideo(int position){
        ((CreateLiveStreamPresenter)presenters[0]).callActor(chooseChatPicAdapter.getData().get(position).getActor_id());
    }

    public void onDeletePhoto(int position) {
        chooseChatPicAdapter.remove(position);
        preLoadMore();
    }

    public void getMemberActor() {

        try {
            // Without an activity the request is skipped, and the try block only logs anything
            // thrown while sending it.
            if (getActivity() == null) return;
            MemberLogic.api_get_actorlist_no_auth((BaseActivity) getActivity(), ClientConstant.ActorSearchType.选聊,page_index, MemberActorList.class, new GenericCallback() {
                @Override
                public void onSuccess(Object data) {
                    // The reply is ignored if the activity is gone, finishing or destroyed, so no
                    // adapter update lands on a dead screen.
                    if (getActivity() == null || getActivity().isFinishing() ||  getActivity().isDestroyed()) return;
                    MemberActorList memberActorList = (MemberActorList) data;
                    if (page_index == 1) {
                        chooseChatPicAdapter.setNewData(memberActorList.getList());
                    } else {
                        chooseChatPicAdapter.addData(memberActorList.getList());
                    }

                }

                @Override
                public void onFail(int code, String message) {
                    // A failure shows the server message as a toast and leaves the cards
                    // unchanged.
                    ToastHelper.failed(ChooseFragment.this.getActivity(), message);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivOpenCamera:
                // The toggle needs camera permission. Without it, a warning toast opens the app
                // settings when it completes.
                if (PermissionsHelper.hasPermissions(getActivity(), Constant.Permission.CameraPERMISSIONS)) {
                    // If no camera presenter exists, one is made without toggling, so the icon
                    // shows the current isOpenCamera value.
                    if (cameraPresenter == null) {
                        cameraPresenter = new IPresenter[1];
                        cameraPresenter[0] = new OpenCameraPresenter((BaseActivity) getActivity(), surfaceView, ivClose);
                    } else {
                        ((OpenCameraPresenter) cameraPresenter[0]).controlCamera(!isOpenCamera);
                        isOpenCamera = !isOpenCamera;
                    }
                    ivOpenCamera.setImageResource(isOpenCamera ? R.drawable.iv_camera_open : R.drawable.iv_camera_close);

                } else {
                    ToastHelper.warning(getActivity(), "请打开相机权限", new ToastCallback() {
                        @Override
                        public void onComplete() {
                            PermissionsHelper.gotoSetting(ChooseFragment.this.getActivity());
                        }
                    });
                }
                break;
            case R.id.llChangeCard:
                // Drop the first three cards; the list shifts after each removal
                for (int i = 0; i < 3 && !chooseChatPicAdapter.getData().isEmpty(); i++) {
                    chooseChatPicAdapter.remove(0);
                }
                // With 5 cards, three removals leave 2, which is below 4, so preLoadMore asks for
                // the next page. With 7 cards, 4 remain and nothing is fetched.
                chooseChatPicAdapter.notifyDataSetChanged();
                preLoadMore();
                break;
        }
    }

    private void preLoadMore() {
        // Fewer than four cards triggers a fetch. For example, 3 cards with page_index 1 request
        // page 2, which is appended.
        if (chooseChatPicAdapter.getData().size() < 4) {
            page_index++;
            getMemberActor();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's video is released before ButterKnife.reset nulls the injected view fields.
        if (chooseChatPicAdapter!=null){
            chooseChatPicAdapter.videorelease();

        }
        ButterKnife.reset(this);
    }
}
