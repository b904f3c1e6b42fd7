/*
 * Second step of setting a withdrawal password: the user re-enters the code received in the
 * "password" intent extra. The grid input's change listener keeps `confirmPassword` current, and
 * the confirm button compares it with the first entry. Only when they match does it send the
 * password to the server. On success it closes the earlier password screens, marks the user as
 * having a pay password, and returns RESULT_OK.
 */
package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import api.BaseResponseCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.UserLogic;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;

import com.jungly.gridpasswordview.GridPasswordView;

import java.util.HashMap;

import library.ActivityHelper;
import library.ToastHelper;

import models.BaseResponse;

public class SurePasswordActivity extends UserBaseActivity {

    ImageView itplusReturn;
    TextView itplusTopText;
    GridPasswordView pswView;
    Button btnSure;
    /**
     * Both start empty, so a tap on confirm before any input fails the emptiness check.
     */
    private String password = "";
    private String confirmPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sure_password_layout);
        ButterKnife.inject(this);
        itplusTopText.setText("设置提现密码");
        if (getIntent() != null) {
            // `password` is replaced by the extra from the previous screen and is the value
            // actually sent to the server.
            password = getIntent().getStringExtra("password");
        }
        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String psw) {
                // Called on each edit, so `confirmPassword` always mirrors the grid's current
                // contents, including partial input.
                confirmPassword = psw;
            }

            @Override
            public void onMaxLength(String psw) {

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            case R.id.btnSure:
                // Input shorter than six characters is ignored with no message. For example,
                // "12345" does nothing, while "123456" proceeds to the comparison.
                if (!TextUtils.isEmpty(confirmPassword) && confirmPassword.length() >= 6) {
                    // With password "123456", entering "123457" shows the mismatch toast and sends
                    // no request.
                    if (password.equals(confirmPassword)) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("password", password);
                        UserLogic.set_pay_password(this, map, new BaseResponseCallback() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                // Removes the earlier screens of this flow from the helper's
                                // activity list, so finishing here does not land back on them.
                                ActivityHelper.getInstance().killActivity(SendCodeActivity.class);
                                ActivityHelper.getInstance().killActivity(SetPasswordActivity.class);
                                ClientUser.getInstance().setIs_set_pay_password(true, SurePasswordActivity.this);
                                // Sets the result before `finish` so the caller receives
                                // RESULT_OK.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFail(BaseResponse response) {
                                // Shows the server's message; the screen stays open so the user
                                // can retry.
                                ToastHelper.failed(SurePasswordActivity.this, response.getMessage());

                            }
                        });
                    } else {
                        ToastHelper.failed(SurePasswordActivity.this, "密码不一致");
                    }
                }
                break;
        }
    }
}
