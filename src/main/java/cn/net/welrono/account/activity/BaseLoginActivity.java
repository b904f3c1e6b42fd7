/*
 * Login screen for the account flow. It offers phone-and-password login, QQ, Weibo and WeChat
 * login through the Umeng share SDK, and links to the register, password-reset and agreement
 * pages. Clicks are dispatched in onClick to presenters held by fixed index in the inherited
 * presenters array. The page also listens on the default EventBus for TempCallBack events and
 * relays cancel, register and login results to a subclass that implements
 * BaseAccountActivity.OnClickListener, so the registration in onCreate and removal in onDestroy
 * must stay paired. Which controls show depends on static AccountConfig.Login settings, read once
 * at creation.
 */
package cn.net.welrono.account.activity;

import activity.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import cn.net.welrono.account.R;
import cn.net.welrono.account.configuration.AccountConfig;
import cn.net.welrono.account.configuration.AccountConstant;
import cn.net.welrono.account.model.TempCallBack;
import cn.net.welrono.account.presenter.EditTextPresenter;
import cn.net.welrono.account.presenter.LoginPresenter;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import library.ActivityHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.IPresenter;
import presenter.PermissionPresenter;

/**
 * A concrete subclass that also implements BaseAccountActivity.OnClickListener receives the
 * cancel, register and login results. Without that interface, those results are dropped.
 */
