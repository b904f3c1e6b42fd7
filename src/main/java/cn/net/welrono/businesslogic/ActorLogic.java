/*
 * Static wrappers over HttpHelper for the actor side: each method builds a path, often with query
 * parameters concatenated in, picks a token mode and hands the result to the caller's callback.
 * Several wrap the caller's GenericCallback in one that drops a null model on success, so the
 * caller hears nothing in that case, while their onFail forwards code and message unchanged. The
 * later typed methods pass the caller's callback directly, so no filtering applies there. Paged
 * lists fix page_size at 10, except call records at 15.
 */
package cn.net.welrono.businesslogic;

import activity.BaseActivity;

import api.BaseResponseCallback;
import api.GenericCallback;
import api.HttpHelper;
import api.JsonCallback;
import api.ListCallback;

import cn.net.welrono.models.host.ActorInfo;
import cn.net.welrono.models.host.ActorInviteIncome;
import cn.net.welrono.models.host.ActorMineData;
import cn.net.welrono.models.host.CalledUserList;

import constant.Constant;

import java.util.List;
import java.util.Map;

import models.BaseResponse;

import org.json.JSONObject;

public class ActorLogic {

    /**
     * search_type and page_index are concatenated into the query as they are, with page_size fixed
     * at 10. The model class tells HttpHelper what to parse into, and a null result is swallowed,
     * so the caller's onSuccess is not called with null.
     */
    public static void api_get_actor_member_list(final BaseActivity baseActivity, int search_type, int page_index, Class model, final GenericCallback genericCallback){
        HttpHelper.get(baseActivity, Constant.Token.Login
                ,"/actor/member_list?search_type="+search_type+"&page_index="+page_index+"&page_size=10"
                ,model, new GenericCallback() {
            @Override
            public void onSuccess(Object model) {
                if (model != null) {
                    genericCallback.onSuccess(model);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                genericCallback.onFail(code,msg);
            }
        });
    }
    /**
     * Same null-dropping wrapper as the member list, with no query; the request carries the
     * logged-in token.
     */
    public static void api_get_actor_detail(final BaseActivity baseActivity, Class model, final GenericCallback genericCallback) {
        HttpHelper.get(baseActivity, Constant.Token.Login, "/actor/details", model, new GenericCallback() {
            @Override
            public void onSuccess(Object model) {
                if (model != null) {
                    genericCallback.onSuccess(model);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                genericCallback.onFail(code, msg);
            }
        });
    }
    /**
     * Posts params with the login token and forwards the BaseResponse to either branch untouched,
     * so the caller must inspect it itself.
     */
    public static void api_actor_update(BaseActivity baseActivity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
        HttpHelper.post(baseActivity, Constant.Token.Login, "/actor/update", params, new BaseResponseCallback() {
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
    public static void api_get_actor_income(final BaseActivity baseActivity, Class model, final GenericCallback genericCallback){
        HttpHelper.get(baseActivity, Constant.Token.Login
                ,"/actor/income"
                ,model, new GenericCallback() {
                    @Override
                    public void onSuccess(Object model) {
                        if (model !=null) {
                            genericCallback.onSuccess(model);
                        }
                    }
                    @Override
                    public void onFail(int code, String msg) {
                           genericCallback.onFail(code, msg);
                    }
                });
    }
    //个人中心钻石流水
    public static void api_get_actor_income_list(final BaseActivity baseActivity,int search_type_id ,int page_index,Class model,final GenericCallback genericCallback){

        // The integers are concatenated directly, e.g. search_type_id 1 and page_index 2 give
        // /actor/income_list?search_type_id=1&page_index=2&page_size=10.
        HttpHelper.get(baseActivity, Constant.Token.Login
                ,"/actor/income_list?search_type_id="+search_type_id+"&page_index="+page_index+"&page_size=10"
                ,model, new GenericCallback() {
                    @Override
                    public void onSuccess(Object model) {
                        if (model !=null) {
                            genericCallback.onSuccess(model);
                        }
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        genericCallback.onFail(code, msg);
                    }
                });
    }
    /**
     * 提现记录
     **/
    public static void cash_out_records(final BaseActivity baseActivity, int year, int month, int page_index, Class model,final GenericCallback genericCallback){
        // Unlike the other list calls, this wrapper forwards the model even when it is null, so
        // callers of cash_out_records must handle a null onSuccess argument. year and month go
        // into the query as plain integers without padding, so month 3 is sent as month=3.
        HttpHelper.get(baseActivity, Constant.Token.Login
                ,"/actor/cash_out_records?year="+year+"&month="+month+"&page_index="+page_index+"&page_size=10"
                ,model, new GenericCallback() {
                    @Override
                    public void onSuccess(Object model) {
                        genericCallback.onSuccess(model);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        genericCallback.onFail(code, msg);
                    }
                });
    }
    /**
     * user_id is a long concatenated in decimal, and the null-dropping wrapper applies.
     */
    public static void api_get_actor_member_info(final BaseActivity baseActivity,long user_id,Class model,final GenericCallback genericCallback){
        HttpHelper.get(baseActivity, Constant.Token.Login
                ,"/actor/member_info?user_id="+user_id
                ,model, new GenericCallback() {
                    @Override
                    public void onSuccess(Object model) {
                        if (model !=null) {
                            genericCallback.onSuccess(model);
                        }
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        genericCallback.onFail(code, msg);
                    }
                });
    }
    /**
     * Goes to the /user/attention path rather than /actor, still with the login token, and drops a
     * null model like the other wrappers.
     */
    public static void api_actor_attention(final BaseActivity baseActivity,long user_id,Class model,final GenericCallback genericCallback){
        HttpHelper.get(baseActivity, Constant.Token.Login
                ,"/user/attention?user_id="+user_id
                ,model, new GenericCallback() {
                    @Override
                    public void onSuccess(Object model) {
                        if (model !=null) {
                            genericCallback.onSuccess(model);
                        }
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        genericCallback.onFail(code, msg);
                    }
                });
    }
    //修改主播在线状态
    public static void api_change_online_status(final BaseActivity baseActivity,Map map,Class model,final GenericCallback genericCallback){
        // This is the only GenericCallback method here that posts: map is sent with model as the
        // parse target, and a null parsed model is dropped.
        HttpHelper.post(baseActivity, Constant.Token.Login
                ,"/actor/change_online_status"
                ,map,model, new GenericCallback() {
                    @Override
                    public void onSuccess(Object model) {
                        if (model !=null) {
                            genericCallback.onSuccess(model);
                        }
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        genericCallback.onFail(code, msg);
                    }
                });
    }
    public static void api_acotor_friends(final BaseActivity baseActivity,int page_index,Class model, final GenericCallback genericCallback) {
        // page_index is the only value the caller supplies; page_size is 10 as in the other lists.
        HttpHelper.get(baseActivity,Constant.Token.Login,"/actor/friends?page_index="+page_index+"&page_size=10",model,new GenericCallback() {
            @Override
            public void onSuccess(Object model) {
                if (model != null) {
                    genericCallback.onSuccess(model);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                genericCallback.onFail(code,msg);
            }
        });
    }

    public static void api_get_member_diamonds(final BaseActivity baseActivity, int live_stream_id, final JsonCallback jsonCallback){
        // Returns the raw JSONObject rather than a parsed model and forwards both success and
        // failure; live_stream_id is concatenated into the query.
        HttpHelper.get(baseActivity, Constant.Token.Login
                ,"/actor/get_member_diamonds?live_stream_id="+live_stream_id
                ,new JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        jsonCallback.onSuccess(jsonObject);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        jsonCallback.onFail(code, msg);
                    }
                });
    }

    public static void api_get_actor_modules(final BaseActivity baseActivity,Class model,final ListCallback listCallback){
        // Requested with Constant.Token.Anonymous instead of Login. Only onSuccess is overridden
        // in the wrapper, so on failure this method tells the caller's listCallback nothing.
        HttpHelper.get(baseActivity, Constant.Token.Anonymous
                ,"/setting/actor_modules"
                ,model, new ListCallback() {
                    @Override
                    public void onSuccess(List list) {
                        listCallback.onSuccess(list);
                    }
                });
    }
    public static void api_actor_has_message_module(BaseActivity baseActivity,long actor_id,Class model,GenericCallback genericCallback){
        // Passes the caller's callback straight to HttpHelper with the anonymous token, so null
        // results and failures reach the caller exactly as HttpHelper delivers them.
        HttpHelper.get(baseActivity,Constant.Token.Anonymous,"/actor/has_message_module?actor_id="+actor_id,model,genericCallback);
    }

    public static void api_get_actor_mine_data(BaseActivity baseActivity, GenericCallback<ActorMineData> genericCallback) {
        // Typed variant: the parse class is fixed to ActorMineData and the caller's typed callback
        // is used directly, with no null filtering.
        HttpHelper.get(baseActivity, Constant.Token.Login, "/actor/my_data", ActorMineData.class, genericCallback);
    }

    public static void api_get_actor_invite_income(BaseActivity baseActivity, GenericCallback<ActorInviteIncome> genericCallback) {
        // Same direct typed pattern as api_get_actor_mine_data, parsing into ActorInviteIncome.
        HttpHelper.get(baseActivity, Constant.Token.Login, "/actor/invite_income", ActorInviteIncome.class, genericCallback);
    }

    public static void api_get_actor_info(BaseActivity baseActivity, GenericCallback<ActorInfo> genericCallback) {
        HttpHelper.get(baseActivity, Constant.Token.Login, "/actor/info", ActorInfo.class, genericCallback);
    }

    public static void get_actor_call_records(BaseActivity baseActivity, int call_status_id, int page_index , GenericCallback<CalledUserList> genericCallback) {
        // Page size here is 15 rather than 10. call_status_id 1 and page_index 2 give
        // /actor/call_records?call_status_id=1&page_size=15&page_index=2.
        HttpHelper.get(baseActivity, Constant.Token.Login, "/actor/call_records?call_status_id=" + call_status_id  + "&page_size=" + 15 +"&page_index=" + page_index, CalledUserList.class, genericCallback);
    }

}
