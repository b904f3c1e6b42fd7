/*
 * Registers the app with the WeChat SDK, sends an authorisation request on tap, and closes itself
 * on a sign-in event. The EventBus registration made in onCreate is undone in onDestroy.
 */
package cc.orange.mainView;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cc.orange.R;
import cc.orange.base.BaseActivity;
import cc.orange.databinding.LoginWxActivityBinding;
import cc.orange.entity.IsLoginsEntity;
import cc.orange.utils.ToastUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sign-in with WeChat: asks the WeChat app for authorisation (scope snsapi_userinfo). WeChat's
 * user info then reaches MineFragment as a WxInfoEntity event, which signs in; this screen closes
 * when the sign-in succeeds.
 */
public class LonginWxActivity extends BaseActivity {

    private LoginWxActivityBinding binding;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_longin_wx);
        String appId = getString(R.string.wx_app_id);
        // The true argument asks the SDK to check the app signature. registerApp runs before any
        // sendReq so WeChat knows which app is asking.
        api = WXAPIFactory.createWXAPI(this, appId, true);
        api.registerApp(appId);
        binding.loginButtonText.setOnClickListener(v -> requestAuth());
        EventBus.getDefault().register(this);
    }

    private void requestAuth() {
        // Without the WeChat app no request can be sent, so the user is told to install it and
        // nothing else happens.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state with its answer, so the receiver can match the answer to this
        // request.
        req.state = "orange_login";
        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChanged(IsLoginsEntity isLoginsEntity) {
        // A sign-out event is ignored; only a successful sign-in closes the screen.
        if (isLoginsEntity.isLogins()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
