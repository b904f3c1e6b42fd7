package businessLogic;

import android.app.Activity;

import api.BaseResponseCallback;
import api.HttpHelper;
import api.JsonCallback;

import constant.Constant;

import java.util.Map;

/**
 * Sign-in calls. They run before a login exists, so they send the anonymous token; the sign-in
 * replies' data is the user (saved by the caller).
 */
public class BaseAccountLogic {

    /** Mobile and password sign-in. */
    public static void api_account_login(Activity activity, Map params, JsonCallback callback) {
        HttpHelper.post(activity, Constant.Token.Anonymous, "/account/login", params, callback);
    }

    /** Sign-in with a QQ, WeChat or Weibo account; url names the platform's path. */
    public static void api_three_login(Activity activity, String url, Map params, JsonCallback callback) {
        HttpHelper.post(activity, Constant.Token.Anonymous, url, params, callback);
    }

    /** Registration, by mobile or with a platform account; url names the path. */
    public static void api_three_register(Activity activity, String url, Map params, JsonCallback callback) {
        HttpHelper.post(activity, Constant.Token.Anonymous, url, params, callback);
    }

    /** Sends an SMS code to the mobile (code_type_id says what it is for). */
    public static void api_get_mobile_code(Activity activity, Map params, BaseResponseCallback callback) {
        HttpHelper.post(activity, Constant.Token.Anonymous, "/account/get_mobile_code", params, callback);
    }

    /** Sets a new login password, proved by an SMS code. */
    public static void api_account_forget_password(Activity activity, Map params, BaseResponseCallback callback) {
        HttpHelper.post(activity, Constant.Token.Anonymous, "/account/forget_password", params, callback);
    }
}
