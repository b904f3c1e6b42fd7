/*
 * Static helpers that turn each member-side request into one HttpHelper call, choosing GET or
 * POST, the token kind, the path with any query text, and the callback. No state is kept between
 * calls: each method starts a request and returns at once, and results arrive later through the
 * callback passed in. Most methods wrap the caller's callback in an anonymous one that forwards
 * both outcomes. The GenericCallback wrappers also drop a null success object, so in that case the
 * caller hears nothing at all. Two methods pass the caller's callback straight through, so no such
 * filtering happens there.
 */
package cn.net.welrono.businesslogic;

import activity.BaseActivity;

import api.BaseResponseCallback;
import api.GenericCallback;
import api.HttpHelper;
import api.JsonCallback;

import constant.Constant;

import java.util.Map;

import models.BaseResponse;

import org.json.JSONObject;

public class MemberLogic {

	/**
	 * Posts params to /member/update with the Login token kind; the wrapper relays onSuccess and
	 * onFail unchanged, so any BaseResponse, null included, reaches the caller.
	 */
	public static void api_member_update(BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
		HttpHelper.post(activity, Constant.Token.Login, "/member/update", params, new BaseResponseCallback() {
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
	 * Fetches /member/detail with no query, handing cls to HttpHelper.get; a null result is
	 * swallowed by the check below, so the caller gets no call on that path.
	 */
	public static void api_member_detail(BaseActivity activity, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/member/detail", cls, new GenericCallback() {
			@Override
			public void onSuccess(Object object) {
				// Only a non-null object is forwarded; on null neither onSuccess nor onFail
				// reaches the caller, so any state the caller sets before the request and clears
				// in the callback would stay set.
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
	 * Page size is fixed at 10, so searchType 2 with pageIndex 3 requests
	 * /member/actor_list_without_auth?search_type=2&page_index=3&page_size=10.
	 */
	public static void api_get_actorlist_no_auth(BaseActivity activity, int searchType, int pageIndex, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Anonymous, "/member/actor_list_without_auth?search_type=" + searchType + "&page_index=" + pageIndex + "&page_size=10", cls, new GenericCallback() {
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

	/**
	 * Overload that adds actor_module_id between search_type and page_index; unlike the overload
	 * without actorModuleId it hands the caller's callback straight to HttpHelper.get, so a null
	 * success object is not filtered out.
	 */
	public static void api_get_actorlist_no_auth(BaseActivity activity, int searchType, int actorModuleId, int pageIndex, Class cls,GenericCallback callback) {
		HttpHelper.get(activity, Constant.Token.Anonymous, "/member/actor_list_without_auth?search_type=" + searchType + "&actor_module_id="+actorModuleId+"&page_index=" + pageIndex + "&page_size=10", cls, callback);
	}


	/**
	 * Same query shape as the anonymous list, but against /member/actor_list_auth with the Login
	 * token kind.
	 */
	public static void api_get_actorlist_auth(BaseActivity activity, int searchType, int pageIndex, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/member/actor_list_auth?search_type=" + searchType + "&page_index=" + pageIndex + "&page_size=10", cls, new GenericCallback() {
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

	/**
	 * Posts the report params to /member/report_actor; both outcomes pass through as they are.
	 */
	public static void member_report_actor(BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
		HttpHelper.post(activity, Constant.Token.Login, "/member/report_actor", params, new BaseResponseCallback() {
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
	 * Builds /member/bill from search_type, date and paging; date is concatenated as given, so the
	 * caller must supply text already valid inside a query string, and a null date becomes the
	 * literal text null.
	 */
	public static void api_member_bill_list(BaseActivity activity, int searchType, String date, int pageIndex, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/member/bill?search_type=" + searchType + "&date=" + date + "&page_index=" + pageIndex + "&page_size=10", cls, new GenericCallback() {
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

	/**
	 * actorId is a long appended in decimal, e.g. 42 gives /member/actor_info?actor_id=42.
	 */
	public static void api_member_actor_info(BaseActivity activity, long actorId, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/member/actor_info?actor_id=" + actorId, cls, new GenericCallback() {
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

	/**
	 * Though grouped with the member calls, this targets /user/attention with user_id; like the
	 * other GenericCallback wrappers it drops a null result.
	 */
	public static void api_member_attention(BaseActivity activity, long userId, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/user/attention?user_id=" + userId, cls, new GenericCallback() {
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

	/**
	 * Uses page_size=99 instead of the 10 used elsewhere; album_type_id 1, actor_id 7 and
	 * pageIndex 1 give
	 * /member/actor_album_list?album_type_id=1&actor_id=7&page_index=1&page_size=99.
	 */
	public static void get_actor_album_list(BaseActivity activity, int album_type_id, long actor_id, int pageIndex, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/member/actor_album_list?album_type_id=" + album_type_id + "&actor_id=" + actor_id + "&page_index=" + pageIndex + "&page_size=99", cls, new GenericCallback() {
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

	/**
	 * Same query layout as api_member_bill_list, including the as-given date, but against
	 * /member/chatcoin_bill.
	 */
	public static void api_chatcoin_bill(BaseActivity activity, int searchType, String date, int pageIndex, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/member/chatcoin_bill?search_type=" + searchType + "&date=" + date + "&page_index=" + pageIndex + "&page_size=10", cls, new GenericCallback() {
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

	/**
	 * Unlike the BaseResponseCallback posts, this uses the HttpHelper.post overload that also
	 * takes cls and a GenericCallback, so the reply goes through the same null filter as the GETs.
	 */
	public static void api_member_chatcoin_exchange(BaseActivity activity, Map<String, Object> params, Class cls, final GenericCallback genericCallback) {
		HttpHelper.post(activity, Constant.Token.Login, "/member/chatcoin_exchange", params, cls, new GenericCallback() {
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

	/**
	 * Posts purchase params to /member/purchase_album and relays the BaseResponse both ways.
	 */
	public static void api_member_purchase_album(BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
		HttpHelper.post(activity, Constant.Token.Login, "/member/purchase_album", params, new BaseResponseCallback() {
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
	 * Takes a raw Map, so the key and value types of params are not checked at compile time; it
	 * posts with cls like the exchange call and drops a null result.
	 */
	public static void api_member_gifts_give(BaseActivity activity, Map params, Class cls, final GenericCallback genericCallback) {
		HttpHelper.post(activity, Constant.Token.Login, "/member/gifts_give", params, cls, new GenericCallback() {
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

	/**
	 * Posts to /member/phone_topup, relaying both outcomes unchanged.
	 */
	public static void api_phone_topup_create(BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
		HttpHelper.post(activity, Constant.Token.Login, "/member/phone_topup", params, new BaseResponseCallback() {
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
	 * Uses the JsonCallback form of HttpHelper.get, with no cls; the JSONObject is forwarded
	 * without a null check.
	 */
	public static void api_cash_out_amount(BaseActivity activity, final JsonCallback jsonCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/member/cash_out_amount", new JsonCallback() {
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
	 * Posts the cash-out params to /member/cash_out; a fail response reaches the caller as the
	 * same BaseResponse object.
	 */
	public static void api_cash_out(BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
		HttpHelper.post(activity, Constant.Token.Login, "/member/cash_out", params, new BaseResponseCallback() {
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
	 * JSON read of /member/income_summary; both outcomes are relayed as they are.
	 */
	public static void api_income_summary(BaseActivity activity, final JsonCallback jsonCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/member/income_summary", new JsonCallback() {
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
	 * Paged with the fixed page_size of 10; pageIndex is sent unchanged, so whether paging starts
	 * at 0 or 1 is decided by the server.
	 */
	public static void api_income_records(BaseActivity activity, int pageIndex, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/member/income_records?page_index=" + pageIndex + "&page_size=10", cls, new GenericCallback() {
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
	
	/**
	 * Same paging as api_income_records, against /member/cash_out_records.
	 */
	public static void api_cash_out_records(BaseActivity activity, int pageIndex, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/member/cash_out_records?page_index=" + pageIndex + "&page_size=10", cls, new GenericCallback() {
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


	/**
	 * Reads /member/level with no query and filters out a null result.
	 */
	public static void api_member_level(BaseActivity activity, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/member/level", cls, new GenericCallback() {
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

	/**
	 * Paged friend list, 10 per page, with the usual null filter.
	 */
	public static void api_member_friends(BaseActivity activity, int pageIndex, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/member/friends?page_index=" + pageIndex + "&page_size=10", cls, new GenericCallback() {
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

	/**
	 * Passes the caller's callback directly, so a null success object reaches it unfiltered.
	 */
	public static void api_member_share(BaseActivity activity, Class cls,GenericCallback callback) {
		HttpHelper.get(activity, Constant.Token.Login, "/member/share", cls, callback);
	}

	/**
	 * Reads /member/cash_out_view; a null result produces no callback.
	 */
	public static void api_cash_out_view(BaseActivity activity, Class cls, final GenericCallback genericCallback) {
		HttpHelper.get(activity, Constant.Token.Login, "/member/cash_out_view", cls, new GenericCallback() {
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

	/**
	 * Posts params to /member/set_channel_user_id and relays both outcomes.
	 */
	public static void api_set_channel_user_id(BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
		HttpHelper.post(activity, Constant.Token.Login, "/member/set_channel_user_id", params, new BaseResponseCallback() {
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
	 * Posts device params to /member/save_device_info; like the other BaseResponse posts, it
	 * relays a null response too.
	 */
	public static void api_save_device_info(BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
		HttpHelper.post(activity, Constant.Token.Login, "/member/save_device_info", params, new BaseResponseCallback() {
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
}
