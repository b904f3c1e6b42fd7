/*
 * Second registration step: sends an SMS verification code to the mobile number saved in TempUser
 * and checks the code the user enters. AccountConfig.Register.SMSType chooses the path. On the Mob
 * path the SMS SDK sends and checks, and results arrive in eventHandler; otherwise
 * SendCodePresenter and VerifyMobileCodePresenter handle both. On the SDK path the time of the
 * last send is kept in shared preferences under "last_timestamp", so reopening the screen within a
 * minute resumes the countdown instead of sending again. A successful check opens step three,
 * forwarding the platform info extra from this screen's own intent.
 */
package cn.net.welrono.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.ToastCallback;

import cn.net.welrono.account.R;
import cn.net.welrono.account.configuration.AccountConfig;
import cn.net.welrono.account.configuration.AccountConstant;
import cn.net.welrono.account.model.TempUser;
import cn.net.welrono.account.presenter.SendCodePresenter;
import cn.net.welrono.account.presenter.VerifyMobileCodePresenter;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;

import java.util.concurrent.TimeUnit;

import library.SharedPreferencesHelper;
import library.ToastHelper;

import presenter.IPresenter;

/**
 * Function: 注册步骤二，输入短信验证码
 */
public class BaseRegisterStep2Activity extends BaseAccountActivity implements View.OnClickListener {

    private EditText etMobileCode;
    private TextView tvSendCode;
    private Button btnNext;
    private ImageView ivReturn;

    /**
     * Country code passed to every SMSSDK call alongside the stored mobile number.
     */
    private String country_code = "86";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_step2_activity);
        // Initialises the SDK with the configured key and secret before any SMSSDK call below.
        MobSDK.init(this, AccountConfig.Register.MobAppKey, AccountConfig.Register.MobAppSecret);

        initViews();
        addClickListener();

        presenters = new IPresenter[2];
        presenters[0] = new SendCodePresenter(this, tvSendCode);
        presenters[1] = new VerifyMobileCodePresenter(this, etMobileCode);

        if (AccountConfig.Register.SMSType == AccountConstant.SMSType.Mob接口) {
            // Registered before any request so that send and verify results reach eventHandler;
            // onDestroy removes it again.
            SMSSDK.registerEventHandler(eventHandler);
            // Example: if the last send was 20 seconds ago, 60 - 20 = 40 > 0, so only the
            // countdown restarts. After 75 seconds the value is -15, so a new code is requested
            // and the current time is stored.
            long startTime = SharedPreferencesHelper.getLong(BaseRegisterStep2Activity.this, "last_timestamp");

            //剩余时间大于0，意味着距上次获取不足1分钟，继续倒计时
            if (60 - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime) > 0) {
                ((SendCodePresenter) presenters[0]).countdown();
            } else { //否则获取新的验证码
                SharedPreferencesHelper.setLong(BaseRegisterStep2Activity.this, "last_timestamp", System.currentTimeMillis()); //记录本次获取验证码的时间
                SMSSDK.getVerificationCode(country_code, TempUser.getInstance().getMobile(this).trim(), null, null);
            }

        } else {
            ((SendCodePresenter) presenters[0]).onSendButtonClicked(null, 1);
        }
    }

    private void addClickListener() {
        tvSendCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }

    private void initViews() {
        tvSendCode = findViewById(R.id.sendCode);
        btnNext = findViewById(R.id.nextButton);
        ivReturn = findViewById(R.id.returnImageView);
        etMobileCode = findViewById(R.id.mobileCodeEditText);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sendCode) {
            if (AccountConfig.Register.SMSType == AccountConstant.SMSType.Mob接口) {
                // On the SDK path the countdown starts only after eventHandler reports a completed
                // send.
                SMSSDK.getVerificationCode(country_code, TempUser.getInstance().getMobile(this), null, null);
            } else {
                ((SendCodePresenter) presenters[0]).onSendButtonClicked(null, 1);
            }

        } else if (view.getId() == R.id.nextButton) {
            // An empty code is rejected here, before either verification path runs.
            if (TextUtils.isEmpty(etMobileCode.getText())) {
                ToastHelper.toastShow(BaseRegisterStep2Activity.this, getResources().getString(R.string.accountHintPutCode));
                return;
            }

            if (AccountConfig.Register.SMSType == AccountConstant.SMSType.Mob接口) {
                String phone = TempUser.getInstance().getMobile(this).trim();
                // The result arrives later in eventHandler as EVENT_SUBMIT_VERIFICATION_CODE.
                SMSSDK.submitVerificationCode(country_code, phone, etMobileCode.getText().toString());
            } else {
                // The code goes into TempUser first, because the presenter's verify call below
                // takes no arguments.
                TempUser.getInstance().setMobileCode(etMobileCode.getText().toString(), this);
                ((VerifyMobileCodePresenter) presenters[1]).verifyMobileCodeClick();
            }

        } else if (view.getId() == R.id.returnImageView) {
            finish();
        }
    }

    /**
     * afterEvent copies event, result and data into a Message and posts it to a Handler on the
     * main looper. The toasts, the countdown and the activity start therefore run on the main
     * thread.
     */
    EventHandler eventHandler = new EventHandler() {
        public void afterEvent(int event, int result, Object data) {
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    int event = msg.arg1;
                    int result = msg.arg2;
                    Object data = msg.obj;
                    // A completed send shows a toast and starts the countdown. Any other result
                    // shows a failure toast and logs the result code.
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        if (result == SMSSDK.RESULT_COMPLETE) {

                            ToastHelper.success(BaseRegisterStep2Activity.this, "验证码已发送");

                            ((SendCodePresenter) presenters[0]).countdown();
                        } else {
                            ToastHelper.failed(BaseRegisterStep2Activity.this, "发送失败");
                            Log.e("wu", "验证码: " + result);
                        }

                    } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            // Step three is started only when the success toast completes, and it
                            // carries over the platform info extra this screen received.
                            ToastHelper.success(BaseRegisterStep2Activity.this, "验证成功", new ToastCallback() {
                                @Override
                                public void onComplete() {
                                    Intent intent = new Intent(BaseRegisterStep2Activity.this, BaseRegisterStep3Activity.class);
                                    intent.putExtra(AccountConstant.platformInfoKey, getIntent().getSerializableExtra(AccountConstant.platformInfoKey));
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ToastHelper.failed(BaseRegisterStep2Activity.this, "验证失败");
                        }
                    }
                    // Returning false lets the Handler's own handleMessage run after this callback
                    // as well.
                    return false;
                }
            }).sendMessage(msg);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the SDK from delivering results to this destroyed activity.
        if (eventHandler == null) {
            return;
        }
        SMSSDK.unregisterEventHandler(eventHandler);
    }

}
