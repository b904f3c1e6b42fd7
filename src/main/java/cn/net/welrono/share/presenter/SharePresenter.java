/*
 * Builds a web-link share from ShareConfig.Share and sends it through the com.umeng.socialize
 * library, either by opening a bottom share board (onOpenShareDisplay) or by sharing straight to
 * one platform (onShareDirect). Both paths first rebuild the web field with setUMWeb and then
 * attach umShareListener. That listener, and the board's dismiss listener, forward events to the
 * hosting activity only when its class implements OnShareListener. onDestroy releases the share
 * API for the activity.
 */
package cn.net.welrono.share.presenter;

import activity.BaseActivity;

import android.graphics.Bitmap;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import cn.net.welrono.share.configuration.ShareConfig;
import cn.net.welrono.umeng.R;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import library.ToastHelper;

import presenter.IPresenter;

public class SharePresenter implements IPresenter {

    private UMShareAPI mShareAPI = null;
    private BaseActivity baseActivity;

    /**
     * Keeps the activity for resources, toasts and listener casts; the empty onCreate is called
     * here during construction, not by the caller.
     */
    public SharePresenter(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        mShareAPI = UMShareAPI.get(baseActivity);
        onCreate();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        // Releases the share API instance obtained for this activity.
        UMShareAPI.get(baseActivity).release();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * setUMWeb must run first because withMedia below reads the web field; the board is then
     * styled to sit at the bottom with no title, indicator or item background shape.
     */
    public void onOpenShareDisplay() {
        setUMWeb();

        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        config.setShareboardBackgroundColor(ContextCompat.getColor(baseActivity, R.color.bg_shareBoard));
        config.setCancelButtonBackground(ContextCompat.getColor(baseActivity, R.color.bg_shareCancel));
        config.setCancelButtonText("取消");
        config.setTitleVisibility(false);
        config.setIndicatorVisibility(false);
        // Runs when the board popup is dismissed; isAssignableFrom guards the cast, so an activity
        // that does not implement OnShareListener is skipped instead of throwing
        // ClassCastException.
        config.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (OnShareListener.class.isAssignableFrom(baseActivity.getClass())) {
                    ((OnShareListener) baseActivity).onShareboardCancel();
                }
            }
        });

        ShareAction action = new ShareAction(baseActivity);
        // The first branch whose flags are all true wins, so the order of branches decides the
        // list. Example: all flags true except supportWeiboShare fails this branch and matches the
        // next one, showing WEIXIN, WEIXIN_CIRCLE, QQ, QZONE. The argument order differs between
        // branches, with SINA placed after QZONE here and before it below. When all five flags are
        // false, no branch runs and setDisplayList is never called.
        if (ShareConfig.Share.supportWeChatShare && ShareConfig.Share.supportWeChatCirclecleShare && ShareConfig.Share.supportQQShare && ShareConfig.Share.supportWeiboShare && ShareConfig.Share.supportQZone) { //5 个平台齐全的情况
            action.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);
        } else if (ShareConfig.Share.supportWeChatShare && ShareConfig.Share.supportWeChatCirclecleShare && ShareConfig.Share.supportQQShare && ShareConfig.Share.supportQZone) { //4 个平台齐全的情况
            action.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
        } else if (ShareConfig.Share.supportWeChatShare && ShareConfig.Share.supportWeChatCirclecleShare && ShareConfig.Share.supportWeiboShare && ShareConfig.Share.supportQZone) {
            action.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE);
        } else if (ShareConfig.Share.supportWeChatShare && ShareConfig.Share.supportQQShare && ShareConfig.Share.supportWeiboShare && ShareConfig.Share.supportQZone) {
            action.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE);
        } else if (ShareConfig.Share.supportWeChatCirclecleShare && ShareConfig.Share.supportQQShare && ShareConfig.Share.supportWeiboShare && ShareConfig.Share.supportQZone) {
            action.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE);
        } else if (ShareConfig.Share.supportWeChatShare && ShareConfig.Share.supportWeChatCirclecleShare) {
            action.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (ShareConfig.Share.supportWeChatShare && ShareConfig.Share.supportQQShare) {
            action.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ);
        } else if (ShareConfig.Share.supportWeChatShare && ShareConfig.Share.supportWeiboShare) {
            action.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA);
        } else if (ShareConfig.Share.supportWeChatCirclecleShare && ShareConfig.Share.supportQQShare) {
            action.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ);
        } else if (ShareConfig.Share.supportWeChatCirclecleShare && ShareConfig.Share.supportWeiboShare) {
            action.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA);
        } else if (ShareConfig.Share.supportQQShare && ShareConfig.Share.supportWeiboShare && ShareConfig.Share.supportQZone) {
            action.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);
        } else if (ShareConfig.Share.supportQQShare && ShareConfig.Share.supportQZone) {
            action.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
        } else if (ShareConfig.Share.supportQQShare && ShareConfig.Share.supportWeChatShare) {
            action.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN);
        } else if (ShareConfig.Share.supportWeChatShare) {
            action.setDisplayList(SHARE_MEDIA.WEIXIN);
        } else if (ShareConfig.Share.supportWeChatCirclecleShare) {
            action.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (ShareConfig.Share.supportQQShare) {
            action.setDisplayList(SHARE_MEDIA.QQ);
        } else if (ShareConfig.Share.supportWeiboShare) {
            action.setDisplayList(SHARE_MEDIA.SINA);
        } else if (ShareConfig.Share.supportQZone) {
            action.setDisplayList(SHARE_MEDIA.QZONE);
        }

        // The callback receives start, result, error and cancel events for whichever platform the
        // user picks, and open shows the board using the config built above.
        action.withMedia(web);
        action.setCallback(umShareListener);
        action.open(config);
    }

    /**
     * Skips the board and shares at once to the given platform with the same content and callback.
     * The ShareConfig flags are not checked here, so a platform whose flag is false can still be
     * shared to.
     */
    public void onShareDirect(SHARE_MEDIA media) {
        setUMWeb();

        ShareAction action = new ShareAction(baseActivity);
        action.setPlatform(media);
        action.withMedia(web);
        action.setCallback(umShareListener);
        action.share();
    }

    /**
     * Replaced on every share call, so changes to the ShareConfig.Share fields take effect on the
     * next share.
     */
    private UMWeb web;

    /**
     * Wraps the icon resource id as a thumbnail compressed as PNG and builds a new UMWeb from the
     * current link, title and description.
     */
    private void setUMWeb() {
        UMImage image = new UMImage(baseActivity, ShareConfig.Share.shareIcon);
        image.compressFormat = Bitmap.CompressFormat.PNG;

        web = new UMWeb(ShareConfig.Share.shareLink);
        web.setTitle(ShareConfig.Share.shareTitle);
        web.setThumb(image);
        web.setDescription(ShareConfig.Share.shareDescription);
    }

    /**
     * Shared by both share paths; onResult, onError and onCancel show a toast before forwarding,
     * while onStart only forwards.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (OnShareListener.class.isAssignableFrom(baseActivity.getClass())) {
                ((OnShareListener) baseActivity).onShareStart(platform);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastHelper.toastShow(baseActivity, "分享成功");
            if (OnShareListener.class.isAssignableFrom(baseActivity.getClass())) {
                ((OnShareListener) baseActivity).onShareResult(platform);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastHelper.toastShow(baseActivity, "分享失败");
            if (OnShareListener.class.isAssignableFrom(baseActivity.getClass())) {
                ((OnShareListener) baseActivity).onShareError(platform, t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastHelper.toastShow(baseActivity, "分享取消");
            if (OnShareListener.class.isAssignableFrom(baseActivity.getClass())) {
                ((OnShareListener) baseActivity).onShareCancel(platform);
            }
        }
    };

    /**
     * 分享结果回调，activity实现该接口
     *
     * @see {@link UMShareListener}
     */
    public interface OnShareListener{
        /**
         * Mirrors the four UMShareListener events; onShareboardCancel comes from the board's
         * dismiss listener, not from the share callback.
         */
        void onShareStart(SHARE_MEDIA platform);

        void onShareResult(SHARE_MEDIA platform);

        void onShareError(SHARE_MEDIA platform, Throwable t);

        void onShareCancel(SHARE_MEDIA platform);

        void onShareboardCancel();
    }
}
