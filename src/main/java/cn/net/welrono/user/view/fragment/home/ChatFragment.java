/*
 * Lists actors of the 密聊 search type for one module, with pull-to-refresh, paged load-more and
 * inline video previews. initView sets up the shared player listener, builds the list and refresh
 * control, then loads page 1. getMemberActor replaces the data for page 1 and appends later pages.
 * Only one row plays at a time: startPlay moves the singleton VideoChatManager view into the
 * chosen row's card, releaseVideoView takes it out again, and mCurPos records the playing row.
 * Playback starts on row 0 after a first page arrives, on the first fully visible row when
 * scrolling stops, and on mLastPos when initData runs again.
 */
package cn.net.welrono.user.view.fragment.home;

import activity.BaseActivity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.GenericCallback;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.MemberActorList;
import cn.net.welrono.user.R;
import cn.net.welrono.user.ijkplayer.IjkVideoView;
import cn.net.welrono.user.ijkplayer.VideoChatManager;
import cn.net.welrono.user.video.VideoUtils;
import cn.net.welrono.user.view.activity.ActorDetailActivity;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

import java.util.List;

import library.GlideHelper;
import library.ToastHelper;

import mvp.BaseLazyFragment;

public class ChatFragment extends BaseLazyFragment {
    private static String MODULE_ID = "module_id";
    RecyclerView rlvList;

    XRefreshView xRefreshView;

    TextView tvNoData;

    ChatAdapter mChatAdapter;
    /**
     * Holds the page of the latest request; getMemberActor overwrites it on every call.
     */
    int pageIndex = 1;
    private long refreshTime;
    /**
     * Read from the arguments in onCreate. It defaults to 10 when the key is missing and stays 0
     * when there are no arguments.
     */
    private int module_id;
    private LinearLayoutManager mLayoutManager;
    /**
     * Lets initData skip its first call and resume playback only on later calls.
     */
    private boolean isFirstLoad = true;
    /**
     * The row whose card holds the video view, or -1 when no row does.
     */
    protected int mCurPos = -1;
    /**
     * The last row that started playing, or -1 when the latest startPlay found no video; initData
     * resumes playback from it.
     */
    protected int mLastPos = mCurPos;

