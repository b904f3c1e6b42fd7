// Stand-in for the Umeng share SDK (com.umeng.socialize.ShareAction), written from its callers: no Umeng cloud.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/**
 * Shares a web page. open shows the share board (a row per platform of the display list and a
 * cancel button); choosing a platform shares to it. Sharing hands the page as text to the
 * platform's client app (onResult), or fails when that client is not installed (onError).
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open(ShareBoardConfig config) {
        LinearLayout board = new LinearLayout(activity);
        board.setOrientation(LinearLayout.VERTICAL);
        board.setBackgroundColor(config.getBackgroundColor());
        final PopupWindow popup = new PopupWindow(board, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The board is a vertical list of text rows, one per platform, rather than the Umeng SDK's
        // grid of platform icons.
        for (final SHARE_MEDIA item : displayList) {
            TextView row = newRow(label(item), Color.TRANSPARENT);
            row.setOnClickListener(v -> {
                popup.dismiss();
                setPlatform(item);
                share();
            });
            board.addView(row);
        }
        TextView cancel = newRow(config.getCancelButtonText(), config.getCancelButtonBackground());
        cancel.setOnClickListener(v -> popup.dismiss());
        board.addView(cancel);
        popup.setOnDismissListener(config.getOnDismissListener());
        int gravity = config.getPosition() == ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM ? Gravity.BOTTOM : Gravity.CENTER;
        popup.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
    }

    private static String label(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            default:
                return "新浪微博";
        }
    }

    private TextView newRow(String text, int background) {
        TextView row = new TextView(activity);
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.BLACK);
        row.setBackgroundColor(background);
        row.setText(text);
        return row;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final Throwable failure = send(target);
        // onStart is posted only after the client app has been started, and onResult follows at
        // once without waiting for the user to finish sharing; onCancel is never called, unlike
        // the Umeng SDK, which reports once the platform answers.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            callback.onStart(target);
            if (failure == null) {
                callback.onResult(target);
            } else {
                callback.onError(target, failure);
            }
        });
    }

    private Throwable send(SHARE_MEDIA target) {
        if (!UMShareAPI.isInstalled(activity, target)) {
            return new IllegalStateException("没有安装应用: " + UMShareAPI.clientPackage(target));
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(UMShareAPI.clientPackage(target));
        if (web != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            intent.putExtra(Intent.EXTRA_TEXT, web.getTitle() + "\n" + web.getDescription() + "\n" + web.toUrl());
        }
        try {
            activity.startActivity(intent);
            return null;
        } catch (ActivityNotFoundException e) {
            return e;
        }
    }
}
