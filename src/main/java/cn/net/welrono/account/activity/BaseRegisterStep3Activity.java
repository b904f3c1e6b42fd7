/*
 * Final registration step: the user sets a password, which is stored in TempUser and then
 * submitted through RegisterPresenter together with any platform info handed over from step two.
 * AccountConfig.purpose, shared with the earlier steps, decides the layout and the rules. When
 * binding a phone, the tip is shown, and unless forcSetPassword is set, a skip link lets
 * registration go ahead with an empty password. The password-visibility control toggles through
 * EditTextPresenter using the seePwd flag.
 */
package cn.net.welrono.account.activity;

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
import cn.net.welrono.account.model.TempPlatformInfo;
import cn.net.welrono.account.model.TempUser;
import cn.net.welrono.account.presenter.EditTextPresenter;
import cn.net.welrono.account.presenter.RegisterPresenter;

import library.ToastHelper;

import presenter.IPresenter;

/**
 * Function: 注册步骤三，设置密码
 */
public class BaseRegisterStep3Activity extends BaseAccountActivity implements View.OnClickListener {

    private Button btnFinish;
    private TextView tvJump, tvSetPasswordTips;
    private LinearLayout llDeletePassword, llPasswordState;
    private ImageView ivReturn, ivPasswordState;
    private EditText etPassword;

    private TempPlatformInfo tempPlatformInfo;
    /**
     * Visibility state handed to EditTextPresenter.setPasswordState; it starts false and flips
     * after each tap.
     */
    private boolean seePwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_step3_activity);

        initViews();
        addClickListener();
        configLayout();

        if (getIntent() != null) {
            // Stays null when the intent lacks the extra, and is passed to register as it is.
            tempPlatformInfo = (TempPlatformInfo) getIntent().getSerializableExtra(AccountConstant.platformInfoKey);
        }

        presenters = new IPresenter[2];
        // presenters[0] performs the registration and presenters[1] manages the password field and
        // its delete control; onClick casts by these positions.
        presenters[0] = new RegisterPresenter(this, AccountConstant.RegisterMethod.分步注册);
        presenters[1] = new EditTextPresenter(this, null, null, etPassword, llDeletePassword);
    }

    private void configLayout() {
        // Binding a phone shows the tip, and shows the skip link only when forcSetPassword is
        // false; any other purpose hides both.
        if (AccountConfig.purpose == AccountConstant.Purpose.绑定手机) {
            tvSetPasswordTips.setVisibility(View.VISIBLE);

            if (AccountConfig.Register.forcSetPassword) {
                tvJump.setVisibility(View.GONE);
            } else {
                tvJump.setVisibility(View.VISIBLE);
            }
        } else {
            tvSetPasswordTips.setVisibility(View.GONE);
            tvJump.setVisibility(View.GONE);
        }
    }

    private void addClickListener() {
        btnFinish.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        llPasswordState.setOnClickListener(this);
        tvJump.setOnClickListener(this);
    }

    private void initViews() {
        btnFinish = findViewById(R.id.finishButton);
        ivReturn = findViewById(R.id.returnImageView);
        etPassword = findViewById(R.id.passwordEditText);
        tvJump = findViewById(R.id.jumpTextView);
        tvSetPasswordTips = findViewById(R.id.setPasswordTips);
        llDeletePassword = findViewById(R.id.deletePassword);
        ivPasswordState = findViewById(R.id.passwordState);
        llPasswordState = findViewById(R.id.passwordStateLinearLayout);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.finishButton) {
            // An empty password is refused when purpose is step registration or forcSetPassword is
            // true. Otherwise, for example when binding a phone without a forced password, the
            // empty value is stored and registration continues.
            if (TextUtils.isEmpty(etPassword.getText().toString())) {
                if (AccountConfig.purpose == AccountConstant.Purpose.分步注册) { //注册页面：一定要输入密码
                    ToastHelper.toastShow(BaseRegisterStep3Activity.this, getResources().getString(R.string.accountHintPutPassword));
                    return;
                } else if (AccountConfig.Register.forcSetPassword) { //其他情况：forcSetPassword为true时，一定要输入密码
                    ToastHelper.toastShow(BaseRegisterStep3Activity.this, getResources().getString(R.string.accountHintPutPassword));
                    return;
                }
            }

            TempUser.getInstance().setPassword(etPassword.getText().toString(), this);
            ((RegisterPresenter) presenters[0]).register(tempPlatformInfo);

        } else if (view.getId() == R.id.returnImageView) {
            finish();

        } else if (view.getId() == R.id.jumpTextView) {
            // Skipping registers with an empty password, whatever is typed in the field.
            TempUser.getInstance().setPassword("", this);
            ((RegisterPresenter) presenters[0]).register(tempPlatformInfo);

        } else if (view.getId() == R.id.passwordStateLinearLayout) {
            ((EditTextPresenter) presenters[1]).setPasswordState(seePwd, ivPasswordState);
            // Flipped after the call, so the presenter sees the state from before this tap.
            seePwd = !seePwd;
        }

    }

}
