/*
 * Obtains the device position from GPSUtils, caches it in BaseUser, reverse-geocodes it to a
 * locality and, when a user access token exists, posts latitude, longitude and region to the
 * server. UpdateGeo registers a listener whose first result and every later change both go through
 * postGeo, so each location update causes a fresh upload. The outcome is broadcast as an EventBus
 * event on success, or recorded in ClientConstant.needRefreshList on network failure.
 */
package cn.net.welrono.user.common;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import cn.net.welrono.configuration.constant.ClientConstant;

import configuration.Config;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import library.GsonHelper;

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
 * 文件描述：更新位置信息的功能
 */
public class UpdateGeoUtil {
    public static void UpdateGeo(final Context context) {
        // 调用GPS
        GPSUtils.getInstance(context).getLngAndLat(new GPSUtils.OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                postGeo(location.getLatitude(), location.getLongitude(), context);
            }

            @Override
            public void OnLocationChange(Location location) {
                postGeo(location.getLatitude(), location.getLongitude(), context);
            }
        });
    }

    public static void postGeo(double lat, double lon, final Context context) {
        // A 0 in either coordinate is treated as no fix. The cached values are kept, and the
        // request below sends the previously stored coordinates instead.
        if (lat != 0 && lon != 0) {
            BaseUser.getInstance().setLatitude("" + lat, context);
            BaseUser.getInstance().setLongitude("" + lon, context);
        }

        // 经纬度返回地址
        Map<String, Object> params = new HashMap<>();
        String latitude = BaseUser.getInstance().getLatitude(context);
        String longitude = BaseUser.getInstance().getLongitude(context);
        params.put("latitude", latitude);
        params.put("longitude", longitude);

        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        List<Address> addresses = null;
        try {
            // Geocoding uses the passed lat and lon rather than the cached strings and asks for at
            // most one result. An IOException leaves addresses null, and region_name is then
            // omitted.
            addresses = gcd.getFromLocation(lat, lon, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (addresses != null && addresses.size() > 0) {
            params.put("region_name", addresses.get(0).getLocality());
        }

        // Without an access token nothing is sent, although the coordinates were already cached
        // above.
        if (!TextUtils.isEmpty(BaseUser.getInstance().getAccess_token(context))) {
            //构造JSON对象参数
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, GsonHelper.toJson(params));
            OkHttpClient client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();

            Request request = new Request.Builder()
                    .url(Config.apiUri + "/user/update_geo")
                    .addHeader("Authorization", BaseUser.getInstance().getAccess_token(context))
                    .addHeader("login_from", "app")
                    .post(requestBody).build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure only raises the shared needRefreshList flag.
                    ClientConstant.needRefreshList = true;
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    String responseJson = response.body().string();

                    try {
                        JSONObject jsonObject = new JSONObject(responseJson);
                        final int code = jsonObject.getInt("code");

                        // Only a code field equal to 10000 triggers the success event; other codes
                        // and unparsable bodies are ignored.
                        if (code == 10000) {
                            // 同步更新数据
                            EventBus.getDefault().post(ClientConstant.updateGeoSuccess);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }
}
