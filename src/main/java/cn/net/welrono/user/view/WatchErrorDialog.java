/*
 * Shows a prompt when watching fails, with cancel, recharge and, when enabled, earn-money actions.
 * setContent and setBtnText must be called before the dialog is shown, because onCreate reads
 * both, and a null content throws at startsWith. type chooses which toCharge overload the recharge
 * button calls. Each button reports to the DialogListener and then dismisses the dialog. The back
 * key also reports dismissal.
 */
package cn.net.welrono.user.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.welrono.user.R;

import com.bumptech.glide.Glide;

import library.SharedPreferencesHelper;

/**
 * 观看失败提示弹窗
 */
public class WatchErrorDialog extends Dialog implements View.OnClickListener {

    private Context contexts;
    private DialogListener dialogListener;
    private TextView tvContent, tvCharge, tvMakeMoney;
    private ImageView ivCancel, ivRemind;
    /**
     * Stays 0 with the two-argument constructor, which makes recharge call the toCharge() overload
     * with no arguments.
     */
    private int type;
    private String content, btntext;


    public WatchErrorDialog(Context context, DialogListener dialogListener) {
        super(context, R.style.dialog);
        contexts = context;
        this.dialogListener = dialogListener;
    }

    public WatchErrorDialog(Context context, DialogListener dialogListener, int type) {
        super(context, R.style.dialog);
        contexts = context;
        this.dialogListener = dialogListener;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(contexts).inflate(R.layout.watch_error_dialog, null));
        tvContent = findViewById(R.id.tvContent);
        tvCharge = findViewById(R.id.tvCharge);
        tvMakeMoney = findViewById(R.id.tvMakeMoney);
        ivCancel = findViewById(R.id.ivCancel);
        ivRemind = findViewById(R.id.ivRemind);
        ivCancel.setOnClickListener(this);
        tvCharge.setOnClickListener(this);
        tvMakeMoney.setOnClickListener(this);
        // Content starting with either prefix is replaced by fixed promotional text and an
        // activity image. All other content is shown as given.
        if (content.startsWith("周年活动") || content.startsWith("会员联系方式仅对")) {
            SpannableString contentText = new SpannableString("周年活动VIP仅需9.9元\n美女畅聊嗨翻天");
            // Colors characters 9 to 12 red, the price part of the fixed text. With
            // EXCLUSIVE_INCLUSIVE, text inserted at the span's end would also be colored.
            contentText.setSpan(new ForegroundColorSpan(Color.RED), 9, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvContent.setText(contentText);
            Glide.with(contexts).load(R.drawable.ic_activity_recharge).into(ivRemind);
        } else {
            tvContent.setText(content);
        }
        tvCharge.setText(btntext);
        getWindow().setWindowAnimations(R.style.ScaleAnimStyle); //添加动画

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
                // The listener is told first, so it runs while the dialog is still showing.
                dialogListener.onDialogDismiss();
                dismiss();
                break;
            case R.id.tvCharge:
                // A nonzero type is passed through so the listener can tell which failure led to
                // recharge.
                if (type != 0)
                    dialogListener.toCharge(type);
                else
                    dialogListener.toCharge();
                dismiss();
                break;
            case R.id.tvMakeMoney:
                dialogListener.toMakeMoney();
                dismiss();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Notifies the listener, then leaves the back key to the default handling, which closes
        // the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialogListener != null)
                dialogListener.onDialogDismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Must be set before the dialog is first shown. Later changes are not applied to the text
     * view.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setBtnText(String btnText) {
        this.btntext = btnText;
    }


    //回调函数
    public interface DialogListener {

        void toCharge();

        void toMakeMoney();

        void onDialogDismiss();

        void toCharge(int type);
    }
}
