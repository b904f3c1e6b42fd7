/*
 * Shows the nearby member list as pages fetched from MemberLogic, with a banner carousel from
 * BannerLogic added as the list header. initView wires the header, adapter and click handler,
 * issues the first banner request and the page-1 request, and then configures XRefreshView:
 * pull-down restarts at page 1 and pull-up requests the next page. Before each request
 * getMemberActor checks location permission. On success it replaces or appends rows in actorList,
 * and it rolls pageIndex back when a request for a later page is not sent or fails. The carousel
 * starts and pauses with the fragment's resume and pause.
 */
package cn.net.welrono.user.view.fragment.home;

import activity.BaseActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import api.GenericCallback;

import cn.net.welrono.businesslogic.BannerLogic;
import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.BannerList;
import cn.net.welrono.models.user.MemberActorList;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.NearAdaperList;
import cn.net.welrono.user.view.activity.ActorDetailActivity;
import cn.net.welrono.user.view.activity.BannerDetailActivity;
import cn.net.welrono.user.view.activity.MainActivity;
import cn.net.welrono.user.view.activity.RechargeMemberActivity;
import cn.net.welrono.user.view.activity.SearchActorActivity;
import cn.net.welrono.user.view.banner.ImageCycleView;

import com.andview.refreshview.XRefreshView;

import constant.Constant;

import java.util.ArrayList;

import library.GlideHelper;
import library.PermissionsHelper;
import library.SharedPreferencesHelper;
import library.ToastHelper;

import mvp.BaseLazyFragment;

/**
 * description： 附近
 */

public class NearByFragment extends BaseLazyFragment implements AdapterView.OnItemClickListener {

    ListView listview;
    XRefreshView xRefreshView;
    TextView tvNoData;

    /**
     * Handed to the adapter in initView. After that it is only cleared or appended to, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    public ArrayList<MemberActorList.ListBean> actorList = new ArrayList<MemberActorList.ListBean>();

    private NearAdaperList nearAdaper;

    /**
     * One-based index of the newest page requested. onLoadMore raises it before the request, and
     * the failure paths lower it again.
     */
    private int pageIndex = 1;

    /**
     * Set once a response reports its last page; only a pull-down refresh clears it.
     */
    private boolean lastPage = false;

    /**
     * Kept so that setXRefreshView can restore the last refresh time shown by the header.
     */
    private long refreshTime;

    private View headerView;

