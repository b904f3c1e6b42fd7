/*
 * Queries /entity/versions with the anonymous token, putting app_id and device_id in the query,
 * and hands the raw JSONObject to the caller.
 */
package cn.net.welrono.businesslogic;

import activity.BaseActivity;

import api.HttpHelper;
import api.JsonCallback;

import constant.Constant;

import org.json.JSONObject;

public class EntityLogic {
    public static void api_entity_versions(final BaseActivity baseActivity, final int app_id, int device_id, final JsonCallback jsonCallback) {
        HttpHelper.get(baseActivity, Constant.Token.Anonymous, "/entity/versions?app_id=" + app_id + "&device_id=" + device_id
                , new JsonCallback() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                jsonCallback.onSuccess(jsonObject);
            }

            // Failures are ignored here, so the caller's jsonCallback gets no call when the
            // request fails.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
