/*
 * Shows actor cards in a horizontal list of looping, muted video previews, each card sized to a
 * third of the screen width. convert configures an IjkVideoView for every bound row and appends it
 * to mVideoViews. videoPause, videoResume and videorelease then act on that shared list, so
 * callers drive playback from lifecycle events through these methods. remove also releases the
 * player at the removed position. getVideoThumbnail reads a single frame with
 * MediaMetadataRetriever.
 */
package cn.net.welrono.user.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.net.welrono.models.user.MemberActorList;
import cn.net.welrono.user.R;
import cn.net.welrono.user.ijkplayer.IjkVideoView;
import cn.net.welrono.user.ijkplayer.PlayVideoController;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videoplayer.player.PlayerConfig;

import configuration.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.DeviceHelper;

public class ChooseChatPicAdapter1 extends BaseQuickAdapter<MemberActorList.ListBean, ChooseChatPicAdapter1.ChooseViewHolder> {


    /**
     * Gets one entry per convert call, never cleared here. A recycled holder's view can therefore
     * be added more than once, and the lifecycle methods act on every view bound so far.
     */
    private List<IjkVideoView> mVideoViews = new ArrayList<>();

    /**
     * Caches the IjkVideoView found under R.id.ivPicture so that convert does not look it up on
     * each bind.
     */
    public class ChooseViewHolder extends BaseViewHolder {
        IjkVideoView videoView;

        public ChooseViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.ivPicture);
        }
    }

    public ChooseChatPicAdapter1(List<MemberActorList.ListBean> data) {
        super(R.layout.fragment_choosechat_item_video, data);
    }

    @Override
    protected void convert(ChooseViewHolder helper, MemberActorList.ListBean item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ll_root).getLayoutParams();
        // Width is (screen width minus 5dp) divided by 3. For example, a 1080px screen at density
        // 3 gives (1080 - 15) / 3 = 355px.
        layoutParams.width = (DeviceHelper.getScreenWidth(mContext) - DeviceHelper.dip2px(mContext,5)) / 3;
        helper.getView(R.id.ll_root).setLayoutParams(layoutParams);
        // addOnClickListener on ivDelete routes taps on that view to the adapter's child-click
        // listener, and the cost shows as the value followed by "钻/分".
        helper.setText(R.id.tvName, item.getActor_name()).addOnClickListener(R.id.ivDelete)
                .setText(R.id.tvDiamonds, item.getChat_diamonds_cost() + "钻/分");
        // A new config is built on each bind. It enables caching and progress saving, skips audio
        // focus and loops playback.
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .enableCache()
                .savingProgress()
                .disableAudioFocus()
                .setLooping()
                .build();
        PlayVideoController controller = new PlayVideoController(mContext);
        Glide.with(mContext).load(R.drawable.default_head_girl).into(controller.getThumb());
        helper.videoView.setVideoController(controller);
        helper.videoView.setScreenScale(5);
        helper.videoView.setPlayerConfig(playerConfig);
        helper.videoView.setUrl(Config.ossVideoScreenshotFileUri + item.getInvite_video_path());
        // Only layout positions 0 to 2 start playing when bound, and later positions are paused.
        if (helper.getLayoutPosition() < 3) {
            helper.videoView.start();
        } else {
            helper.videoView.pause();
        }
        helper.videoView.setMute(true);
        mVideoViews.add(helper.videoView);
    }

    /**
     * 视频暂停
     */
    public void videoPause() {
        if (mVideoViews != null) {
            for (IjkVideoView videoView : mVideoViews) {
                videoView.pause();
            }
        }
    }

    /**
     * 恢复视频播放
     */
    public void videoResume() {
        if (mVideoViews != null) {
            // Only the first three entries of mVideoViews are resumed. These are the first three
            // views bound, which need not match the items now on screen.
            for (int i = 0; i < mVideoViews.size(); i++) {
                if (i >= 3) {
                    break;
                }
                Log.d(TAG, "videoResume: " + mVideoViews.get(i).isPlaying());
                mVideoViews.get(i).resume();
                mVideoViews.get(i).setMute(true);
                // start is called only when resume did not leave the view playing, and each view
                // is muted again before that check.
                if (!mVideoViews.get(i).isPlaying()) {
                    mVideoViews.get(i).start();
                }
                Log.d(TAG, "videoResume1111: " + mVideoViews.get(i).isPlaying());
            }
        }
    }

    /**
     * 销毁视频
     */
    public void videorelease() {
        if (mVideoViews != null) {
            for (IjkVideoView videoView : mVideoViews) {
                videoView.release();

            }
        }
    }

    @Override
    public void remove(int position) {
        // The item is removed first, then the player is looked up by the same position and
        // released. getViewByPosition must find a view there, or the release call throws.
        super.remove(position);
        IjkVideoView view = (IjkVideoView) getViewByPosition(position, R.id.ivPicture);
        view.release();
    }

    /**
     * 使用MetadataRetriever方式获取视频帧
     *
     * @param videoPath 视频路径
     */
    private Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // The empty HashMap passes no request headers. An invalid path raises
            // IllegalArgumentException, which is caught, so the method returns null.
            retriever.setDataSource(videoPath, new HashMap());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // release sits in finally so the retriever is freed whether or not reading the frame
            // succeeded.
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }
}
