// Stand-in for the Umeng share SDK (com.umeng.socialize.shareboard.ShareBoardConfig), written from its callers.
package com.umeng.socialize.shareboard;

import android.graphics.Color;
import android.widget.PopupWindow;

/**
 * Look of the share board ShareAction.open shows. The board here is a plain list of platform
 * names, so the item shape, the title and the page indicator have nothing to act on.
 */
public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int BG_SHAPE_NONE = 0;

    private int position = SHAREBOARD_POSITION_BOTTOM;
    private int backgroundColor = Color.WHITE;
    private int cancelButtonBackground = Color.LTGRAY;
    private String cancelButtonText = "取消";
    private PopupWindow.OnDismissListener dismissListener;

    public ShareBoardConfig setShareboardPostion(int position) {
        this.position = position;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public ShareBoardConfig setCancelButtonBackground(int color) {
        cancelButtonBackground = color;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        cancelButtonText = text;
        return this;
    }

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        return this;
    }

    public ShareBoardConfig setOnDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getCancelButtonBackground() {
        return cancelButtonBackground;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public PopupWindow.OnDismissListener getOnDismissListener() {
        return dismissListener;
    }
}
