/*
 * A full-width dialog anchored to the bottom of the screen that lists ActionSheetItem rows under
 * an optional title, with a cancel button. Tapping a row reports its index together with the tag
 * given to the constructor, then dismisses the dialog. onCreate hands the list and title to the
 * adapter and title view only once, so setActionSheetData must be called before the dialog is
 * first shown.
 */
package cn.net.welrono.user.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.welrono.models.ActionSheetItem;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.ActionSheetAdapter;

import java.util.ArrayList;

public class ActionSheetDialog extends Dialog {


    private Activity activity;
    private OnItemSelectListener onSelectListener;
    private TextView cancel, tvAlert;
    private ListView listView;
    /**
     * Starts empty, so a dialog shown without data lists no rows.
     */
    private ArrayList<ActionSheetItem> actionSheetItems = new ArrayList<>();
    private ActionSheetAdapter actionSheetAdapter;
    private int actionType;
    private String title;

    public interface OnItemSelectListener {
        void onItemSelected(int index, int positionTag);
    }

    public ActionSheetDialog(Activity act, int positionTag, OnItemSelectListener onSelectListener) {
        super(act, R.style.dialogCloseOutside);
        this.activity = act;
        this.onSelectListener = onSelectListener;
        // positionTag is kept as actionType and handed back unchanged with every selection, so one
        // listener can tell several sheets apart.
        actionType = positionTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.actionsheet_dialog, null);
        setContentView(view);
        // Window size, gravity and animation are set after setContentView. The width spans the
        // screen and the height wraps the list.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setWindowAnimations(R.style.BottomAnimStyle);
        cancel = view.findViewById(R.id.cancel);
        tvAlert = view.findViewById(R.id.tv_alert);
        listView = view.findViewById(R.id.listview);

        // The adapter is given the list object held at this moment; replacing actionSheetItems
        // later does not reach it.
        actionSheetAdapter = new ActionSheetAdapter(activity, actionSheetItems);
        listView.setAdapter(actionSheetAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The listener is called without a null check, so a non-null listener must be
                // passed to the constructor.
                onSelectListener.onItemSelected(position,actionType);
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A null or empty title hides the header row completely instead of showing it blank.
        if (TextUtils.isEmpty(title)) {
            tvAlert.setVisibility(View.GONE);
        } else {
            tvAlert.setVisibility(View.VISIBLE);
            tvAlert.setText(title);
        }
    }

    /**
     * Keeps the caller's list object itself and must be called before the first show for the rows
     * and title to appear.
     */
    public void setActionSheetData(ArrayList<ActionSheetItem> data, String title) {
        actionSheetItems = data;
        this.title = title;
    }
}
