/*
 * Three Login-token GETs for package lists, each handing cls to HttpHelper.get and wrapping the
 * caller's GenericCallback. Each wrapper forwards failures unchanged but forwards success only for
 * a non-null object, so a null result ends the request without any callback.
 */
package cn.net.welrono.businesslogic;

import activity.BaseActivity;

import api.GenericCallback;
import api.HttpHelper;

import constant.Constant;

public class TopupLogic {


	/**
	 * Fetches /topup/diamond_package_list; the other two lists differ only in the path segment.
	 */
	public static void api_diamond_package_list(BaseActivity activity, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/topup/diamond_package_list", cls, new GenericCallback() {
			@Override
			public void onSuccess(Object object) {
				// A null object stops here, and neither onSuccess nor onFail is called.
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

	public static void api_chatcoin_package_list(BaseActivity activity, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/topup/chatcoin_package_list", cls, new GenericCallback() {
			@Override
			public void onSuccess(Object object) {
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

	public static void api_member_package_list(BaseActivity activity, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/topup/member_package_list", cls, new GenericCallback() {
			@Override
			public void onSuccess(Object object) {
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

}
