/*
 * First registration step: collects the mobile number, checks its format, stores it in the
 * TempUser singleton and opens step two, which reads it back to send the SMS code. configLayout
 * sets the shared AccountConfig.purpose to step-by-step registration, and step three checks that
 * value to decide whether a password is required. The agreement link opens the agreement page with
 * the configured agreement URL. Both the other-login link and the back arrow just close this
 * screen.
 */
package cn.net.welrono.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.welrono.account.R;
import cn.net.welrono.account.configuration.AccountConfig;
import cn.net.welrono.account.configuration.AccountConstant;
import cn.net.welrono.account.model.TempUser;
import cn.net.welrono.account.presenter.EditTextPresenter;

import library.ToastHelper;

import presenter.IPresenter;

/**
 * Function: 注册步骤一，输入手机号
 */
public class BaseRegisterStep1Activity extends BaseAccountActivity implements View.OnClickListener {

    private EditText etMobile;
    private TextView tvRegisterArgeement, tvOtherLogin;
    private Button btnSendCode;
    private ImageView ivReturn;
    private LinearLayout llDeleteMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_step1_activity);

        initViews();
        addClickListener();
        configLayout();

        // The inherited presenters array holds one EditTextPresenter bound to the mobile field and
        // its delete control. Nulls fill the two password-field slots.
        presenters = new IPresenter[1];
        presenters[0] = new EditTextPresenter(this, etMobile, llDeleteMobile, null, null);
    }

    private void configLayout() {
        AccountConfig.purpose = AccountConstant.Purpose.分步注册;
    }

    private void addClickListener() {
        btnSendCode.setOnClickListener(this);
        tvRegisterArgeement.setOnClickListener(this);
        tvOtherLogin.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }

    private void initViews() {
        etMobile = findViewById(R.id.mobileEditText);
        btnSendCode = findViewById(R.id.sendCode);
        tvRegisterArgeement = findViewById(R.id.registerArgeement);
        tvOtherLogin = findViewById(R.id.otherLogin);
        ivReturn = findViewById(R.id.returnImageView);
        llDeleteMobile = findViewById(R.id.deleteMobile);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sendCode) {
            // Spaces are removed first, so a number typed as "138 0013 8000" becomes "13800138000"
            // before validation.
            String mobile = etMobile.getText().toString().replaceAll(" ", "");
            // Accepted only when the result is all digits, starts with 1 to 9 and has exactly 11
            // characters. For example, "13800138000" passes, while "0138001380" fails on both the
            // leading zero and the length.
            if (TextUtils.isEmpty(mobile) || !mobile.matches("^[1-9]\\d*$") || mobile.length() != 11) {
                ToastHelper.toastShow(BaseRegisterStep1Activity.this, getResources().getString(R.string.accountRemindMobile));
                return;
            }

            // Stored before starting step two, because that activity reads the number from
            // TempUser rather than from the intent.
            TempUser.getInstance().setMobile(mobile, this);
            Intent intent = new Intent(BaseRegisterStep1Activity.this, BaseRegisterStep2Activity.class);
            startActivity(intent);

        } else if (view.getId() == R.id.registerArgeement) {
            Intent intent = new Intent(BaseRegisterStep1Activity.this, BaseRegisterAgreementActivity.class);
            intent.putExtra(AccountConstant.registerArgeementKey, AccountConfig.Register.registerAgreement);
            startActivity(intent);

        } else if (view.getId() == R.id.otherLogin) {
            finish();
        } else if (view.getId() == R.id.returnImageView) {
            finish();
        }
    }

}
