/*
 * Checks that a verification code was entered, then sends it together with the mobile number from
 * TempUser to AccountLofic.verify_mobile_code. On success it opens BaseRegisterStep3Activity and
 * passes along the platform info extra from the current intent. On failure it shows the server
 * message.
 */
package cn.net.welrono.account.presenter;

import activity.BaseActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import api.BaseResponseCallback;

import cn.net.welrono.account.R;
import cn.net.welrono.account.activity.BaseRegisterStep3Activity;
import cn.net.welrono.account.configuration.AccountConstant;
import cn.net.welrono.account.model.TempUser;
import cn.net.welrono.businesslogic.AccountLofic;

import java.util.HashMap;

import library.ToastHelper;

import models.BaseResponse;

import presenter.IPresenter;

public class VerifyMobileCodePresenter implements IPresenter {
    private BaseActivity baseActivity;

    private EditText verifyCodeEditText;

    public VerifyMobileCodePresenter(BaseActivity baseActivity, @NonNull EditText etVerifyCode) {
        this.baseActivity = baseActivity;
        this.verifyCodeEditText = etVerifyCode;
        onCreate();
    }

    @Override
    public void onCreate() {

    }

    public void verifyMobileCodeClick() {
        // Only empty text is rejected. There is no check on length or format here.
        if (TextUtils.isEmpty(verifyCodeEditText.getText().toString())) {
            ToastHelper.toastShow(baseActivity, baseActivity.getResources().getString(R.string.accountHintPutCode));
            return;
        }

        HashMap<String, Object> mMap = new HashMap<String, Object>();
        // The code type id is the fixed constant 1 for every request.
        mMap.put("code_type_id", 1);
        // The mobile number comes from TempUser as stored, without the space removal the other
        // presenters apply.
        mMap.put("mobile", TempUser.getInstance().getMobile(baseActivity));
        mMap.put("mobile_code", verifyCodeEditText.getText().toString());

        baseActivity.loadProgressHUD.setLabel("正在验证").show();

        AccountLofic.verify_mobile_code(baseActivity, mMap, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                Intent intent = new Intent(baseActivity, BaseRegisterStep3Activity.class);
                // Copies the serialized platform info extra to the next step unchanged. If the
                // current intent has no such extra, null is copied.
                intent.putExtra(AccountConstant.platformInfoKey, baseActivity.getIntent().getSerializableExtra(AccountConstant.platformInfoKey));
                baseActivity.startActivity(intent);
            }

            @Override
            public void onFail(BaseResponse baseResponse) {
                ToastHelper.failed(baseActivity, baseResponse.getMessage());
            }
        });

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

    }
}
