/*
 * Registers a guest account by posting device, location, version and channel details as JSON, then
 * stores the returned user data and signals success. registerGuest runs the HTTP call
 * asynchronously. On a parsed response it saves the user, posts an EventBus event, sets the
 * hasDeviceInfo preference flag and runs the optional completion callback. requestAfterRegister is
 * the follow-up for an activity: it fetches the market permission for the APK channel and uploads
 * device info, skipping the upload when hasDeviceInfo is already true or no access token exists.
 * That preference flag is the state both paths share.
 */
package cn.net.welrono.user.common;

import activity.BaseActivity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import api.BaseResponseCallback;
import api.CompleteCallback;
import api.HttpLoggingInterceptor;
import api.JsonCallback;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.businesslogic.UserLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.ClientUser;

import com.leon.channel.helper.ChannelReaderUtil;

import configuration.Config;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import library.GsonHelper;
import library.SharedPreferencesHelper;
import library.StringHelper;

import models.BaseResponse;
import models.BaseUser;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：注册游客账号的功能
 */
public class RegisterGuestUtil {
    public static void registerGuest(final Context context, final CompleteCallback completeCallback) {
        Map<String, Object> params = new HashMap<>();
        // device_id is always sent as the fixed value 2.
        int device_id = 2;
        params.put("device_id", device_id);
        String version_number = StringHelper.getVersionName(context);
        params.put("version_number", version_number);
        // Each optional field is added only when BaseUser returns a non-null value, so an unset
        // field is absent from the JSON rather than null.
        if (BaseUser.getInstance().getDevice_token(context) != null) {
            String device_token = BaseUser.getInstance().getDevice_token(context);
            params.put("device_token", device_token);
        }
        if (BaseUser.getInstance().getLatitude(context) != null) {
            String latitude = BaseUser.getInstance().getLatitude(context);
            params.put("latitude", latitude);
        }
        if (BaseUser.getInstance().getLongitude(context) != null) {
            String longitude = BaseUser.getInstance().getLongitude(context);
            params.put("longitude", longitude);
        }
        if (BaseUser.getInstance().getLocation(context) != null) {
            String location = BaseUser.getInstance().getLocation(context);
            params.put("location", location);
        }
        // ReadDeviceInfoFunction.saveDeviceInfo also writes memory and screen log lines while it
        // builds this string.
        String s_deviceInfo = ReadDeviceInfoFunction.saveDeviceInfo(context);
        if (!TextUtils.isEmpty(s_deviceInfo)) {
            params.put("device_info", s_deviceInfo);
        }

        // The APK channel, when the package carries one, is sent under the key ext.
        String apkChannel = ChannelReaderUtil.getChannel(context);
        if (!TextUtils.isEmpty(apkChannel)) {
            params.put("ext", apkChannel);
        }

        //构造JSON对象参数
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The whole map is serialized with Gson into a single JSON body.
        RequestBody requestBody = RequestBody.create(JSON, GsonHelper.toJson(params));
        // A new client is built for each call, with a 60-second read timeout and an interceptor at
        // BODY level, so full request and response bodies are logged.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).addInterceptor(createInterceptor()).build();

        // The request carries Config's anonymous token rather than a user access token.
        Request request_register = new Request.Builder()
                .url(Config.apiUri + "/account/register_guest")
                .addHeader("Authorization", Config.apiAnonymousToken)
                .addHeader("login_from", "app")
                .post(requestBody).build();

        client.newCall(request_register).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged; completeCallback is not invoked, so callers
                // waiting on it get no signal.
                Log.d("tang", "注册失败:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on OkHttp's background thread, so everything triggered here, including
                // completeCallback, runs off the main thread.
                String responseJson = response.body().string();
                // 响应中含有用户凭证，只记录长度
                Log.d("tang", "注册json：" + responseJson.length());

                try {
                    JSONObject jsonObject = new JSONObject(responseJson);
                    // The body must contain a data object. If it is missing or the JSON is
                    // malformed, the JSONException skips saving the user, the event, the flag and
                    // the callback alike.
                    JSONObject data = jsonObject.getJSONObject("data");
                    ClientUser.getInstance().saveUser(context, data);
                    // Subscribers learn of the new guest through this EventBus post before
                    // completeCallback runs.
                    EventBus.getDefault().post(ClientConstant.游客注册成功);
                    // 修改保存设备信息
                    SharedPreferencesHelper.setBoolean(context, ClientConstant.hasDeviceInfo, true);
                    if (completeCallback != null) {
                        completeCallback.onComplete();
                    }

                    // The download URL is read back from the user that was just saved and stored
                    // in the shared Config field. This happens after the callback has already run.
                    Config.downloadUri = ClientUser.getInstance().getApk_download_url(context);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static HttpLoggingInterceptor createInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**
     * Starts both follow-up requests one after the other; this method does not wait on the first
     * before starting the second.
     */
    public static void requestAfterRegister(final BaseActivity activity) {
        getPermission(activity);
        saveDeviceInfo(activity);
    }

    /**
     * 通过apk包渠道获取市场权限
     *
     * @param activity
     */
    private static void getPermission(BaseActivity activity) {
        String channel = ChannelReaderUtil.getChannel(activity);
        // A null or empty channel falls back to the string "0".
        if (channel != null && !TextUtils.isEmpty(channel)) {
            getMarketPermission(activity, channel);
        } else {
            getMarketPermission(activity, "0");
        }
    }

    /**
     * 游客首次注册后，修改调用保存设备信息
     * 只保存一次
     */
    private static void saveDeviceInfo(final BaseActivity activity) {
        // The upload happens only when an access token exists and the hasDeviceInfo flag is still
        // false. registerGuest sets the same flag on success, so after a guest registration this
        // sends nothing.
        Boolean hasDeviceInfo = SharedPreferencesHelper.getBoolean(activity, ClientConstant.hasDeviceInfo, false);
        if (!TextUtils.isEmpty(BaseUser.getInstance().getAccess_token(activity))) {
            if (!hasDeviceInfo) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("device_info", ReadDeviceInfoFunction.saveDeviceInfo(activity));

                MemberLogic.api_save_device_info(activity, params, new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The flag is set only on success, so a failed upload is attempted again
                        // on the next call.
                        SharedPreferencesHelper.setBoolean(activity, ClientConstant.hasDeviceInfo, true);
                    }

                    @Override
                    public void onFail(BaseResponse baseResponse) {
                    }
                });
            }
        }
    }

    /**
     * 获取市场权限
     */
    private static void getMarketPermission(final BaseActivity activity, String channel) {
        UserLogic.api_get_market_permission(activity, channel, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // The server's is_share boolean is cached under the preference key isShare; if
                    // the field is missing, the stored value is left untouched.
                    boolean is_share = jsonObject.getBoolean("is_share");

                    SharedPreferencesHelper.setBoolean(activity, "isShare", is_share);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }
}
