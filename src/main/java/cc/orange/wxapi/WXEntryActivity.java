/*
 * Receives WeChat SDK callbacks through handleIntent and chains two requests for a successful
 * login. First the auth code is exchanged for token JSON; then its access_token and openid fetch
 * the user info, which is posted on the default EventBus. Every outcome ends in finish(), so the
 * screen lives only while the requests run.
 */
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
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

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
        // The API is created with the same app id string that the token exchange uses below.
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
        // handleIntent returns false when the intent is not a WeChat callback, so the screen
        // closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent() matches the answer being handled when the activity
        // is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Non-auth answers such as share results, and any non-OK code, end here without a request.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        ApiService service = RetrofitFactory.create(ApiService.class);
        // The full URL is built from OrangeApp.wxUrl(). The call passes the app id and secret
        // string resources, the code from the auth answer and the fixed grant type.
        service.getWxAccessToken(OrangeApp.wxUrl() + "sns/oauth2/access_token", getString(R.string.wx_app_id),
                getString(R.string.wx_app_secret), ((SendAuth.Resp) resp).code, "authorization_code")
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onStart(Call<JsonObject> call) {
                    }

                    @Override
                    public void onError(Call<JsonObject> call, HttpError error) {
                        // A failed exchange closes the screen silently; no event is posted.
                        finish();
                    }

                    @Override
                    public void onSuccess(Call<JsonObject> call, JsonObject token) {
                        // WeChat answers an unknown or used code with {errcode, errmsg}
                        if (!token.has("access_token")) {
                            finish();
                            return;
                        }
                        // The openid from the token reply is needed alongside the token to ask for
                        // that user's info.
                        service.getWxUserInfo(OrangeApp.wxUrl() + "sns/userinfo", token.get("access_token").getAsString(),
                                token.get("openid").getAsString()).enqueue(new Callback<WxInfoEntity>() {
                            @Override
                            public void onStart(Call<WxInfoEntity> call) {
                            }

                            @Override
                            public void onError(Call<WxInfoEntity> call, HttpError error) {
                                finish();
                            }

                            @Override
                            public void onSuccess(Call<WxInfoEntity> call, WxInfoEntity info) {
                                // Info without an openid is not posted; the screen closes either
                                // way.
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
