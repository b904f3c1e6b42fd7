/*
 * Collects the phone number to bind, together with any third-party login info passed in the
 * launching Intent. A valid number is saved to the shared TempUser store, and the user moves on to
 * the step-two register page with the same platform info. The skip link instead clears that store
 * and registers at once through the RegisterPresenter. onCreate must look up the views before the
 * listener and layout methods touch them.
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
import cn.net.welrono.account.model.TempPlatformInfo;
import cn.net.welrono.account.model.TempUser;
import cn.net.welrono.account.presenter.EditTextPresenter;
import cn.net.welrono.account.presenter.RegisterPresenter;

import library.ToastHelper;

import presenter.IPresenter;

/**
 * 绑定手机
 */
public class BaseBindMobileStep1Activity extends BaseAccountActivity implements View.OnClickListener {
    private EditText etMobile;
    private LinearLayout llDeleteMobile;
    private Button btnSendCode;
    private TextView tvJump;
    private ImageView ivReturn;
    private TempPlatformInfo tempPlatformInfo;//第三方登录信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_mobile_step1_activity);
        // Views must be looked up first, because addClickListener and configLayout dereference
        // these fields and would throw on null otherwise.
        initViews();
        addClickListener();
        configLayout();
        if (getIntent() != null) {
            // Stays null when the Intent carries no platform info. It is still forwarded as is, to
            // step two or to register.
            tempPlatformInfo = (TempPlatformInfo) getIntent().getSerializableExtra(AccountConstant.platformInfoKey);
        }
        //初始化presenters集合
        presenters = new IPresenter[2];
        presenters[0] = new EditTextPresenter(this, etMobile, llDeleteMobile, null, null);
        // Index 1 is cast back to RegisterPresenter in the skip branch of onClick, so this slot
        // order must match.
        presenters[1] = new RegisterPresenter(this, AccountConstant.RegisterMethod.分步注册);
        //清空本地存储的临时用户信息
        TempUser.getInstance().resetTempUser(this);
    }

    protected void configLayout() {
        // Writes a static field, so this purpose stays set after this page closes.
        AccountConfig.purpose = AccountConstant.Purpose.绑定手机;
        // When binding is forced, the skip link is hidden, so the listener set in addClickListener
        // can never fire.
        if (AccountConfig.Register.forceBindMobile) {
            tvJump.setVisibility(View.GONE);
        } else {
            tvJump.setOnClickListener(this);
            tvJump.setVisibility(View.VISIBLE);
        }
    }

    protected void addClickListener() {
        btnSendCode.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        tvJump.setOnClickListener(this);
    }

    protected void initViews() {
        etMobile = findViewById(R.id.mobileEditText);
        llDeleteMobile = findViewById(R.id.deleteMobile);
        btnSendCode = findViewById(R.id.sendCode);
        tvJump = findViewById(R.id.jumpTextView);
        ivReturn = findViewById(R.id.returnImageView);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sendCode) {//发送手机验证码
            String mobile = etMobile.getText().toString().replaceAll(" ", "");
            // After spaces are removed, the number must be exactly 11 digits with a non-zero first
            // digit. For example, "139 1234 5678" becomes "13912345678" and passes, while a
            // leading 0 or only 10 digits shows the reminder toast and stops here.
            if (TextUtils.isEmpty(mobile) || !mobile.matches("^[1-9]\\d*$") || mobile.length() != 11) {
                ToastHelper.toastShow(this, getResources().getString(R.string.accountRemindMobile));
                return;
            }
            //保存手机号到本地
            TempUser.getInstance().setMobile(mobile, this);
            //跳转至步骤二
            Intent intent = new Intent(this, BaseRegisterStep2Activity.class);
            //第三方登录信息
            intent.putExtra(AccountConstant.platformInfoKey, tempPlatformInfo);
            // This page itself sends nothing over the network; it only stores the number and opens
            // step two.
            startActivity(intent);
        } else if (view.getId() == R.id.jumpTextView) {//跳过
            //清除本地临时手机号信息
            TempUser.getInstance().resetTempUser(this);
            //不绑定手机,直接注册
            ((RegisterPresenter) presenters[1]).register(tempPlatformInfo);
        } else if (view.getId() == R.id.returnImageView) {
            finish();
        }
    }
}
