/*
 * A confirm dialog with a prompt, a confirm button and a cancel button, which reports the tapped
 * button through OnClickLisenters. The setters only store options in fields that onCreate applies
 * once, so they must be called before the dialog is first shown. Neither button dismisses the
 * dialog; closing it is left to the listener.
 */
package cn.net.welrono.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.net.welrono.user.R;

public class AlertDiaoLogs extends Dialog implements android.view.View.OnClickListener {

    private Context contexts;
    private TextView sure;
    private TextView title;
    private TextView cancel;
    private OnClickLisenters onClickLisenter;
    private String prompt;
    private String choice2;
    /**
     * True by default, so a touch outside cancels the dialog. False turns off cancelling by an
     * outside touch and by the back key.
     */
    private boolean banScreen = true;
    /**
     * When true, the cancel button is hidden and only the confirm button is shown.
     */
    private boolean isChioce1Gone=false;

    /**
     * This constructor leaves the prompt and listener null, so the layout's own title text shows
     * and taps on either button report nothing.
     */
    public AlertDiaoLogs(Context context) {
        super(context, R.style.dialog);
        contexts = context;
    }

    public AlertDiaoLogs(Context context, String prompt, OnClickLisenters onClickLisenter) {
        super(context, R.style.dialog);
        contexts = context;
        this.prompt = prompt;
        this.onClickLisenter = onClickLisenter;

    }

    /**
     * Replaces the confirm button label; null keeps the text from the layout.
     */
    public void setChoice(String choice2) {
        this.choice2 = choice2;
    }

    public void setBanScreen(boolean banScreen) {
        this.banScreen = banScreen;
    }
    public void setChoice1Gone(boolean isChioce1Gone) {
        this.isChioce1Gone = isChioce1Gone;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(contexts);
        View view = inflater.inflate(R.layout.alert_diaolog, null);
        setContentView(view);
        getWindow().setWindowAnimations(R.style.ScaleAnimStyle);
        sure = view.findViewById(R.id.alert_sure);
        cancel = view.findViewById(R.id.alert_cancle);
        title = view.findViewById(R.id.alert_title);
        if (prompt != null) {
            title.setText(prompt);
        }
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // Passing true here also makes the dialog cancelable, so setCancelable(false) is added
        // only when banScreen is false.
        setCanceledOnTouchOutside(banScreen);
        if(banScreen==false){
            setCancelable(false);
        }
        if (choice2 != null) {
            sure.setText(choice2);
        }
        if(isChioce1Gone){
            cancel.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alert_sure:
                // isCancle(true) means the confirm button was tapped, and false means the cancel
                // button; the dialog stays open in both cases.
                if (onClickLisenter != null) {
                    onClickLisenter.isCancle(true);
                }
                break;
            case R.id.alert_cancle:
                if (onClickLisenter != null) {
                    onClickLisenter.isCancle(false);
                }

                break;
            default:
                break;
        }

    }


    public interface OnClickLisenters {
        void isCancle(boolean isSure);

    }
}
