package cc.orange.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cc.orange.OrangeApp;
import cc.orange.R;
import cc.orange.api.ApiService;
import cc.orange.entity.WxInfoEntity;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xcheng.retrofit.b0;
import com.xcheng.retrofit.c_2;
import com.xcheng.retrofit.h_2;
import com.xcheng.retrofit.n;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands its answers to this screen. An auth answer with a code is exchanged at WeChat's web
 * API for an access token, then for the user's info, which is posted as a WxInfoEntity for
 * MineFragment to sign in with. A cancelled or denied answer just closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        ApiService service = b0.a(ApiService.class);
        service.getWxAccessToken(OrangeApp.wxUrl() + "sns/oauth2/access_token", getString(R.string.wx_app_id),
                getString(R.string.wx_app_secret), ((SendAuth.Resp) resp).code, "authorization_code")
                .a(new h_2<JsonObject>() {
                    @Override
                    public void a(c_2<JsonObject> call) {
                    }

                    @Override
                    public void a(c_2<JsonObject> call, n error) {
                        finish();
                    }

                    @Override
                    public void b(c_2<JsonObject> call, JsonObject token) {
                        // WeChat answers an unknown or used code with {errcode, errmsg}
                        if (!token.has("access_token")) {
                            finish();
                            return;
                        }
                        service.getWxUserInfo(OrangeApp.wxUrl() + "sns/userinfo", token.get("access_token").getAsString(),
                                token.get("openid").getAsString()).a(new h_2<WxInfoEntity>() {
                            @Override
                            public void a(c_2<WxInfoEntity> call) {
                            }

                            @Override
                            public void a(c_2<WxInfoEntity> call, n error) {
                                finish();
                            }

                            @Override
                            public void b(c_2<WxInfoEntity> call, WxInfoEntity info) {
                                if (info.getOpenid() != null) {
                                    EventBus.getDefault().post(info);
                                }
                                finish();
                            }
                        });
                    }
                });
    }
}
