/*
 * Drives a list of free actor videos. Each row holds a looping video player with a cover, the
 * actor's avatar, name, status and fan count, a follow button, and text- and video-chat entries.
 * onBindViewHolder sets up the player and the views, and sends taps on the video, the chat entries
 * and the avatar to the onClickListener supplied by the host. Follow state is kept in two lists
 * that run parallel to the data, attentionList and attentionType. The host fills them through
 * setAttentionList and setAttentionType before any follow tap. A successful follow or unfollow
 * updates the row's bean and views and posts "attentionSuccess" on EventBus.
 */
package cn.net.welrono.user.adapter;

import activity.BaseActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import api.GenericCallback;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.host.AttentionBean;
import cn.net.welrono.models.user.FreeVideoList;
import cn.net.welrono.user.R;
import cn.net.welrono.user.application.UserApplication;
import cn.net.welrono.user.ijkplayer.TikTokController;
import cn.net.welrono.user.ijkplayer.videolist.VideoIjkVideoView;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.PlayerConfig;

import configuration.Config;

import java.util.ArrayList;

import library.DecimalHelper;
import library.GlideHelper;
import library.ImageHelper;
import library.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class FreeVideoAdapter extends RecyclerView.Adapter<FreeVideoAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<FreeVideoList.ListBean> mDatas;
    /**
     * These constants are meant to be compared with entries of attentionType. A row whose type
     * equals 取消 gets no extra fan when it is followed.
     */
    private final int 关注 = 1;
    private final int 取消 = 2;
    private onClickListener onClickListener;

    /**
     * A single config is built once in the constructor and shared by the player of every row.
     */
    private final PlayerConfig playerConfig;
    /**
     * attentionList holds one flag per row, and a true flag blocks the follow tap. attentionType
     * holds one type per row. Both start empty until the host replaces them.
     */
    private ArrayList<Boolean> attentionList;
    private ArrayList<Integer> attentionType;
    private TikTokController mTikTokController;

    public FreeVideoAdapter(Context mContext, ArrayList<FreeVideoList.ListBean> datas, onClickListener onClick) {
        super();
        this.mContext = mContext;
        mDatas = datas;
        this.attentionList = new ArrayList<>();
        this.attentionType = new ArrayList<>();
        this.onClickListener = onClick;

        playerConfig = new PlayerConfig.Builder()
                .enableCache()//启用边播边缓存功能
                .savingProgress()//保存播放进度
                .disableAudioFocus()//关闭AudioFocus监听
                .setLooping()//循环播放
                .addToPlayerManager()//将播放器添加到管理器
                .build();
    }

    @NonNull
    @Override
    public FreeVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FreeVideoAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.free_video_item, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final FreeVideoList.ListBean video = mDatas.get(position);
        // The video URL is the configured base URI followed by the item's path.
        holder.videoView.setUrl(Config.ossVideoScreenshotFileUri + mDatas.get(position).getPath());
        holder.videoView.setPlayerConfig(playerConfig);
        holder.videoView.setScreenScale(5);
        // A new controller is created on every bind and stored in this shared field, so the field
        // holds the controller of the row bound most recently.
        mTikTokController = new TikTokController(mContext);
        GlideHelper.getInstance().LoadVideoBitmap(mContext, mDatas.get(position).getCover_path(), mTikTokController.getThumb(), R.color.black, R.color.black, null);
        holder.videoView.setVideoController(mTikTokController);

        // The follow icon comes from the bean's own attention flag, not from attentionList.
        if (video.isAttention()) {
            Glide.with(mContext).load(R.drawable.followed).into(holder.ivAttention);
        } else {
            Glide.with(mContext).load(R.drawable.follow).into(holder.ivAttention);
        }

        //设置头像
        ImageHelper.displayImage(video.getHead_image_path(), holder.ivHead, R.drawable.default_head_girl, true);

        // A count above 1000 is divided by 1000 and shown with a "K" suffix, so 1500 becomes 1.5,
        // formatted by formateDecimal(1). A count of exactly 1000 still shows "1000".
        if (video.getFans_number() > 1000) {
            float fansNumber = (float) video.getFans_number() / 1000;
            holder.tvFansCount.setText(DecimalHelper.formateDecimal(1).format(fansNumber) + "K");
        } else {
            holder.tvFansCount.setText(video.getFans_number() + "");
        }

        holder.tvName.setText(video.getActor_name());
        holder.tvState.setText(video.getActor_status_name());

        // This mapping matches FansFollowFriendsAdaper. An id other than 1, 2 or 3 shows no state
        // icon.
        Drawable drawable = null;
        if (ClientConstant.ActorStateId.在线 == video.getActor_status_id()) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.dian_online);
        } else if (ClientConstant.ActorStateId.忙碌 == video.getActor_status_id()) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.dian_busy);
        } else if (ClientConstant.ActorStateId.离线 == video.getActor_status_id()) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.dian_offline);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvState.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.tvState.setCompoundDrawables(null, null, null, null);
        }

        // The tap does nothing while attentionList holds true for this row. position is captured
        // at bind time, so both attention lists must hold an entry at that index, or get throws
        // IndexOutOfBoundsException.
        holder.ivAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!attentionList.get(position)) {
                    // Which branch runs depends on the isAttention flag in the reply, not on the
                    // row's state before the tap.
                    MemberLogic.api_member_attention((BaseActivity) mContext, video.getActor_id(), AttentionBean.class, new GenericCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            AttentionBean bean = (AttentionBean) data;
                            if (bean.isAttention()) {
                                ToastHelper.success((Activity) mContext, "已关注");
                                video.setAttention(true);
                                // When this row's type equals 取消, the fan count is written back
                                // unchanged. Otherwise it rises by one: for example, 999 becomes
                                // 1000 and still shows "1000".
                                if (attentionType.get(position) == 取消) {
                                    video.setFans_number(video.getFans_number());
                                } else {
                                    video.setFans_number(video.getFans_number() + 1);
                                }

                                if (video.getFans_number() > 1000) {
                                    float fansNumber = (float) video.getFans_number() / 1000;
                                    holder.tvFansCount.setText(DecimalHelper.formateDecimal(1).format(fansNumber) + "K");
                                } else {
                                    holder.tvFansCount.setText(video.getFans_number() + "");
                                }
                                holder.ivAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.followed));
                                // The guard above ensured the flag was false, so this toggle sets
                                // it to true. Later taps on this row are then ignored until
                                // changeAttentionList or setAttentionList resets it.
                                attentionList.set(position, !attentionList.get(position));
                            } else {
                                ToastHelper.success((Activity) mContext, "已取消");
                                video.setAttention(false);
                                // The count drops by one. For example, 1001 becomes 1000 and
                                // switches from the K form to the plain "1000".
                                video.setFans_number(video.getFans_number() - 1);

                                if (video.getFans_number() > 1000) {
                                    float fansNumber = (float) video.getFans_number() / 1000;
                                    holder.tvFansCount.setText(DecimalHelper.formateDecimal(1).format(fansNumber) + "K");
                                } else {
                                    holder.tvFansCount.setText(video.getFans_number() + "");
                                }
                                holder.ivAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.follow));
                                // The flag stays false, so the row can be followed again.
                                attentionList.set(position, false);
                            }
                            // This post happens after either outcome so that other EventBus
                            // subscribers can refresh. It is not sent when the request fails.
                            EventBus.getDefault().post("attentionSuccess");
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            // On failure only a toast is shown. The bean, the views and both lists
                            // stay as they were.
                            ToastHelper.failed((Activity) mContext, msg);
                        }
                    });
                }
            }
        });

        holder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player view and the stop icon are handed over so the host can control
                // playback for this particular row.
                onClickListener.onPalyVideo(position, holder.videoView, holder.ivStop);
            }
        });

        holder.llTextChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onTextChat(video);
            }
        });

        // The video-chat entry is hidden while isVerify is true and shown otherwise. It is set on
        // every bind because rows are recycled.
        holder.llVideoChat.setVisibility(UserApplication.isVerify() ? View.GONE : View.VISIBLE);
        holder.llVideoChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onVideoChat(video.getActor_id());
            }
        });

        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.toMemberDetail(video.getActor_id());
            }
        });

    }

    /**
     * Overwrites one row's flag and type. A list that is empty is skipped, but a non-empty list
     * with no entry at position throws IndexOutOfBoundsException.
     */
    public void changeAttentionList(int position, boolean add, int type) {
        if (attentionList != null && attentionList.size() > 0)
            attentionList.set(position, add);
        if (attentionType != null && attentionType.size() > 0)
            attentionType.set(position, type);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller later makes to that
     * list are seen by the follow handlers.
     */
    public void setAttentionList(ArrayList<Boolean> attentionList) {
        this.attentionList = attentionList;
    }

    public void setAttentionType(ArrayList<Integer> attentionType) {
        this.attentionType = attentionType;
    }

    @Override
    public int getItemCount() {
        // The row count comes only from mDatas. The attention lists are never checked against it.
        return mDatas.size();
    }

    /**
     * Looks up each row's views once. tvFansCount is bound to the tvFollowCount id.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public VideoIjkVideoView videoView;
        private ImageView ivHead;
        private TextView tvName, tvState, tvFansCount;
        private ImageView ivAttention;
        private LinearLayout llTextChat, llVideoChat;
        private ImageView ivStop;


        public ViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
            ivHead = itemView.findViewById(R.id.ivHead);
            tvName = itemView.findViewById(R.id.tvName);
            tvState = itemView.findViewById(R.id.tvState);
            tvFansCount = itemView.findViewById(R.id.tvFollowCount);
            ivAttention = itemView.findViewById(R.id.ivAttention);
            llTextChat = itemView.findViewById(R.id.llTextChat);
            llVideoChat = itemView.findViewById(R.id.llVideoChat);
            ivStop = itemView.findViewById(R.id.ivStop);
        }
    }

    /**
     * Host callbacks for taps on a row. The video-chat and member-detail callbacks receive only
     * the actor id.
     */
    public interface onClickListener {
        void onPalyVideo(int position, View videoView, ImageView ivStop);

        void onTextChat(FreeVideoList.ListBean data);

        void onVideoChat(long actorId);

        void toMemberDetail(long actorId);

    }
}
