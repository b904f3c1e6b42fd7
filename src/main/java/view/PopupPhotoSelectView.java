/*
 * Builds a two-row bottom sheet on the app's ActionSheetDialog once, in the constructor, and turns
 * the row the user taps into a call on OnSelectListener; show and dismiss only forward to that one
 * dialog, so the same instance can be shown again.
 */
package view;

import android.app.Activity;

import cn.net.welrono.models.ActionSheetItem;
import cn.net.welrono.user.view.ActionSheetDialog;

import java.util.ArrayList;

/**
 * Bottom sheet offering "拍照" (take a photo) and "从相册选择" (pick from the gallery), on the app's
 * ActionSheetDialog; its cancel row closes it without a choice.
 */
public class PopupPhotoSelectView implements ActionSheetDialog.OnItemSelectListener {
    private final ActionSheetDialog dialog;
    private final OnSelectListener listener;

    public interface OnSelectListener {
        void selectCamera();

        void selectPhoto();
    }

    public PopupPhotoSelectView(Activity activity, OnSelectListener listener) {
        this.listener = listener;
        dialog = new ActionSheetDialog(activity, 0, this);
        ArrayList<ActionSheetItem> items = new ArrayList<>();
        for (String name : new String[]{"拍照", "从相册选择"}) {
            ActionSheetItem item = new ActionSheetItem();
            item.setName(name);
            items.add(item);
        }
        dialog.setActionSheetData(items, null);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onItemSelected(int index, int positionTag) {
        // Only index 0 leads to selectCamera; every other index, whatever its value, leads to
        // selectPhoto, so each selection gives the listener exactly one call.
        if (index == 0) {
            listener.selectCamera();
        } else {
            listener.selectPhoto();
        }
    }
}
