/*
 * Two GET requests for settings content, both sent with the anonymous token kind. One relays the
 * raw JSONObject; the other fetches with Notice.class and relays the typed Notice through the
 * caller's raw GenericCallback.
 */
package cn.net.welrono.businesslogic;

import activity.BaseActivity;

import api.GenericCallback;
import api.HttpHelper;
import api.JsonCallback;

import cn.net.welrono.models.user.Notice;

import constant.Constant;

import org.json.JSONObject;

public class SettingLogic {

	public static void api_about_us(BaseActivity activity, final JsonCallback jsonCallback) {
		HttpHelper.get(activity, Constant.Token.Anonymous, "/setting/about_us", new JsonCallback() {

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

	public static void api_notice(BaseActivity activity, final GenericCallback genericCallback) {
		// Unlike the member wrappers, there is no null check here, so a null Notice reaches the
		// caller's onSuccess.
		HttpHelper.get(activity, Constant.Token.Anonymous, "/setting/notice", Notice.class, new GenericCallback<Notice>() {
			@Override
			public void onSuccess(Notice notice) {
				genericCallback.onSuccess(notice);
			}

			@Override
			public void onFail(int errNo, String errMsg) {
				genericCallback.onFail(errNo, errMsg);
			}
		});
	}
}