    public static ChatFragment newInstance(int moduleId) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putInt(MODULE_ID, moduleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            module_id = getArguments().getInt(MODULE_ID, 10);
        }
    }

    @Override
    protected void initView() {
        // The player listener and the adapter must exist before getMemberActor runs, because its
        // callback writes into mChatAdapter.
        initVideoView();
        setXRefreshView();
        getMemberActor(pageIndex);
    }

    @Override
    protected void initData() {
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            // Resetting mCurPos first stops startPlay's same-position check from skipping the row
            // that was playing before, so row mLastPos is attached again.
            mCurPos = -1;
            startPlay(mLastPos);
        }
    }

    private void initVideoView() {
        // The listener sits on the singleton player view. Whenever that player returns to idle,
        // its view leaves its row and no row counts as playing.
        VideoChatManager.instance().getVideoView().addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 0: player is idle
                if (playState == IjkVideoView.STATE_IDLE) {
                    VideoUtils.removeViewFormParent(VideoChatManager.instance().getVideoView());
                    mCurPos = -1;
                }
            }

        });
    }

    private void setXRefreshView() {

        mChatAdapter = new ChatAdapter(null);
        mLayoutManager = new LinearLayoutManager(getContext());
        rlvList.setLayoutManager(mLayoutManager);
        rlvList.setAdapter(mChatAdapter);
        mChatAdapter.bindToRecyclerView(rlvList);
        // Keeps load-more from firing while the first page does not fill the screen.
        mChatAdapter.disableLoadMoreIfNotFullPage();

        mChatAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ActorDetailActivity.class);
            intent.putExtra("actorId", mChatAdapter.getData().get(position).getActor_id());
            startActivity(intent);
        });
        // Raises pageIndex before the request, so getMemberActor receives the next page number.
        mChatAdapter.setOnLoadMoreListener(() -> getMemberActor(++pageIndex), rlvList);
        rlvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 滚动停止
                    autoPlayVideo(recyclerView);
                }
            }

            /**
             * 滚动停止后，播放第一个完全可见的列表项的视频
             */
            private void autoPlayVideo(RecyclerView recyclerView) {
                if (recyclerView == null) {
                    return;
                }
                // Rows are checked in list order, so the topmost fully visible row wins.
                // getViewByPosition gives null for rows that have no bound view.
                int size = mChatAdapter.getData().size();
                for (int i = 0; i < size; i++) {
                    View itemView = mChatAdapter.getViewByPosition(i, R.id.ll_actor_item);
                    if (itemView != null) {
                        ChatAdapter.ActorViewHolder viewHolder = (ChatAdapter.ActorViewHolder) itemView.getTag();
                        Rect rect = new Rect();
                        itemView.getLocalVisibleRect(rect);
                        int h = itemView.getHeight();
                        // The row is fully visible only when nothing is clipped. For example, a
                        // 300-pixel row scrolled 40 pixels off the top gives a rect top of 40 and
                        // is skipped.
                        if (rect.top == 0 && rect.bottom == h) {
                            startPlay(viewHolder.getLayoutPosition());
                            break;
                        }
                    }
                }
            }
        });
        // Only pull-down refresh is used; further pages come from the adapter's load-more rather
        // than from a pull-up.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.restoreLastRefreshTime(refreshTime);
        xRefreshView.setAutoRefresh(false);
        xRefreshView.setPinnedTime(999);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                if (isPullDown) {
                    getMemberActor(1);
                }
            }
        });
    }

    /**
     * Stores the page before the activity check, so pageIndex changes even when no request is
     * sent.
     */
    public void getMemberActor(int pageIndex) {
        this.pageIndex = pageIndex;
        if(getActivity()==null) {
            return;
        }

        MemberLogic.api_get_actorlist_no_auth((BaseActivity) getActivity(), ClientConstant.ActorSearchType.密聊, module_id, pageIndex, MemberActorList.class, new GenericCallback() {
            @Override
            public void onSuccess(Object o) {
                // Skips all UI work when the response arrives after the activity has gone.
                if (getActivity()==null||getActivity().isFinishing()||getActivity().isDestroyed()) return;
                mChatAdapter.loadMoreComplete();
                xRefreshView.stopRefresh();
                MemberActorList list = (MemberActorList) o;
                // Reads the field, so the page of the most recent getMemberActor call decides
                // between replacing and appending.
                if (ChatFragment.this.pageIndex == 1) {
                    mChatAdapter.setNewData(list.getList());
                    // startPlay(0) runs 2500 ms after the post to rlvList. It returns without
                    // playing if row 0 has no laid-out view by then.
                    rlvList.post(() -> new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startPlay(0);
                        }
                    },2500));
                } else {
                    mChatAdapter.addData(list.getList());
                }
                if (list.isLast_page()) {
                    mChatAdapter.loadMoreEnd();
                }
                // The empty notice follows the server's total count, not the size of this page.
                if (list.getTotal_count() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                mChatAdapter.loadMoreComplete();
                xRefreshView.stopRefresh();
                ToastHelper.failed(getActivity(), error);
            }
        });
    }

    /**
     * Holds the fragment_chat_item rows. ActorViewHolder is its holder type, so a row's player
     * card can be reached from the row's view.
     */
    class ChatAdapter extends BaseQuickAdapter<MemberActorList.ListBean, ChatAdapter.ActorViewHolder> {

        public ChatAdapter(List<MemberActorList.ListBean> data) {
            super(R.layout.fragment_chat_item, data);
        }

        @Override
        protected void convert(ActorViewHolder viewHolder, MemberActorList.ListBean item) {

            ImageView ivHead = ((ImageView) viewHolder.getView(R.id.ivHead));
            GlideHelper.getInstance().LoadContextBitmap(mContext, item.getHead_image_path(), ivHead, R.drawable.default_head_girl, R.drawable.default_head_girl, null);
            Drawable drawable = null;
            // Any status other than the three listed leaves drawable null, which clears the left
            // icon.
            if (item.getActor_status_id() == ClientConstant.ActorStateId.在线) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.chat_online);
            } else if (item.getActor_status_id() == ClientConstant.ActorStateId.忙碌) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.chat_busy);
            } else if (item.getActor_status_id() == ClientConstant.ActorStateId.离线) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.chat_lixian);
            }

            if (drawable != null) {
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            ((TextView) viewHolder.getView(R.id.actor_status_name)).setCompoundDrawables(drawable, null, null, null);
            viewHolder.setText(R.id.actor_status_name, item.getActor_status_name());
            viewHolder.setText(R.id.actor_name, item.getActor_name());
            if (TextUtils.isEmpty(item.getSignature())) {
                viewHolder.setText(R.id.tvSign, "暂无签名");
            } else {
                viewHolder.setText(R.id.tvSign, item.getSignature());
            }
            ImageView ivLv = ((ImageView) viewHolder.getView(R.id.ivLv));
            GlideHelper.getInstance().LoadContextBitmap(mContext, item.getLevel_logo_path(), ivLv, 0, 0, null);
            viewHolder.setText(R.id.diamonds, item.getChat_diamonds_cost() + "钻/分");
        }

        public class ActorViewHolder extends BaseViewHolder {
            private CardView mPlayerContainer;

            public ActorViewHolder(View itemView) {
                super(itemView);
                mPlayerContainer = itemView.findViewById(R.id.cv_video);
                // Storing the holder as the item view's tag lets startPlay and releaseVideoView
                // get it back from findViewByPosition.
                itemView.setTag(this);
            }
        }

    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    final void startPlay(int position) {
        // Asking for the row that is already playing does nothing.
        if (mCurPos == position) return;
        // Any other playing row is released first, so the single video view is free to move.
        if (mCurPos != -1) {
            releaseVideoView();
        }
        // Plays only if the list is non-empty and this row's verified video path is not the empty
        // string; otherwise mLastPos becomes -1.
        if (mChatAdapter.getData().size() != 0 && !"".equals(mChatAdapter.getData().get(position).getVerified_video_path())) {
            View itemView = mLayoutManager.findViewByPosition(position);
            // A row without a laid-out view, such as one scrolled off screen, is skipped. In that
            // case mCurPos stays -1.
            if (itemView == null) {
                return;
            }
            ChatAdapter.ActorViewHolder viewHolder = (ChatAdapter.ActorViewHolder) itemView.getTag();
            viewHolder.mPlayerContainer.setVisibility(View.VISIBLE);
            VideoChatManager.instance().playVideoView(mChatAdapter.getData().get(position).getVerified_video_path());
            viewHolder.mPlayerContainer.addView(VideoChatManager.instance().getVideoView(), 0);
            mCurPos = position;
            mLastPos = mCurPos;
        } else {
            mLastPos = -1;
        }

    }

    private void releaseVideoView() {
        if (VideoChatManager.instance().getVideoView() == null) {
            return;
        }
        View itemView = mLayoutManager.findViewByPosition(mCurPos);
        // The playing row may have no view because it is off screen; in that case only the player
        // is released.
        if (itemView != null) {
            ChatAdapter.ActorViewHolder viewHolder = (ChatAdapter.ActorViewHolder) itemView.getTag();
            viewHolder.mPlayerContainer.setVisibility(View.GONE);
        }
        VideoChatManager.instance().release(false);
        mCurPos = -1;
    }
}
