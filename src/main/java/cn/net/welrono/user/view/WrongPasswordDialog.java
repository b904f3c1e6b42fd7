/*
 * Offers two choices after a wrong password: open the verification-code screen, or enter the
 * password again. Either choice dismisses the dialog, then reports to the optional listener with
 * true for the reset path and false for retry. The reset path also starts SendCodeActivity with a
 * "title" extra.
 */
package cn.net.welrono.user.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.net.welrono.user.R;
import cn.net.welrono.user.view.activity.SendCodeActivity;

public class WrongPasswordDialog extends Dialog implements View.OnClickListener {
    private Context contexts;
    private TextView tvForgetPassword, tvInputAgain;
    private onDialogListener onDialogListener;


    public WrongPasswordDialog(Context context, onDialogListener onDialogListener) {
        super(context);
        contexts = context;
        this.onDialogListener = onDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(contexts).inflate(R.layout.wrong_password_diaolog, null));
        getWindow().setWindowAnimations(R.style.ScaleAnimStyle); //添加动画
        tvForgetPassword = findViewById(R.id.tvForgetPassword);
        tvInputAgain = findViewById(R.id.tvInputAgain);
        tvInputAgain.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvForgetPassword:
                // The dialog is dismissed before the new activity starts and before the listener
                // runs.
                dismiss();
                Intent intent = new Intent(contexts, SendCodeActivity.class);
                // The target screen receives the heading text through the "title" extra.
                intent.putExtra("title", "忘记密码");
                contexts.startActivity(intent);
                // The listener is optional. A null one skips the callback without affecting
                // navigation.
                if (onDialogListener != null)
                    onDialogListener.onCliclDialog(true);
                break;
            case R.id.tvInputAgain:
                dismiss();
                if (onDialogListener != null)
                    onDialogListener.onCliclDialog(false);
                break;
        }
    }


    //回调函数
    public interface onDialogListener {

        /**
         * true means the reset-password screen was opened, and false means the user chose to type
         * the password again.
         */
        void onCliclDialog(boolean isForgetPass);

    }
}
