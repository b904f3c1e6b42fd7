/*
 * Checks password-change and password-reset form input, shows a toast and stops at the first check
 * that fails, and otherwise builds a parameter map and sends it through BaseUserLogic or
 * BaseAccountLogic after showing the progress HUD with a label. Both requests handle their results
 * the same way. A result that arrives after the activity is finishing or destroyed is dropped. On
 * success a toast is shown and the activity is finished once that toast completes. On failure the
 * server message is shown as a warning. The lifecycle methods are empty, so the presenter keeps no
 * state beyond the activity reference.
 */
package cn.net.welrono.account.presenter;

import activity.BaseActivity;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import api.BaseResponseCallback;
import api.ToastCallback;

import businessLogic.BaseAccountLogic;
import businessLogic.BaseUserLogic;

import cn.net.welrono.account.R;

import java.util.HashMap;
import java.util.Map;

import library.ToastHelper;

import models.BaseResponse;

import presenter.IPresenter;

public class PasswordPresenter implements IPresenter {

    /**
     * Set once in the constructor and used for toasts, string resources, the progress HUD and
     * finishing the screen.
     */
    private final BaseActivity baseActivity;

    public PasswordPresenter(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        onCreate();
    }

    @Override
    public void onCreate() {

    }

    /**
     * 点击修改密码
     */
    public void onUpdateButtonClicked(@NonNull EditText etOldPassword, @NonNull EditText etNewPassword, @NonNull EditText etConfirmPassword) {
        // The bounds are inclusive: 6 to 20 characters pass, while 5 or 21 fail. Length counts
        // every character in the field, spaces included.
        if (etOldPassword.getText().length() < 6 || etOldPassword.getText().length() > 20) {
            ToastHelper.toastShow(baseActivity, baseActivity.getResources().getString(R.string.accountRemindPassword));
            return;
        }

        if (etNewPassword.getText().length() < 6 || etNewPassword.getText().length() > 20) {
            ToastHelper.toastShow(baseActivity, "请输入6-20位新密码");
            return;
        }

        if (etConfirmPassword.getText().length() < 6 || etConfirmPassword.getText().length() > 20) {
            ToastHelper.toastShow(baseActivity, "请输入6-20位确认密码");
            return;
        }

        // This check runs only after all three lengths have passed, so a mismatch is reported only
        // for two entries of valid length.
        if (!TextUtils.equals(etConfirmPassword.getText().toString(), etNewPassword.getText().toString())) {
            ToastHelper.toastShow(baseActivity, "确认密码与新密码不一致");
            return;
        }

        // Only the old and new passwords are sent. The confirmation field is checked on the client
        // alone.
        Map<String, Object> map = new HashMap<>();
        map.put("old_password", etOldPassword.getText().toString());
        map.put("new_password", etNewPassword.getText().toString());

        baseActivity.loadProgressHUD.setLabel("正在修改，请稍后").show();
        BaseUserLogic.api_user_change_password(baseActivity, map, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Stops a late response from showing a toast on, or finishing, an activity that is
                // already going away.
                if(baseActivity.isFinishing() || baseActivity.isDestroyed()) return;

                // Finishing is put off until the toast's completion callback, so the success
                // message is visible before the screen closes.
                ToastHelper.success(baseActivity, "密码修改成功", new ToastCallback() {
                    @Override
                    public void onComplete() {
                        baseActivity.finish();
                    }
                });
            }

            @Override
            public void onFail(BaseResponse baseResponse) {
                if(baseActivity.isFinishing() || baseActivity.isDestroyed()) return;

                ToastHelper.warning(baseActivity, baseResponse.getMessage());
            }
        });
    }

    /**
     * 点击重置密码
     */
    public void onResetButtonClicked(int userTypeId, @NonNull EditText etMobile, @NonNull EditText etMobileCode, @NonNull EditText etPassword) {
        // Spaces are removed before checking, so "123 4567 8901" becomes "12345678901" and passes
        // as 11 digits starting with 1.
        String strMobile = etMobile.getText().toString().replaceAll(" ", "");
        String strPattern = "^[1-9]\\d*$";

        // Accepted input is non-empty, starts with 1 to 9, holds only digits, and is exactly 11
        // characters long.
        if (TextUtils.isEmpty(strMobile) || !strMobile.matches(strPattern) || strMobile.length() != 11) {
            ToastHelper.toastShow(baseActivity, baseActivity.getResources().getString(R.string.accountRemindMobile));
            return;
        }

        // matches("") is true only for empty text. A code made only of spaces passes this check.
        if (etMobileCode.getText().toString().matches("")) {
            ToastHelper.toastShow(baseActivity, baseActivity.getResources().getString(R.string.accountHintPutCode));
            return;
        }

        if (etPassword.getText().length() < 6 || etPassword.getText().length() > 20) {
            ToastHelper.toastShow(baseActivity, baseActivity.getResources().getString(R.string.accountRemindPassword));
            return;
        }


        Map<String, Object> map = new HashMap<>();
        // The user type id is passed through unchecked from the caller.
        map.put("user_type_id", userTypeId);
        // Spaces are removed again here, giving the same value that was checked as strMobile
        // above.
        map.put("mobile", etMobile.getText().toString().replaceAll(" ", ""));
        map.put("mobile_code", etMobileCode.getText().toString());
        map.put("password", etPassword.getText().toString());

        baseActivity.loadProgressHUD.setLabel("重置中，请稍后").show();
        BaseAccountLogic.api_account_forget_password(baseActivity, map, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if(baseActivity.isFinishing() || baseActivity.isDestroyed()) return;

                ToastHelper.success(baseActivity, "密码重置成功", new ToastCallback() {
                    @Override
                    public void onComplete() {
                        baseActivity.finish();
                    }
                });
            }

            @Override
            public void onFail(BaseResponse baseResponse) {
                if(baseActivity.isFinishing() || baseActivity.isDestroyed()) return;

                ToastHelper.warning(baseActivity, baseResponse.getMessage());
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
