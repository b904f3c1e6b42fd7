/*
 * Requests SMS verification codes and runs a countdown on the send TextView. Each send saves the
 * current time under "last_timestamp" in shared preferences and then calls
 * BaseAccountLogic.api_get_mobile_code. On success, countdown() works out the seconds left from
 * that saved time and starts a one-second CountDownTimer. The timer disables the button and shows
 * the seconds remaining, then enables it again with the label 重新获取. onCreate sets the initial
 * enabled label when the presenter is built, and onDestroy cancels the timer and puts that initial
 * state back.
 */
package cn.net.welrono.account.presenter;

import activity.BaseActivity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import api.BaseResponseCallback;

import businessLogic.BaseAccountLogic;

import cn.net.welrono.account.R;
import cn.net.welrono.account.model.TempUser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import library.SharedPreferencesHelper;
import library.ToastHelper;

import models.BaseResponse;

import presenter.IPresenter;

public class SendCodePresenter implements IPresenter {
    private BaseActivity baseActivity;
    /**
     * Holds only the most recent timer, so onDestroy cancels that one alone.
     */
    private CountDownTimer countDownTimer;
    private final TextView tvSendCode;
    /**
     * Both colours are read once in the constructor and reused on every tick and reset.
     */
    private int colorEnabled, colorDisable;


    public SendCodePresenter(BaseActivity baseActivity, @NonNull TextView tvSendCode) {
        this.baseActivity = baseActivity;
        this.tvSendCode = tvSendCode;
        this.colorEnabled = ContextCompat.getColor(baseActivity, R.color.accountColorEnable);
        this.colorDisable = ContextCompat.getColor(baseActivity, R.color.accountColorDisable);
        this.onCreate();
    }

    @Override
    public void onCreate() {
        tvSendCode.setEnabled(true);
        tvSendCode.setTextColor(colorEnabled);
        tvSendCode.setText("获取验证码");
    }

    /**
     * 点击发送验证码
     */
    public void onSendButtonClicked(@Nullable EditText etMobile, int codeTypeId) {
        // When the field is null, the check is skipped and the mobile number is taken from
        // TempUser instead.
        if(etMobile != null) {
            String strMobile = etMobile.getText().toString().replaceAll(" ", "");
            String strPattern = "^[1-9]\\d*$";
            if (TextUtils.isEmpty(strMobile) || !strMobile.matches(strPattern) || strMobile.length() != 11) {
                ToastHelper.warning(baseActivity, baseActivity.getResources().getString(R.string.accountRemindMobile));
                return;
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("code_type_id", codeTypeId);
        if(etMobile != null) map.put("mobile", etMobile.getText().toString().replaceAll(" ", ""));
        else map.put("mobile", TempUser.getInstance().getMobile(baseActivity).replaceAll(" ", ""));

        // Saved before the request is sent, even if the request later fails. countdown() measures
        // from this moment, so the time the request takes is counted against the 60 seconds.
        SharedPreferencesHelper.setLong(baseActivity, "last_timestamp", System.currentTimeMillis());

        baseActivity.loadProgressHUD.setLabel("发送中，请稍后").show();
        BaseAccountLogic.api_get_mobile_code(baseActivity, map, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if(baseActivity.isFinishing() || baseActivity.isDestroyed()) return;

                countdown();
            }

            @Override
            public void onFail(BaseResponse baseResponse) {
                if(baseActivity.isFinishing() || baseActivity.isDestroyed()) return;

                ToastHelper.toastShow(baseActivity, baseResponse.getMessage());
            }
        });
    }

    /**
     * This overload sends the given mobile string unchecked and as given; etMobile is not read.
     */
    public void onSendButtonClicked(@Nullable EditText etMobile, String mobile, int codeTypeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("code_type_id", codeTypeId);
        map.put("mobile", mobile);

        SharedPreferencesHelper.setLong(baseActivity, "last_timestamp", System.currentTimeMillis());

        baseActivity.loadProgressHUD.setLabel("发送中，请稍后").show();
        BaseAccountLogic.api_get_mobile_code(baseActivity, map, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if(baseActivity.isFinishing() || baseActivity.isDestroyed()) return;

                countdown();
            }

            @Override
            public void onFail(BaseResponse baseResponse) {
                if(baseActivity.isFinishing() || baseActivity.isDestroyed()) return;

                ToastHelper.toastShow(baseActivity, baseResponse.getMessage());
            }
        });
    }

    /**
     * 倒计时
     */
    public void countdown() {
        long lastTimestamp = SharedPreferencesHelper.getLong(baseActivity, "last_timestamp");
        long difference = System.currentTimeMillis() - lastTimestamp;
        // For example, 15,400 ms elapsed gives toSeconds = 15, which leaves 45 seconds.
        long remaining = 60 - TimeUnit.MILLISECONDS.toSeconds(difference);

        // If 60 or more seconds have passed, the countdown restarts at a full 60 instead of being
        // zero or negative.
        if(remaining <= 0) remaining = 60;

        // Runs for the remaining seconds converted to milliseconds and ticks once per second.
        countDownTimer = new CountDownTimer(remaining * 1000, 1000) {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 44,980 ms left is shown as 44.
                int second = (int) (millisUntilFinished / 1000);
                tvSendCode.setText("(" + second + "秒)");
                tvSendCode.setEnabled(false);
                tvSendCode.setTextColor(colorDisable);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                tvSendCode.setEnabled(true);
                tvSendCode.setTextColor(colorEnabled);
                tvSendCode.setText("重新获取");
            }
        };
        countDownTimer.start();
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

    @Override
    public void onDestroy() {
        //当前Activity销毁时，要将计时器一并消掉
        if (countDownTimer != null) {
            // Cancelling stops any further tick or finish callbacks, and the lines below put the
            // button back in its first-shown state.
            countDownTimer.cancel();
            tvSendCode.setEnabled(true);
            tvSendCode.setTextColor(colorEnabled);
            tvSendCode.setText("获取验证码");
        }
    }
}
