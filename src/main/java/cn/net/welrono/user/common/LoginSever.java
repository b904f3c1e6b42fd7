/*
 * Builds NIM login credentials from the account id and token stored by ClientUser. It either
 * returns them as a LoginInfo or logs in directly through the NIM AuthService.
 */
package cn.net.welrono.user.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.net.welrono.models.user.ClientUser;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.util.NIMUtil;

/**
 * 登录 Server
 */

public class LoginSever {

    /**
     * Returns null when either the account id or the token is empty. Otherwise it writes the
     * account id back to ClientUser and returns both values.
     */
    public static LoginInfo loginInfo(Context context){

        String accid = ClientUser.getInstance().getAccid(context);
        String acctoken = ClientUser.getInstance().getAcctoken(context);

        if (TextUtils.isEmpty(accid) || TextUtils.isEmpty(acctoken)) {
            return null;
        } else {
            ClientUser.getInstance().setAccid(accid,context);
            return new LoginInfo(accid, acctoken);
        }

    }

    /**
     * 在主进程中手动登录云信
     * @param context
     */

    public static void doLogin(Context context) {
        // Logs in only from the app's main process; in any other process the call does nothing.
        if (NIMUtil.isMainProcess(context)) {

            String accid = ClientUser.getInstance().getAccid(context);
            String acctoken = ClientUser.getInstance().getAcctoken(context);

            // The stored values are used as read, with no empty check before logging in.
            LoginInfo loginInfo = new LoginInfo(accid, acctoken);
            NIMClient.getService(AuthService.class).login(loginInfo)
                    .setCallback(new RequestCallback<LoginInfo>() {

                        // Results are only written to the debug log under the tag yunxin, and
                        // nothing is reported back to callers.
                        @Override
                        public void onSuccess(LoginInfo param) {
                            Log.d("yunxin","手动登录成功：" + param);
                        }

                        @Override
                        public void onFailed(int code) {
                            Log.d("yunxin","手动登录失败：" + code);

                        }

                        @Override
                        public void onException(Throwable exception) {
                            Log.d("yunxin","手动登录异常：");

                        }
                    });

        }
    }

}
