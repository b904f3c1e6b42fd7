/*
 * Password-reset page where the user enters a phone number, requests a verification code and
 * submits a new password. Each tap is routed in onClick to one of three presenters, held by fixed
 * index in the inherited presenters array. The slot order set in onCreate must match the casts in
 * onClick. A local flag carries the password-visibility state between taps.
 */
package cn.net.welrono.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.welrono.account.R;
import cn.net.welrono.account.configuration.AccountConfig;
import cn.net.welrono.account.presenter.EditTextPresenter;
import cn.net.welrono.account.presenter.PasswordPresenter;
import cn.net.welrono.account.presenter.SendCodePresenter;

import presenter.IPresenter;

/**
 * 忘记密码页
 */
public class BaseForgetPasswordActivity extends BaseAccountActivity implements View.OnClickListener {
    private EditText etMobile;
    private EditText etMobileCode;
    private EditText etPassword;
    private Button btnCommit;
    private TextView tvSendCode;
    private LinearLayout llDeletePassword;
    private LinearLayout llDeleteMobile;
    private LinearLayout llPasswordState;
    private ImageView ivPasswordState;
    private ImageView ivReturn;
    /**
     * Password-visibility flag. It starts false and flips on every tap of the visibility toggle.
     */
    private boolean seePwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password_activity);
        initViews();
        addClickListener();
        configLayout();
        //初始化presenter集合
        presenters = new IPresenter[3];
        // Built after initViews, so each presenter receives the looked-up views rather than null
        // fields. Indices 0 to 2 are the ones cast in onClick.
        presenters[0] = new SendCodePresenter(this, tvSendCode);
        presenters[1] = new PasswordPresenter(this);
        presenters[2] = new EditTextPresenter(this, etMobile, llDeleteMobile, etPassword, llDeletePassword);
    }

    protected void addClickListener() {
        llPasswordState.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }

    protected void initViews() {
        etMobile = findViewById(R.id.mobileEditText);
        etMobileCode = findViewById(R.id.mobileCodeEditText);
        etPassword = findViewById(R.id.passwordEditText);
        tvSendCode = findViewById(R.id.sendCode);
        btnCommit = findViewById(R.id.commitButton);
        llDeletePassword = findViewById(R.id.deletePassword);
        llDeleteMobile = findViewById(R.id.deleteMobile);
        llPasswordState = findViewById(R.id.passwordStateLinearLayout);
        ivPasswordState = findViewById(R.id.passwordState);
        ivReturn = findViewById(R.id.returnImageView);
    }

    /**
     * Empty hook, called once from onCreate after views and listeners exist. It is protected, so a
     * subclass can override it to adjust the layout.
     */
    protected void configLayout() {

    }

    @Override
    public void onClick(View view) {
        // The send-code call reads the mobile field itself. The commit call also passes the user
        // type id taken from AccountConfig.Login.
        if (view.getId() == R.id.sendCode) {//发送验证码
            ((SendCodePresenter) presenters[0]).onSendButtonClicked(etMobile, 2);
        } else if (view.getId() == R.id.commitButton) {//提交
            ((PasswordPresenter) presenters[1]).onResetButtonClicked(AccountConfig.Login.userTypeId, etMobile, etMobileCode, etPassword);
        } else if (view.getId() == R.id.passwordStateLinearLayout) {//设置密码框内容是否可见
            ((EditTextPresenter) presenters[2]).setPasswordState(seePwd, ivPasswordState);
            // The presenter is given the value from before this tap, then the flag flips, so
            // consecutive taps alternate between true and false.
            seePwd = !seePwd;
        } else if (view.getId() == R.id.returnImageView) {
            finish();
        }
    }
}