    private ImageCycleView mHeaderImage;
    private ArrayList<BannerList> bannerList;
    /**
     * Non-null while the permission dialog is on screen, which stops getMemberActor from stacking
     * a second one; each button clears it.
     */
    private AlertDialog.Builder alertDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_layout;
    }


    @Override
    protected void initView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.near_listview_head_layout, null);
        mHeaderImage = headerView.findViewById(R.id.banner);
        // The header is added before setAdapter, the order ListView expects, and it shifts every
        // row position by one.
        listview.addHeaderView(headerView);
        nearAdaper = new NearAdaperList(getActivity(), actorList);
        bannerList = new ArrayList<>();
        listview.setAdapter(nearAdaper);
        listview.setOnItemClickListener(this);
        getBannerList();
        getMemberActor(pageIndex);
        setXRefreshView();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 加载顶部广告
     */
    private void getBannerList() {
        // Only a non-empty result replaces the banners; an empty one keeps whatever the carousel
        // already shows.
        BannerLogic.api_banner_list((BaseActivity) getActivity(), ClientConstant.Banner.nearPositionId, BannerList.class, dataList -> {
            if (dataList.size() > 0) {
                if (bannerList.size() > 0) {
                    bannerList.clear();
                }
                bannerList.addAll(dataList);
                mHeaderImage.setImageResources(bannerList, mAdCycleViewListener);
            }
        });
    }

    private void setXRefreshView() {
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.restoreLastRefreshTime(refreshTime);
        xRefreshView.setEmptyView(R.layout.no_data_layout);
        xRefreshView.setAutoRefresh(false);
        xRefreshView.setPinnedTime(999);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // A pull-down reloads page 1 and the banners from scratch. The list is replaced
                // only when the page-1 response arrives.
                if (isPullDown) {
                    lastPage = false;
                    pageIndex = 1;
                    getMemberActor(pageIndex);
                    getBannerList();
                    refreshTime = xRefreshView.getLastRefreshTime();
                }
                // The indicator is stopped here, without waiting for the requests' callbacks.
                xRefreshView.stopRefresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Once the last page has been seen, pulling up only stops the indicator. pageIndex
                // is advanced before the request, and a failed or unsent request rolls it back.
                if (!lastPage) {
                    pageIndex++;
                    getMemberActor(pageIndex);
                }
                xRefreshView.stopLoadMore();
            }
        });
    }

    public void getMemberActor(final int page_index) {
        try {
            // With no activity there is no context for the permission check or the request.
            if (getActivity() == null) {
                return;
            }
            // When this preference is true the permission dialog is not shown, but the request is
            // still skipped for lack of permission.
            final boolean isLoadingViewShow = SharedPreferencesHelper.getBoolean(getActivity(), ClientConstant.isLoadingViewShow, false);
            if (!PermissionsHelper.hasPermissions(getActivity(), Constant.Permission.LocationPERMISSIONS)) {
                if (alertDialog == null && !isLoadingViewShow) {
                    // The dialog is not cancelable, so only its two buttons close it, and each
                    // button resets alertDialog so a later call can show the dialog again.
                    alertDialog = new AlertDialog.Builder(getContext()).setTitle("提示")
                            .setMessage("请打开定位权限")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PermissionsHelper.gotoSetting(getActivity());
                                    alertDialog = null;
                                }
                            }).setCancelable(false)
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog = null;
                                }
                            });
                    alertDialog.show();
                }
                // The decrement targets the field and undoes onLoadMore's increment. If pageIndex
                // was raised to 3, it returns to 2, and the next pull-up asks for page 3 again.
                // Page 1 is never decremented, so pageIndex does not drop below 1 here.
                if (page_index > 1) {
                    pageIndex--;
                }
                return;
            }
            // Search type 附近 is used both for this request and for the adapter in setSearchType, so
            // keep the two equal.
            MemberLogic.api_get_actorlist_no_auth((BaseActivity) getActivity(), ClientConstant.ActorSearchType.附近, page_index,
                    MemberActorList.class, new GenericCallback() {
                        @Override
                        public void onSuccess(Object obj) {
                            // The response can arrive after the host activity is finishing or
                            // destroyed, and in that case its views are left alone.
                            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                                return;
                            }
                            MemberActorList actorListBean = (MemberActorList) obj;
                            nearAdaper.setSearchType(ClientConstant.ActorSearchType.附近);
                            // Page 1 replaces the list, so rows from an earlier load do not stay
                            // ahead of the fresh ones.
                            if (page_index == 1) {
                                actorList.clear();
                                nearAdaper.notifyDataSetChanged();
                            }

                            if (actorListBean.getList().size() > 0) {
                                actorList.addAll(actorListBean.getList());
                                nearAdaper.notifyDataSetChanged();
                                tvNoData.setVisibility(View.GONE);
                                ClientConstant.needRefreshList = false;
                            }
                            // The empty label is shown only when the first page is both the last
                            // and empty, for example a refresh that finds nobody nearby. An empty
                            // page that is not the last leaves the label unchanged.
                            if (actorListBean.isLast_page()) {
                                lastPage = true;
                                if (page_index == 1 && actorListBean.getList().size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                            }
                            if(MainActivity.mainActivity!=null){
                                MainActivity.mainActivity.hideSearch();
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            // This is the same rollback as the permission path, so the next
                            // pull-up requests the failed page again.
                            if (page_index > 1) {
                                pageIndex--;
                            }
                            ToastHelper.failed(getActivity(), msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表带有头部, 位置需减一
        MemberActorList.ListBean actor = (MemberActorList.ListBean) nearAdaper.getItem(position - 1);
        Intent intent = new Intent(getActivity(), ActorDetailActivity.class);
        intent.putExtra("actorId", actor.getActor_id());
        startActivity(intent);
    }

    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(BannerList info, int position, View mImageView) {
            // Type 2 opens the banner's link and title in BannerDetailActivity, and type 3 opens
            // the recharge screen; a tap on any other type does nothing.
            if (info.getBanner_type_id() == 2) {
                Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
                intent.putExtra("linkPath", info.getLink_path());
                intent.putExtra("title", info.getTitle());
                startActivity(intent);
            } else if (info.getBanner_type_id() == 3) {
                Intent intent = new Intent(getActivity(), RechargeMemberActivity.class);
                startActivity(intent);
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            GlideHelper.getInstance().LoadContextBitmap(getActivity(), imageURL, imageView, 0, 0, null);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // mHeaderImage is set only in initView, so the carousel calls check it for null.
        if (mHeaderImage != null) {
            mHeaderImage.startImageCycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHeaderImage != null) {
            mHeaderImage.pushImageCycle();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHeaderImage != null) {
            mHeaderImage.pushImageCycle();
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不调用父类, 不保存状态
    }

    public void onViewClicked() {
        // Uses the base fragment's startActivity that takes a class to open the actor search
        // screen.
        startActivity(SearchActorActivity.class);
    }
}
