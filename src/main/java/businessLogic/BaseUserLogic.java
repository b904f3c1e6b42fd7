/*
 * Calls made for a signed-in user with the login token; the reply is only the envelope, code 10000
 * meaning done.
 */
package businessLogic;

import android.app.Activity;

import api.BaseResponseCallback;
import api.HttpHelper;

import constant.Constant;

import java.util.Map;

public class BaseUserLogic {

    /** Changes the login password: {old_password, new_password}. */
    public static void api_user_change_password(Activity activity, Map params, BaseResponseCallback callback) {
        HttpHelper.post(activity, Constant.Token.Login, "/user/change_password", params, callback);
    }
}
