/*
 * Static request helpers for user, friend, identity and payment-setting calls, each issuing one
 * HttpHelper GET or POST and returning at once. Callbacks are handled in three ways: passed
 * straight through, wrapped to forward unchanged, or wrapped to drop null values. The two POSTs
 * sent without params drop null responses on both the success and the fail path, and the
 * GenericCallback wrapper drops a null success object, so in those cases the caller receives no
 * callback. One call uses the anonymous token kind; the rest use Login.
 */
package cn.net.welrono.businesslogic;

import activity.BaseActivity;

import api.BaseResponseCallback;
import api.GenericCallback;
import api.HttpHelper;
import api.JsonCallback;

import constant.Constant;

import java.util.HashMap;
import java.util.Map;

import models.BaseResponse;

import org.json.JSONObject;

public class UserLogic {

    /**
     * Posts with null in place of params, so the request carries no caller-supplied fields.
     */
    public static void push_member_message(BaseActivity activity, final BaseResponseCallback baseResponseCallback){
        HttpHelper.post(activity,Constant.Token.Login,"/user/push_member_message",null,new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    baseResponseCallback.onSuccess(response);
                }
            }

            @Override
            public void onFail(BaseResponse response) {
                // The fail path is also null-checked, so a null fail response produces no callback
                // at all.
                if (response != null) {
                    baseResponseCallback.onFail(response);
                }
            }
        });
    }


    /**
     * Same shape as push_member_message: null params, with null responses dropped on both paths.
     */
    public static void api_hide_app(BaseActivity activity, final BaseResponseCallback baseResponseCallback){
        HttpHelper.post(activity, Constant.Token.Login, "/user/hide_app", null, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    baseResponseCallback.onSuccess(response);
                }
            }

            @Override
            public void onFail(BaseResponse response) {
                if (response != null) {
                    baseResponseCallback.onFail(response);
                }
            }
        });
    }

    /**
     * Targets the /actor/ prefix rather than /user/ and passes the callback through unwrapped, so
     * a null result is not filtered.
     */
    public static void cash_out_summary(BaseActivity activity, Class cls, final GenericCallback callback) {
        HttpHelper.get(activity, Constant.Token.Login, "/actor/cash_out_summary", cls,callback);
    }


    /**
     * Takes a HashMap rather than a Map, so callers holding another Map type must copy it into a
     * HashMap first; both outcomes are relayed unchanged.
     */
    public static void set_pay_password(BaseActivity activity, HashMap<String, Object> params, final BaseResponseCallback baseResponseCallback) {
        HttpHelper.post(activity, Constant.Token.Login, "/user/set_pay_password", params, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                baseResponseCallback.onSuccess(response);
            }

            @Override
            public void onFail(BaseResponse response) {
                baseResponseCallback.onFail(response);
            }
        });
    }




    /**
     * Hands the callback straight to HttpHelper.get; pageIndex 2 gives
     * /user/visit?page_index=2&page_size=10.
     */
    public static void api_user_visit(BaseActivity activity,int pageIndex ,Class cls,final GenericCallback callback ){
        HttpHelper.get(activity, Constant.Token.Login, "/user/visit?page_index="+pageIndex+"&page_size=10",cls,callback);
    }

    /**
     * Posts params with the caller's callback directly, without a wrapper.
     */
    public static void api_add_visit(BaseActivity activity, Map<String, Object> params,BaseResponseCallback callback ){
        HttpHelper.post(activity, Constant.Token.Login, "/user/add_visit",params,callback);
    }


    public static void api_add_friend(BaseActivity activity,Map<String, Object> params,BaseResponseCallback callback){
        HttpHelper.post(activity,Constant.Token.Login,"/user/add_friend",params,callback);
    }

    public static void api_agree_add_friend(BaseActivity activity,Map<String, Object> params,BaseResponseCallback callback){
        HttpHelper.post(activity,Constant.Token.Login,"/user/agree_add_friend",params,callback);
    }

    /**
     * Agree and refuse post to sibling paths; agree passes the callback straight through, while
     * refuse wraps it to relay both outcomes.
     */
    public static void api_refuse_add_friend(BaseActivity activity,Map<String, Object> params,BaseResponseCallback baseResponseCallback){
        HttpHelper.post(activity,Constant.Token.Login,"/user/refuse_add_friend",params,new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                baseResponseCallback.onSuccess(response);
            }

            @Override
            public void onFail(BaseResponse response) {
                baseResponseCallback.onFail(response);
            }
        });
    }


    /**
     * Posts to /user/delete_friend, relaying the BaseResponse both ways.
     */
    public static void api_delete_friend(BaseActivity activity, Map<String, Object> params,BaseResponseCallback baseResponseCallback){
        HttpHelper.post(activity, Constant.Token.Login, "/user/delete_friend", params, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                baseResponseCallback.onSuccess(response);
            }

            @Override
            public void onFail(BaseResponse response) {
                baseResponseCallback.onFail(response);
            }
        });
    }

    public static void api_friend_apply_records(BaseActivity activity, int pageIndex, Class cls, final GenericCallback genericCallback) {
        HttpHelper.get(activity, Constant.Token.Login, "/user/friend_apply_records?page_index=" + pageIndex + "&page_size=10", cls, new GenericCallback() {
            @Override
            public void onSuccess(Object object) {
                // Only non-null results are forwarded; on null, the caller gets neither success
                // nor fail.
                if (object != null) {
                    genericCallback.onSuccess(object);
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                genericCallback.onFail(errNo, errMsg);
            }
        });
    }


    /**
     * The only Anonymous-token call here, under /setting/; ext is concatenated as given, so it
     * must already be valid query text.
     */
    public static void api_get_market_permission(BaseActivity activity,String ext, final JsonCallback jsonCallback) {
        HttpHelper.get(activity, Constant.Token.Anonymous, "/setting/get_market_permission?ext="+ext, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                jsonCallback.onSuccess(jsonObject);
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                jsonCallback.onFail(errNo, errMsg);
            }
        });
    }

    /**
     * mobile, mobile_code (code_type_id 1). The reply's data is the user object with its ext part,
     * as sign-in gives it.
     */
    public static void api_bind_mobile(BaseActivity activity, Map<String, Object> params, JsonCallback jsonCallback) {
        // The JsonCallback goes straight to HttpHelper.post, so the reply reaches the caller
        // unwrapped.
        HttpHelper.post(activity, Constant.Token.Login, "/user/bind_mobile", params, jsonCallback);
    }

    /**
     * real_name, id_number and the uploaded card_up_path / card_down_path, kept pending on the
     * server until reviewed.
     */
    public static void api_identify_name(BaseActivity activity, Map<String, Object> params, BaseResponseCallback baseResponseCallback) {
        // Passes the caller's BaseResponseCallback through directly, with no null filtering.
        HttpHelper.post(activity, Constant.Token.Login, "/user/identify_name", params, baseResponseCallback);
    }

    /**
     * The uploaded photo_path and video_path, kept pending on the server until reviewed.
     */
    public static void api_identify_self(BaseActivity activity, Map<String, Object> params, BaseResponseCallback baseResponseCallback) {
        // Same direct pass-through as api_identify_name, to /user/identify_self.
        HttpHelper.post(activity, Constant.Token.Login, "/user/identify_self", params, baseResponseCallback);
    }

    /**
     * Posts params with the JsonCallback form of HttpHelper.post, forwarding both outcomes
     * unchanged.
     */
    public static void api_update_alipay_account(BaseActivity activity,Map<String, Object> params,final JsonCallback jsonCallback){
        HttpHelper.post(activity, Constant.Token.Login, "/user/update_alipay_account",params ,new JsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                jsonCallback.onSuccess(jsonObject);
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                jsonCallback.onFail(errNo, errMsg);
            }
        });
    }

}