public abstract class BaseLoginActivity extends BaseAccountActivity
        implements View.OnClickListener, PermissionPresenter.OnRequestPermissionsListener {
    private EditText etMobile;
    private EditText etPassword;
    private TextView tvRegister;
    private TextView tvForgetPassword;
    private Button btnLogin;
    private LinearLayout llDeletePassword;
    private LinearLayout llDeleteMobile;
    private LinearLayout llThirdLogin;
    private ImageView ivQQ;
    private ImageView cancelImageView;
    private ImageView ivWeixin;
    private ImageView ivWeibo;
    private ImageView ivPasswordState;
    private LinearLayout llPasswordState;
    /**
     * Password-visibility flag, false at start and flipped after each toggle tap.
     */
    private boolean seePwd;
    private ImageView logoImageView;
    /**
     * Its checked state is read on every login tap and passed to the login presenter as the third
     * argument.
     */
    private AppCompatCheckBox cbForcibly;
    /**
     * Public, unlike the other views, so code outside this class can reach the layout around the
     * checkbox.
     */
    public LinearLayout llForcibly;
    private TextView tvForcibly;
    private TextView tvUserAgreement, tvPrivacyPolicy;//协议、隐私

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        // initViews must run first, because addClickListener and configLayout use the fields it
        // fills.
        initViews();
        addClickListener();
        configLayout();
        //权限
        int[] permisssonTypes = new int[]{1};
        //初始化presenter集合
        presenters = new IPresenter[3];
        // Slot order matters: onClick casts index 0 to LoginPresenter and index 1 to
        // EditTextPresenter.
        presenters[0] = new LoginPresenter(this);
        presenters[1] = new EditTextPresenter(this, etMobile, llDeleteMobile, etPassword, llDeletePassword);
        // Receives this activity, which implements
        // PermissionPresenter.OnRequestPermissionsListener, and the one-element type array built
        // above.
        presenters[2] = new PermissionPresenter(this, permisssonTypes);
        //注册EventBus
        EventBus.getDefault().register(this);

    }

    /**
     * 初始化views
     */
    private void initViews() {
        etMobile = findViewById(R.id.mobileEditText);
        etPassword = findViewById(R.id.passwordEditText);
        tvRegister = findViewById(R.id.registerTextView);
        tvForgetPassword = findViewById(R.id.forgetPassword);
        btnLogin = findViewById(R.id.loginButton);
        llDeletePassword = findViewById(R.id.deletePassword);
        llDeleteMobile = findViewById(R.id.deleteMobile);
        llThirdLogin = findViewById(R.id.thirdLogin);
        llPasswordState = findViewById(R.id.passwordStateLinearLayout);
        ivQQ = findViewById(R.id.qqImageView);
        ivWeixin = findViewById(R.id.weixinImageView);
        ivWeibo = findViewById(R.id.weiboImageView);
        ivPasswordState = findViewById(R.id.passwordState);
        cancelImageView = findViewById(R.id.returnImageView);
        logoImageView = findViewById(R.id.logoImageView);
        cbForcibly = findViewById(R.id.cb_forcibly);
        llForcibly = findViewById(R.id.ll_forcibly);
        tvForcibly = findViewById(R.id.tv_forcibly);
        // Tapping the text beside the checkbox toggles the box, so the label behaves as part of
        // it.
        tvForcibly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbForcibly.setChecked(!cbForcibly.isChecked());
            }
        });
        tvUserAgreement = findViewById(R.id.tv_user_agreement);
        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        // Both links open the same agreement page: type 1 selects the user agreement there, and 2
        // the privacy policy.
        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseLoginAgreementActivity.start(BaseLoginActivity.this, 1);
            }
        });
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseLoginAgreementActivity.start(BaseLoginActivity.this, 2);
            }
        });

    }

    /**
     * 按钮添加监听器
     */
    private void addClickListener() {
        // Only controls routed through onClick are registered here. The checkbox label and the
        // agreement links get their own listeners in initViews.
        btnLogin.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        ivWeibo.setOnClickListener(this);
        ivWeixin.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        llPasswordState.setOnClickListener(this);
        cancelImageView.setOnClickListener(this);
    }

    /**
     * 根据配置显示控件
     */
    private void configLayout() {
        //是否显示取消按钮
        if (AccountConfig.Login.showCancelIcon) {
            // When shown, the drawable is replaced with icon_cancel whatever image the layout
            // declares.
            cancelImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_cancel));
            cancelImageView.setVisibility(View.VISIBLE);
        } else {
            cancelImageView.setVisibility(View.GONE);
        }
        //设置logo
        if (AccountConfig.Login.accountLogoId != 0) {
            // A zero id means no logo is configured, so the layout's own image stays.
            logoImageView.setImageDrawable(ContextCompat.getDrawable(this, AccountConfig.Login.accountLogoId));
        }
        //是否显示第三方登录
        if (!AccountConfig.Login.supportQQLogin && !AccountConfig.Login.supportWeChatLogin && !AccountConfig.Login.supportWeiboLogin) {
            // With all three providers off, the whole row is hidden. Otherwise each icon is shown
            // or hidden on its own; for example, QQ and WeChat on with Weibo off keeps the row and
            // hides only the Weibo icon.
            llThirdLogin.setVisibility(View.GONE);
        } else {
            if (!AccountConfig.Login.supportQQLogin) {
                ivQQ.setVisibility(View.GONE);
            } else {
                ivQQ.setVisibility(View.VISIBLE);
            }
            if (!AccountConfig.Login.supportWeChatLogin) {
                ivWeixin.setVisibility(View.GONE);
            } else {
                ivWeixin.setVisibility(View.VISIBLE);
            }
            if (!AccountConfig.Login.supportWeiboLogin) {
                ivWeibo.setVisibility(View.GONE);
            } else {
                ivWeibo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.returnImageView) {//点击取消
            // The cancel tap does nothing unless the concrete subclass implements the listener
            // interface; this page does not finish itself here.
            if (BaseAccountActivity.OnClickListener.class.isAssignableFrom(getClass())) {
                ((BaseAccountActivity.OnClickListener) this).onCancelListener(this);
            }
        } else if (view.getId() == R.id.registerTextView) {//进入注册页面
            // Step-by-step registration also sets the global purpose before opening step one. Any
            // other method opens the single-page register screen without platform info.
            if (AccountConfig.Register.registerMethod == AccountConstant.RegisterMethod.分步注册) {
                AccountConfig.purpose = AccountConstant.Purpose.分步注册;//注册用途
                startActivity(new Intent(BaseLoginActivity.this, BaseRegisterStep1Activity.class));
            } else {
                startActivity(new Intent(BaseLoginActivity.this, BaseRegisterActivity.class));
            }
        } else if (view.getId() == R.id.passwordStateLinearLayout) {//控制输入的密码是否可见
            ((EditTextPresenter) presenters[1]).setPasswordState(seePwd, ivPasswordState);
            // The presenter gets the value from before this tap, then the flag flips, so taps
            // alternate.
            seePwd = !seePwd;
        } else if (view.getId() == R.id.forgetPassword) {//忘记密码
            startActivity(new Intent(BaseLoginActivity.this, BaseForgetPasswordActivity.class));
        } else if (view.getId() == R.id.qqImageView) {//qq第三方登录
            ((LoginPresenter) presenters[0]).thirdLogin(SHARE_MEDIA.QQ);
        } else if (view.getId() == R.id.weiboImageView) {//微博第三方登录
            ((LoginPresenter) presenters[0]).thirdLogin(SHARE_MEDIA.SINA);
        } else if (view.getId() == R.id.weixinImageView) {//微信第三方登录
            ((LoginPresenter) presenters[0]).thirdLogin(SHARE_MEDIA.WEIXIN);
        } else if (view.getId() == R.id.loginButton) {//登录
            ((LoginPresenter) presenters[0]).onLoginButtonClicked(etMobile, etPassword,cbForcibly.isChecked());
        }
    }

    /**
     * 账号流程回调(3取消、1注册、2登录)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadEvent(Object eventObj) {
        // Subscribed to Object, so every event posted on the default bus arrives here. Only
        // TempCallBack is handled; all other events are ignored.
        if (eventObj instanceof TempCallBack) {
            TempCallBack tempCallBack = (TempCallBack) eventObj;
            // The activity is looked up by the name carried in the event, so the listener receives
            // the page that raised it, not necessarily this one. If no such activity is found, the
            // event is dropped.
            BaseActivity activity = ActivityHelper.getInstance().getActivity(tempCallBack.getActivityName());
            if (tempCallBack != null&&activity!=null) {
                // Types are matched in turn: a cancel passes only the activity, while register and
                // login also pass the event's code and object.
                if (tempCallBack.getCallBackType() == AccountConstant.CallBackType.取消回调) {
                    if (BaseAccountActivity.OnClickListener.class.isAssignableFrom(getClass())) {
                        ((BaseAccountActivity.OnClickListener) this).onCancelListener(activity);
                    }
                } else if (tempCallBack.getCallBackType() == AccountConstant.CallBackType.注册回调) {
                    if (BaseAccountActivity.OnClickListener.class.isAssignableFrom(getClass())) {
                        ((BaseAccountActivity.OnClickListener) this).onRegisterListener(tempCallBack.getCode(), activity, tempCallBack.getObject());
                    }
                } else if (tempCallBack.getCallBackType() == AccountConstant.CallBackType.登录回调) {
                    if (BaseAccountActivity.OnClickListener.class.isAssignableFrom(getClass())) {
                        ((BaseAccountActivity.OnClickListener) this).onLoginListener(tempCallBack.getCode(), activity, tempCallBack.getObject());
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Needed because onCreate registered this instance. Without it, the bus keeps a reference
        // to the destroyed page and goes on delivering events to it.
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the Umeng SDK, which needs it to complete the QQ, Weibo and
        // WeChat authorization flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 权限请求回调
     */
    @Override
    public void OnRequestPermissions(int requestCode, int permissionType, int resultCode) {
        // Only delegates to the base class; a subclass can override this to react to the result.
        super.OnRequestPermissions(requestCode, permissionType, resultCode);
    }
}
