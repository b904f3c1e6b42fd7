/*
 * Checks a verification code and a twice-entered payment password taken from three text fields,
 * then submits them with the stored user's mobile number to set the payment password. The
 * constructor keeps the fields and hooks the confirm button so that each tap runs
 * onSetPaymentPassword; the lifecycle callbacks do nothing. On success a toast is shown and the
 * activity closes once the toast completes; on failure the server's message is shown.
 */
package cn.net.welrono.wallet.presenter;

import activity.BaseActivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import api.BaseResponseCallback;
import api.ToastCallback;

import businessLogic.BasePaymentLogic;

import java.util.HashMap;

import library.ToastHelper;

import models.BaseResponse;
import models.BaseUser;

import presenter.IPresenter;

public class PaymentSetPasswordPresenter implements IPresenter {
    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }


    /**
     * These are read fresh on every confirm tap rather than cached, so edits made between taps are
     * picked up.
     */
    private EditText etCode, etPassword, etConfirmPassword;
    private BaseActivity baseActivity;

    public PaymentSetPasswordPresenter(BaseActivity activity, EditText etCode, EditText etPassword, EditText etConfirmPassword, TextView btnConfirm) {
        this.baseActivity = activity;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etConfirmPassword = etConfirmPassword;
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSetPaymentPassword();
            }
        });
        onCreate();
    }

    /**
     * 设置支付密码
     */
    public void onSetPaymentPassword() {
        // The checks run in field order and stop at the first failure, so one tap shows at most
        // one warning and sends no request until every check passes.
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastHelper.warning(baseActivity, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            ToastHelper.warning(baseActivity, "请输入支付密码");
            return;
        }
        if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
            ToastHelper.warning(baseActivity, "请输入确认密码");
            return;
        }
        // This is an exact string comparison with no trimming, so "1234" and "1234 " count as
        // different and show the mismatch warning.
        if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            ToastHelper.warning(baseActivity, "密码输入不一致");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        // Only the code and the first password are sent; the confirm field serves only the local
        // match check above.
        params.put("mobile", BaseUser.getInstance().getMobile(baseActivity));
        params.put("mobile_code", etCode.getText().toString());
        params.put("password", etPassword.getText().toString());
        BasePaymentLogic.payment_set_password(baseActivity, params, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastHelper.success(baseActivity, "修改成功", new ToastCallback() {
                    @Override
                    public void onComplete() {
                        baseActivity.finish();
                    }
                });
            }

            @Override
            public void onFail(BaseResponse response) {
                ToastHelper.failed(baseActivity, response.getMessage());
            }
        });
    }
}
