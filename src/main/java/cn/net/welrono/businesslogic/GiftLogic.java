/*
 * Loads the gift list with the logged-in token and parses it into the caller's model class. A null
 * model is dropped, so the caller's onSuccess only sees a non-null value, while failures are
 * forwarded as they are.
 */
package cn.net.welrono.businesslogic;

import activity.BaseActivity;

import api.GenericCallback;
import api.HttpHelper;

import constant.Constant;

public class GiftLogic {
    /**
     * 礼物列表
     **/
   public static void api_get_gift_list(final BaseActivity baseActivity,Class model,final GenericCallback genericCallback){
       HttpHelper.get(baseActivity, Constant.Token.Login, "/gift/list", model, new GenericCallback() {
           @Override
           public void onSuccess(Object model) {
               if (model!=null) genericCallback.onSuccess(model);
           }

           @Override
           public void onFail(int code, String msg) {
               genericCallback.onFail(code,msg);
           }
       });
   }
}
