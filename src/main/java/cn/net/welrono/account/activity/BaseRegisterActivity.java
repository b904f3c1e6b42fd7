/*
 * Single-page registration with phone number, SMS code and password in one form, optionally linked
 * to third-party login info passed in the Intent. onClick routes taps to three presenters held by
 * fixed index in the inherited presenters array. The RegisterPresenter is given the three fields
 * at creation and reads them itself when register is called. The page also opens the register
 * agreement page and toggles password visibility.
 */
package cn.net.welrono.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.welrono.account.R;
import cn.net.welrono.account.configuration.AccountConfig;
import cn.net.welrono.account.configuration.AccountConstant;
import cn.net.welrono.account.model.TempPlatformInfo;
import cn.net.welrono.account.presenter.EditTextPresenter;
import cn.net.welrono.account.presenter.RegisterPresenter;
import cn.net.welrono.account.presenter.SendCodePresenter;

import presenter.IPresenter;

/**
 * 注册页面
 */
public class BaseRegisterActivity extends BaseAccountActivity implements View.OnClickListener {
    private EditText etMobile;
    private EditText etMobileCode;
    private EditText etPassword;
    private TextView tvRegisterAgreement;
    private TextView tvOtherLogin;
    private Button btRegister;
    private TextView tvSendCode;
    private LinearLayout llDeletePassword;
    private LinearLayout llDeleteMobile;
    private LinearLayout llPasswordState;
    private ImageView ivPasswordState;
    private ImageView ivReturn;
    private boolean seePwd = false;//密码是否可见
    private TempPlatformInfo tempPlatformInfo;//第三方登录信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        // Views are looked up before listeners are attached and before the presenters receive
        // them.
        initViews();
        addClickListener();
        if (getIntent() != null) {
            // Stays null when the page is opened without platform info, as it is from the login
            // page; register then receives null.
            tempPlatformInfo = (TempPlatformInfo) getIntent().getSerializableExtra(AccountConstant.platformInfoKey);
        }
        //初始化presenter集合
        presenters = new IPresenter[3];
        // Order matters: onClick casts index 0 to SendCodePresenter, 1 to RegisterPresenter and 2
        // to EditTextPresenter.
        presenters[0] = new SendCodePresenter(this, tvSendCode);
        presenters[1] = new RegisterPresenter(this, etMobile, etMobileCode, etPassword, AccountConstant.RegisterMethod.默认注册);
        presenters[2] = new EditTextPresenter(this, etMobile, llDeleteMobile, etPassword, llDeletePassword);
    }

    /**
     * 按钮添加监听器
     */
    protected void addClickListener() {
        btRegister.setOnClickListener(this);
        tvRegisterAgreement.setOnClickListener(this);
        tvOtherLogin.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        llPasswordState.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }

    protected void initViews() {
        etMobile = findViewById(R.id.mobileEditText);
        etMobileCode = findViewById(R.id.mobileCodeEditText);
        etPassword = findViewById(R.id.passwordEditText);
        btRegister = findViewById(R.id.registerButton);
        tvRegisterAgreement = findViewById(R.id.registerArgeement);
        tvOtherLogin = findViewById(R.id.otherLogin);
        tvSendCode = findViewById(R.id.sendCode);
        llDeletePassword = findViewById(R.id.deletePassword);
        llDeleteMobile = findViewById(R.id.deleteMobile);
        llPasswordState = findViewById(R.id.passwordStateLinearLayout);
        ivPasswordState = findViewById(R.id.passwordState);
        ivReturn = findViewById(R.id.returnImageView);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.returnImageView) {//点击回退按钮
            finish();
        } else if (view.getId() == R.id.sendCode) {//发送验证码
            ((SendCodePresenter) presenters[0]).onSendButtonClicked(etMobile, 1);
        } else if (view.getId() == R.id.registerButton) {//提交注册
            ((RegisterPresenter) presenters[1]).register(tempPlatformInfo);
        } else if (view.getId() == R.id.registerArgeement) {//查看注册协议
            Intent intent = new Intent(BaseRegisterActivity.this, BaseRegisterAgreementActivity.class);
            // The agreement address comes from static AccountConfig.Register and is passed under
            // registerArgeementKey for the agreement page to read.
            intent.putExtra(AccountConstant.registerArgeementKey, AccountConfig.Register.registerAgreement);
            startActivity(intent);
        } else if (view.getId() == R.id.otherLogin) {//返回登录页
            // Same as the back button: finishing returns to the page below, such as login.
            finish();
        } else if (view.getId() == R.id.passwordStateLinearLayout) {//设置密码框内容是否可见
            ((EditTextPresenter) presenters[2]).setPasswordState(seePwd, ivPasswordState);
            // The presenter gets the value from before this tap, then the flag flips, so taps
            // alternate between false and true starting from false.
            seePwd = !seePwd;
        }
    }

}
