/*
 * Checks the user's phone number with a verification code before opening the password-setting
 * screen. onCreate picks a title and creates a SendCodePresenter that handles the get-code button.
 * onViewClicked branches on the tapped view's id to close the screen, to request a code, or to
 * check the entered number and code with the server and move on to SetPasswordActivity when the
 * check succeeds.
 */
package cn.net.welrono.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.BaseResponseCallback;

import butterknife.ButterKnife;

import cn.net.welrono.account.presenter.SendCodePresenter;
import cn.net.welrono.businesslogic.AccountLofic;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;

import java.util.HashMap;

import library.ToastHelper;

import models.BaseResponse;

import presenter.IPresenter;

public class SendCodeActivity extends UserBaseActivity {

    EditText etCode;
    TextView tvGetCode;
    EditText etMobile;


    ImageView itplusReturn;
    TextView itplusTopText;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_password_layout);
        ButterKnife.inject(this);
        title = this.getIntent().getStringExtra("title");
        // A non-empty title extra wins; otherwise the heading depends on whether the stored user
        // already has a pay password, choosing a reset or a first-setup heading.
        if (title != null && title.length() > 0) {
            itplusTopText.setText(title);
        } else {
            if (ClientUser.getInstance().isIs_set_pay_password(this)) {
                itplusTopText.setText("重置提现密码");
            } else {
                itplusTopText.setText("提现密码设置");
            }
        }
        // presenters is inherited from the base activity; slot 0 must hold the SendCodePresenter
        // because onViewClicked casts it back.
        presenters = new IPresenter[1];
        presenters[0] = new SendCodePresenter(this, tvGetCode);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            case R.id.tvGetCode:
                ((SendCodePresenter) presenters[0]).onSendButtonClicked(etMobile, 3);
                break;
            case R.id.btnNext:
                // The number must be exactly 11 characters; an empty box also fails this check,
                // which shows a warning and stops.
                if (TextUtils.isEmpty(etMobile.getText().toString())
                        || etMobile.getText().length() != 11) {
                    ToastHelper.warning(SendCodeActivity.this, "请正确输入手机号");
                    return;
                }
                // A missing code returns without any message.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    return;
                }
                HashMap<String, Object> mapCode = new HashMap<>();
                mapCode.put("mobile", etMobile.getText().toString());
                mapCode.put("code_type_id", 3);

                mapCode.put("mobile_code", etCode.getText().toString());

                AccountLofic.verify_mobile_code(SendCodeActivity.this, mapCode, new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // On success the next screen opens with no extras, and this one stays on
                        // the back stack.
                        Intent intent = new Intent(SendCodeActivity.this, SetPasswordActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(BaseResponse baseResponse) {
                        ToastHelper.failed(SendCodeActivity.this, baseResponse.getMessage());
                    }
                });
                break;
            default:
                break;
        }
    }
}
