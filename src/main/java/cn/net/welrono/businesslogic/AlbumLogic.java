/*
 * Album requests for the actor side, all sent with the logged-in token. The paged album list and
 * the free-video list parse into a model class given by the caller and drop null results. Delete
 * and upload post a map built by the caller and forward the BaseResponse to either branch
 * unchanged.
 */
package cn.net.welrono.businesslogic;

import activity.BaseActivity;

import api.BaseResponseCallback;
import api.GenericCallback;
import api.HttpHelper;

import constant.Constant;

import java.util.Map;

import models.BaseResponse;

public class AlbumLogic {


    //获取相册列表
    public static void get_album_List(final BaseActivity baseActivity,int album_type_id,int page_index,Class model,final GenericCallback genericCallback){
        // album_type_id and page_index are concatenated and page_size is fixed at 10, so
        // album_type_id 1 and page_index 1 give
        // /actor/album_list?album_type_id=1&page_index=1&page_size=10. The path is under /actor,
        // not /album.
        HttpHelper.get(baseActivity, Constant.Token.Login
                ,"/actor/album_list?album_type_id="+album_type_id+"&page_index="+page_index+"&page_size=10"
                ,model, new GenericCallback() {
                    @Override
                    public void onSuccess(Object model) {
                        if (model !=null) {
                            genericCallback.onSuccess(model);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg){
                        genericCallback.onFail(code, msg);
                    }
                });
    }
    public static void album_actor_delete(BaseActivity baseActivity,Map params,final BaseResponseCallback baseResponseCallback){
        // params is posted as given with no local checks, and both outcomes go to the caller's
        // callback unchanged.
        HttpHelper.post(baseActivity,Constant.Token.Login,"/album/actor_delete", params
                ,new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        baseResponseCallback.onSuccess(baseResponse);
                    }
                    @Override
                    public void onFail(BaseResponse baseResponse){
                        baseResponseCallback.onFail(baseResponse);
                    }
                });

    }
    public static void album_actor_upload(BaseActivity baseActivity, Map params, final BaseResponseCallback baseResponseCallback){
        // Same pass-through as album_actor_delete, posting params to /album/actor_upload.
        HttpHelper.post(baseActivity,Constant.Token.Login,"/album/actor_upload", params
                ,new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        baseResponseCallback.onSuccess(baseResponse);
                    }
                    @Override
                    public void onFail(BaseResponse baseResponse){
                        baseResponseCallback.onFail(baseResponse);
                    }
                });

    }
    public static void get_free_video_List(final BaseActivity baseActivity,int page_size,Class model,final GenericCallback genericCallback){
        // Here the caller chooses page_size and there is no page_index, so each call requests a
        // single page; a null parsed model is dropped.
        HttpHelper.get(baseActivity, Constant.Token.Login
                ,"/album/video_free_list?page_size="+page_size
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
}
