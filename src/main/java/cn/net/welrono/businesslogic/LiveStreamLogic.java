/*
 * Live stream calls, all sent with the logged-in token. The action calls post a map built by the
 * caller and relay the BaseResponse, while the two comment reads parse into a model given by the
 * caller. Creation alone has a side effect: after handing the parsed CreateLiveStream to the
 * caller, it converts the embedded message to a Message through Gson and stores it via
 * MessageHelper. The null guards differ per method, some checking the caller's callback and others
 * the response.
 */
package cn.net.welrono.businesslogic;

import activity.BaseActivity;

import api.BaseResponseCallback;
import api.GenericCallback;
import api.HttpHelper;

import cn.net.welrono.models.CreateLiveStream;

import com.google.gson.Gson;

import constant.Constant;

import java.util.Map;

import library.MessageHelper;

import models.BaseResponse;
import models.Message;

public class LiveStreamLogic {
    public static void live_stream_comment(BaseActivity baseActivity, Map params,final BaseResponseCallback baseResponseCallback){
        // baseResponseCallback must be non-null here, since neither branch checks it before
        // calling.
        HttpHelper.post(baseActivity, Constant.Token.Login, "/live_stream/comment", params, new BaseResponseCallback() {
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

   public static void live_stream_end(BaseActivity baseActivity,int live_stream_id,Class model,final  GenericCallback genericCallback){
       // Despite the method name, this requests /live_stream/comment_page for the given stream,
       // parsing into model and dropping a null result.
       HttpHelper.get(baseActivity, Constant.Token.Login
               ,"/live_stream/comment_page?live_stream_id="+live_stream_id
               ,model, new GenericCallback() {
                   @Override
                   public void onSuccess(Object modle) {
                       if (modle !=null) {
                           genericCallback.onSuccess(modle);
                       }
                   }

                   @Override
                   public void onFail(int code, String msg) {
                       genericCallback.onFail(code, msg);
                   }
               });
   }
   public static void get_comment_list(BaseActivity baseActivity,long actor_id,int page_index,Class model,final GenericCallback genericCallback){
       // Comments are listed per actor, not per stream: actor_id is a long and page_size is fixed
       // at 10. For example, actor_id 5 and page_index 1 give
       // actor_id=5&page_index=1&page_size=10.
       HttpHelper.get(baseActivity, Constant.Token.Login
               ,"/live_stream/comment_list?actor_id="+actor_id+"&page_index="+page_index+"&page_size=10"
               ,model, new GenericCallback() {
                   @Override
                   public void onSuccess(Object modle) {
                       if (modle !=null) {
                           genericCallback.onSuccess(modle);
                       }
                   }

                   @Override
                   public void onFail(int code, String msg) {
                       genericCallback.onFail(code, msg);
                   }
               });

   }

    /**
     * 创建直播，并将返回的消息存入本地数据库
     */
    public static void live_stream_create(final BaseActivity baseActivity, Map params, final Class model, final GenericCallback genericCallback) {
        // model is passed to HttpHelper for parsing, but the success branch casts the result to
        // CreateLiveStream. model must therefore be CreateLiveStream.class or a subclass, or the
        // cast throws.
        HttpHelper.post(baseActivity, Constant.Token.Login, "/live_stream/create", params, model, new GenericCallback() {
            @Override
            public void onSuccess(Object model) {
                if (model != null) {
                    // The caller is notified before the message is saved, so code in the caller's
                    // onSuccess that reads the local database on this thread will not yet see this
                    // message.
                    genericCallback.onSuccess(model);
                    CreateLiveStream liveStream = (CreateLiveStream) model;
                    // Round-tripping through JSON turns the response's message object into the
                    // Message model by matching field names, without a hand-written mapping.
                    // Fields with no matching name in Message keep their defaults.
                    String json = new Gson().toJson(liveStream.getMessage());
                    Message message = new Gson().fromJson(json, Message.class);
                    MessageHelper.saveDBMessage(baseActivity, message);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Only the failure branch tolerates a null genericCallback; on success it is
                // called without a check.
                if (genericCallback != null) {
                    genericCallback.onFail(code, msg);
                }
            }
        });
    }

    /**
     * 主播拒绝邀请
     **/
    public static void refuse_actor_invite(BaseActivity baseActivity, Map map, final BaseResponseCallback baseResponseCallback) {
        // Both branches check baseResponseCallback, so callers may pass null when they do not need
        // the outcome.
        HttpHelper.post(baseActivity, Constant.Token.Login, "/live_stream/refuse_actor_invite", map, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponseCallback != null) {
                    baseResponseCallback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onFail(BaseResponse baseResponse) {
                if (baseResponseCallback != null) {
                    baseResponseCallback.onFail(baseResponse);
                }
            }
        });
    }

    //取消直播
    public static void live_stream_cancel(BaseActivity baseActivity, Map params, final BaseResponseCallback baseResponseCallback) {
        // Same null-tolerant relay as refuse_actor_invite, posting params to /live_stream/cancel.
        HttpHelper.post(baseActivity, Constant.Token.Login, "/live_stream/cancel", params, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponseCallback != null) {
                    baseResponseCallback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onFail(BaseResponse baseResponse) {
                if (baseResponseCallback != null) {
                    baseResponseCallback.onFail(baseResponse);
                }
            }
        });
    }


    //挂断直播
    public static void live_stream_hang_up(BaseActivity baseActivity, Map params, final BaseResponseCallback baseResponseCallback) {
        // Null-tolerant relay like cancel; params go to /live_stream/hang_up.
        HttpHelper.post(baseActivity, Constant.Token.Login, "/live_stream/hang_up", params, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponseCallback != null) {
                    baseResponseCallback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onFail(BaseResponse baseResponse) {
                if (baseResponseCallback != null) {
                    baseResponseCallback.onFail(baseResponse);
                }
            }
        });
    }

    //直播开始调用
    public static void live_stream_start(BaseActivity baseActivity, Map params, final BaseResponseCallback baseResponseCallback) {
        // Here the guard is on the response instead: a null baseResponse is dropped in both
        // branches, and baseResponseCallback itself must be non-null.
        HttpHelper.post(baseActivity, Constant.Token.Login, "/live_stream/start", params, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    baseResponseCallback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onFail(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    baseResponseCallback.onFail(baseResponse);
                }
            }
        });

    }

    //直播邀请
    public static void live_stream_invite(BaseActivity baseActivity, Map params, final BaseResponseCallback baseResponseCallback) {
        // Same response-null guard as live_stream_start, so a null response produces no callback
        // at all.
        HttpHelper.post(baseActivity, Constant.Token.Login, "/live_stream/invite", params, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    baseResponseCallback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onFail(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    baseResponseCallback.onFail(baseResponse);
                }
            }
        });
    }
}
