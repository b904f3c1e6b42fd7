/*
 * Sends the SMS verification code check as a POST with the logged-in token. The server's
 * BaseResponse is passed straight through to the caller's callback on success or failure, with no
 * filtering.
 */
package cn.net.welrono.businesslogic;

import activity.BaseActivity;

import api.BaseResponseCallback;
import api.HttpHelper;

import constant.Constant;

import java.util.Map;

import models.BaseResponse;

public class AccountLofic {
 /**
  * 验证短信验证码
  **/
    public static void verify_mobile_code(final BaseActivity baseActivity, Map params, final BaseResponseCallback baseResponseCallback){
        // params goes to HttpHelper.post unchanged, so the caller builds the whole payload.
        HttpHelper.post(baseActivity, Constant.Token.Login, "/account/verify_mobile_code", params, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseResponseCallback.onSuccess(baseResponse);
            }

            @Override
            public void onFail(BaseResponse baseResponse) {
                baseResponseCallback.onFail(baseResponse);
            }
        });
    }


}
