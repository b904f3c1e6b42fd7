/*
 * Asks for confirmation before a photo or video is opened, with cancel, continue and, when
 * enabled, earn-money actions. setTvContent must be called before the dialog is shown, because
 * onCreate copies the content into the text view. Continue hands the stored view back through
 * sureWatch and leaves dismissal to the listener. Earn-money opens MakeMoneyActivity directly
 * instead of going through the listener.
 */
package cn.net.welrono.user.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.welrono.user.R;
import cn.net.welrono.user.view.activity.MakeMoneyActivity;

import library.SharedPreferencesHelper;

/**
 * 查看照片/视频提示弹窗
 */
public class WatchVideoPhotoDialog extends Dialog implements View.OnClickListener {
    private Context contexts;
    private DialogListener dialogListener;
    private TextView tvContent, tvMakeMoney, tvNext;
    private ImageView ivCancel;
    /**
     * Not used by the dialog itself. It is kept only to be handed back to the listener on
     * continue.
     */
    private View view;
    private String content;

    public WatchVideoPhotoDialog(Context context, DialogListener dialogListener, View view) {
        super(context, R.style.dialog);
        contexts = context;
        this.view = view;
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(contexts).inflate(R.layout.watch_video_dialog, null));
        getWindow().setWindowAnimations(R.style.ScaleAnimStyle); //添加动画
        tvContent = findViewById(R.id.tvContent);
        tvMakeMoney = findViewById(R.id.tvMakeMoney);
        tvNext = findViewById(R.id.tvNext);
        ivCancel = findViewById(R.id.ivCancel);
        tvMakeMoney.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvContent.setText(content);
        // The earn-money button appears only when the stored "isShare" flag is true.
        if (SharedPreferencesHelper.getBoolean(contexts, "isShare"))
            tvMakeMoney.setVisibility(View.VISIBLE);
        else
            tvMakeMoney.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
            case R.id.tvMakeMoney:
                // Opens the earn-money screen without notifying the listener.
                contexts.startActivity(new Intent(contexts, MakeMoneyActivity.class));
                dismiss();
                break;
            case R.id.tvNext:
                // The dialog stays open here, so closing it after continue is up to the listener.
                dialogListener.sureWatch(view);
                break;
        }
    }


    public void setTvContent(String content) {
        this.content = content;
    }

    //回调函数
    public interface DialogListener {

        void sureWatch(View view);
    }
}
