/*
 * Lets the user attach a mobile number by requesting a verification code and submitting it
 * together with the number. After injection, onCreate builds the inherited presenter array: index
 * 0 is the send-code presenter tied to tvSendCode, and index 1 is the main-button presenter that
 * watches both inputs. onViewClicked dispatches by view id to finish, to the send-code presenter,
 * or to bindPhoneData. bindPhoneData checks both fields, shows the progress HUD and posts the
 * binding request.
 */
package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.JsonCallback;
import api.ToastCallback;

import butterknife.ButterKnife;

import cn.net.welrono.account.presenter.SendCodePresenter;
import cn.net.welrono.businesslogic.UserLogic;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.common.MainBtnPresenter;

import java.util.HashMap;
import java.util.Map;

import library.ToastHelper;

import org.json.JSONObject;

import presenter.IPresenter;

public class BindMobileActivity extends UserBaseActivity {
    ImageView itplusReturn;
    TextView itplusTopText;
    TextView tvSendCode;
    EditText etMobile;
    EditText etMobileCode;
    TextView tvMainBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_moile_layout);
        // Must come after setContentView so the ids resolve, and before initViewData, which
        // dereferences the injected fields.
        ButterKnife.inject(this);
        initViewData();
    }

    private void initViewData() {
        itplusTopText.setText("绑定手机号");
        // onViewClicked casts presenters by index, so this order (send-code first, main button
        // second) must match those casts.
        presenters = new IPresenter[]{
                new SendCodePresenter(this, tvSendCode),
                new MainBtnPresenter(tvMainBtn)
        };
        ((MainBtnPresenter) presenters[1]).setTextWatcher(etMobile, etMobileCode);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            case R.id.tvSendCode:
                ((SendCodePresenter) presenters[0]).onSendButtonClicked(etMobile, 1);
                break;
            case R.id.tvMainBtn:
                bindPhoneData();
                break;
        }
    }

    private void bindPhoneData() {
        // The number is checked first, then the code. An empty field shows its own warning and
        // returns before the HUD or any request.
        if (TextUtils.isEmpty(etMobile.getText().toString())) {

            ToastHelper.warning(this, "请输入手机号");
            return;
        } else if (TextUtils.isEmpty(etMobileCode.getText().toString())) {
            ToastHelper.warning(this, "请输入验证码");
            return;
        }

        loadProgressHUD.setLabel("正在绑定,请稍后...").show();
        Map<String, Object> map = new HashMap<>();
        map.put("code_type_id", 1);
        // Only the number has its spaces stripped, so "138 0000 0000" is sent as "13800000000".
        // The code is sent exactly as typed.
        map.put("mobile", etMobile.getText().toString().replaceAll(" ", ""));
        map.put("mobile_code", etMobileCode.getText().toString());
        UserLogic.api_bind_mobile(this, map, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                // The reply is the user object, so the bound mobile is stored as sign-in stores it.
                ClientUser.getInstance().saveUser(BindMobileActivity.this, data);
                // The activity finishes from the toast's completion callback, so the success toast
                // is seen before the screen closes.
                ToastHelper.success(BindMobileActivity.this, "绑定成功", new ToastCallback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                });
            }

            @Override
            public void onFail(int code, String message) {
                // On failure the server's message is shown and the screen stays open, so the input
                // can be corrected and resubmitted.
                ToastHelper.failed(BindMobileActivity.this, message);
            }
        });
    }
}
