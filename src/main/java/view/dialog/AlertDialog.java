/*
 * Shows a confirm or cancel dialog with an optional prompt, inflating its own layout when the
 * dialog is first created. Callers set the prompt, the outside-touch behaviour and the listener
 * before showing it. Button clicks reach the listener as true for confirm and false for cancel.
 */
package view.dialog;

import activity.BaseActivity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.net.welrono.R;

public class AlertDialog extends Dialog implements View.OnClickListener {


    private BaseActivity baseActivity;

    protected TextView sure;

    protected TextView cancel;

    private String prompt;

    private TextView title;

    /**
     * When true, touching outside cancels the dialog; when false, onCreate also turns off
     * cancelling by the back key.
     */
    private boolean banScreen = true;

    private OnAlertDialogListener onAlertDialogListener;

    public AlertDialog(BaseActivity baseActivity) {
        super(baseActivity, R.style.dialog);
        this.baseActivity = baseActivity;
    }

    public AlertDialog(BaseActivity baseActivity, String prompt) {
        super(baseActivity, R.style.dialog);
        this.baseActivity = baseActivity;
        this.prompt = prompt;

    }

    public void setOnAlertDialogListener(OnAlertDialogListener onAlertDialogListener) {
        this.onAlertDialogListener = onAlertDialogListener;
    }

    public void setBanScreen(boolean banScreen) {
        this.banScreen = banScreen;
    }

    /**
     * The buttons are looked up only in onCreate, so this works only after the dialog has been
     * created, for example after show().
     */
    public void setButtonVisibility(boolean firstPrompt, boolean lastPrompt) {
        if (firstPrompt) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }

        if (lastPrompt) {
            sure.setVisibility(View.VISIBLE);
        } else {
            sure.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.alert_diaolog, null);
        setContentView(view);
        sure = view.findViewById(R.id.alert_sure);
        cancel = view.findViewById(R.id.alert_cancle);
        title = view.findViewById(R.id.alert_title);
        // With no prompt, the title keeps whatever text the layout gives it.
        if (prompt != null) {
            title.setText(prompt);
        }
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);

        this.setCanceledOnTouchOutside(banScreen);

        if (!banScreen) {
            this.setCancelable(false);
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks do not dismiss the dialog here; the listener decides whether to close it, and
        // with no listener set a click does nothing.
        final int id = v.getId();
        if (onAlertDialogListener != null) {
            if (id == R.id.alert_sure) {
                onAlertDialogListener.onDialogConfirm(true);
            } else if (id == R.id.alert_cancle) {
                onAlertDialogListener.onDialogConfirm(false);
            }
        }
    }

    public interface OnAlertDialogListener {
        void onDialogConfirm(boolean isOrNotSure);
    }
}
