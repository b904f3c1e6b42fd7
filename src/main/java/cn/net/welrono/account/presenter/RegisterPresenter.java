/*
 * Registers an account after first resolving the user's city. register() stores optional
 * third-party platform info and starts an asynchronous AMap reverse geocode of the stored latitude
 * and longitude. The listener maps the returned city code to a city id, saves it on BaseUser, and
 * then either checks the form fields (default method) or builds the request at once (step method,
 * which reads mobile, password and code from TempUser). postRegisterMap gathers the credentials
 * plus device and location data, picks the endpoint by platform type, and posts the outcome on
 * EventBus as a TempCallBack instead of handling it here.
 */
package cn.net.welrono.account.presenter;

import activity.BaseActivity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import androidx.annotation.NonNull;

import api.JsonCallback;

import businessLogic.BaseAccountLogic;

import cn.net.welrono.account.R;
import cn.net.welrono.account.configuration.AccountConfig;
import cn.net.welrono.account.configuration.AccountConstant;
import cn.net.welrono.account.model.TempCallBack;
import cn.net.welrono.account.model.TempPlatformInfo;
import cn.net.welrono.account.model.TempUser;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

import java.util.HashMap;
import java.util.Map;

import library.DimensionHelper;
import library.StringHelper;
import library.ToastHelper;

import models.BaseUser;
import models.City;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import presenter.IPresenter;

public class RegisterPresenter implements IPresenter {

    private BaseActivity baseActivity;
    /**
     * Assigned by register() before the geocode starts and read later in postRegisterMap. When it
     * is null, the plain /account/register endpoint is used.
     */
    private TempPlatformInfo tempPlatformInfo;
    /**
     * Compared with AccountConstant.RegisterMethod values. It decides both whether the fields are
     * checked and where the credentials are read from.
     */
    private int registerMethod;

    /**
     * Created in each constructor with a RegeocodeResult listener, so every reverse-geocode result
     * leads into registration.
     */
    private GeocodeSearch geocoderSearch;

    /**
     * Only the first constructor sets these three fields. The default method reads them in
     * registerCheck and postRegisterMap, so that method needs the first constructor.
     */
    private EditText mobileEditText;
    private EditText verificationCodeEditText;
    private EditText passwordEditText;

    public RegisterPresenter(BaseActivity baseActivity, @NonNull EditText etMobile, @NonNull EditText etVerificationCode, @NonNull EditText etPassword, int registerMethod) {
        this.baseActivity = baseActivity;
        this.mobileEditText = etMobile;
        this.verificationCodeEditText = etVerificationCode;
        this.passwordEditText = etPassword;
        this.registerMethod = registerMethod;

        geocoderSearch = new GeocodeSearch(baseActivity);
        geocoderSearch.setOnGeocodeSearchListener(new RegeocodeResult());

        onCreate();
    }

    public RegisterPresenter(BaseActivity baseActivity, int registerMethod) {
        this.baseActivity = baseActivity;
        this.registerMethod = registerMethod;

        geocoderSearch = new GeocodeSearch(baseActivity);
        geocoderSearch.setOnGeocodeSearchListener(new RegeocodeResult());

        onCreate();
    }

    @Override
    public void onCreate() {

    }

    /**
     * 注册前判断
     */
    private void registerCheck() {
        // Any exception thrown while checking or sending is printed and not rethrown, and no
        // message is shown to the user.
        try {
            //过滤手机号
            String strMobile = mobileEditText.getText().toString().replaceAll(" ", "");
            String strPattern = "^[1-9]\\d*$";

            // Same mobile rule as the other presenters: after spaces are removed, the value must
            // be exactly 11 digits with a first digit from 1 to 9.
            if (TextUtils.isEmpty(strMobile) || !strMobile.matches(strPattern) || strMobile.length() != 11) {
                ToastHelper.toastShow(baseActivity, baseActivity.getResources().getString(R.string.accountRemindMobile));
                return;
            }

            if (verificationCodeEditText.getText().toString().matches("")) {
                ToastHelper.toastShow(baseActivity, baseActivity.getResources().getString(R.string.accountHintPutCode));
                return;
            }

            if (passwordEditText.getText().length() < 6 || passwordEditText.getText().length() > 20) {
                ToastHelper.toastShow(baseActivity, baseActivity.getResources().getString(R.string.accountRemindPassword));
                return;
            }

            // Reached only when the mobile, code and password checks have all passed.
            postRegisterMap();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构造注册post参数
     */
    private void postRegisterMap() {
        Map<String, Object> map = new HashMap<String, Object>();

        if (registerMethod == AccountConstant.RegisterMethod.默认注册) {
            map.put("mobile", mobileEditText.getText().toString().replaceAll(" ", ""));
            map.put("mobile_code", verificationCodeEditText.getText().toString());
            map.put("password", passwordEditText.getText().toString());
        } else if (registerMethod == AccountConstant.RegisterMethod.分步注册) {
            // In the step method the credentials come from TempUser, filled in by earlier steps,
            // and the spaces in the mobile number are removed here.
            map.put("mobile", TempUser.getInstance().getMobile(baseActivity).replaceAll(" ", ""));
            map.put("password", TempUser.getInstance().getPassword(baseActivity));

            // mobile_code is sent only when the SMS type is 自己接口. With any other SMS type the key
            // is left out of the map.
            if (AccountConfig.Register.SMSType == AccountConstant.SMSType.自己接口) {
                map.put("mobile_code", TempUser.getInstance().getMobileCode(baseActivity));
            }
        }

        // user_id is added only when the stored id is positive. For example, a stored 0 leaves the
        // key out.
        if (BaseUser.getInstance().getUser_id(baseActivity) > 0) {
            map.put("user_id", BaseUser.getInstance().getUser_id(baseActivity));
        }
        map.put("device_id", 2);
        map.put("device_token", BaseUser.getInstance().getDevice_token(baseActivity));
        map.put("version_number", StringHelper.getVersionName(baseActivity));
        map.put("longitude", BaseUser.getInstance().getLongitude(baseActivity));
        map.put("latitude", BaseUser.getInstance().getLatitude(baseActivity));
        // Sends whatever city id the geocode callback just saved, which is why the geocode runs
        // before this method. If the lookup found no city, the id stored earlier is sent instead.
        map.put("city_id", BaseUser.getInstance().getLocation_city_id(baseActivity));

        String strUrl = "/account/register";

        //是否有三方信息
        if (null != tempPlatformInfo) {
            if (tempPlatformInfo.getAccountType() == AccountConstant.AccountType.微博) {
                map.put("weibo_access_token", tempPlatformInfo.getAccessToken());
                map.put("weibo_open_id", tempPlatformInfo.getOpenId());
                map.put("user_name", tempPlatformInfo.getScreenName());
                map.put("head_image_path", tempPlatformInfo.getIconUrl());
                map.put("gender", tempPlatformInfo.getGender());
                strUrl = "/account/weibo_register";
            } else if (tempPlatformInfo.getAccountType() == AccountConstant.AccountType.微信) {
                map.put("wechat_access_token", tempPlatformInfo.getAccessToken());
                map.put("wechat_open_id", tempPlatformInfo.getOpenId());
                map.put("user_name", tempPlatformInfo.getScreenName());
                map.put("head_image_path", tempPlatformInfo.getIconUrl());
                map.put("gender", tempPlatformInfo.getGender());
                strUrl = "/account/wechat_register";
            } else if (tempPlatformInfo.getAccountType() == AccountConstant.AccountType.QQ) {
                map.put("qq_access_token", tempPlatformInfo.getAccessToken());
                map.put("qq_open_id", tempPlatformInfo.getOpenId());
                map.put("user_name", tempPlatformInfo.getScreenName());
                map.put("head_image_path", tempPlatformInfo.getIconUrl());
                map.put("gender", tempPlatformInfo.getGender());
                strUrl = "/account/qq_register";
            }
        }

        // Logs only the key names, not the values.
        Log.d("tang", "registerMap=" + map.keySet().toString());

        baseActivity.loadProgressHUD.setLabel("正在注册，请稍后").show();
        // Both outcomes become TempCallBack events of type 注册回调 that carry the activity class, so
        // subscribers can tell which screen started the request. Success uses code 10000 and the
        // JSONObject; failure uses the server code and the message string.
        BaseAccountLogic.api_three_register(baseActivity, strUrl, map, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject jObj) {
                final TempCallBack activityCallBack = new TempCallBack();
                activityCallBack.setCallBackType(AccountConstant.CallBackType.注册回调);
                activityCallBack.setCode(10000);
                activityCallBack.setObject(jObj);
                activityCallBack.setActivityName(baseActivity.getClass());
                EventBus.getDefault().post(activityCallBack);
            }

            @Override
            public void onFail(int code, String message) {
                final TempCallBack activityCallBack = new TempCallBack();
                activityCallBack.setCallBackType(AccountConstant.CallBackType.注册回调);
                activityCallBack.setCode(code);
                activityCallBack.setObject(message);
                activityCallBack.setActivityName(baseActivity.getClass());
                EventBus.getDefault().post(activityCallBack);
            }
        });
    }

    /**
     * 定位城市并注册
     *
     * @param platformInfo TempPlatformInfo
     */
    public void register(TempPlatformInfo platformInfo) {
        // Must be stored before the geocode starts, because postRegisterMap reads it when the
        // asynchronous callback arrives.
        tempPlatformInfo = platformInfo;
        getAddress();
    }

    /**
     * 地址逆编码
     */
    private void getAddress() {
        // A stored coordinate that is empty stays at 0.0. A value that is not numeric makes
        // parseDouble throw NumberFormatException, and this method does not catch it.
        Double latitude = 0.0, longitude = 0.0;

        if (!TextUtils.isEmpty(BaseUser.getInstance().getLatitude(baseActivity))) {
            latitude = Double.parseDouble(BaseUser.getInstance().getLatitude(baseActivity));
        }

        if (!TextUtils.isEmpty(BaseUser.getInstance().getLongitude(baseActivity))) {
            longitude = Double.parseDouble(BaseUser.getInstance().getLongitude(baseActivity));
        }

        Log.d("tang", "latitude=" + latitude + "longitude=" + longitude);

        // Asks for the address within a 200-meter radius of the point, in AMap's own coordinate
        // type.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, "autonavi");
        // The call is asynchronous, so registration carries on only in the listener's
        // onRegeocodeSearched.
        geocoderSearch.getFromLocationAsyn(query);
    }

    // 地址逆编码回调
    private class RegeocodeResult implements GeocodeSearch.OnGeocodeSearchListener {

        @Override
        public void onRegeocodeSearched(com.amap.api.services.geocoder.RegeocodeResult regeocodeResult, int resultNumber) {
            // 1000 is AMap's success code. On any other code the city lookup is skipped, but
            // registration still goes ahead below.
            if (resultNumber == 1000) {
                String strCityCode = regeocodeResult.getRegeocodeAddress().getCityCode();
                Log.d("tang", "regeocodeResult CityCode=" + strCityCode);

                // The city table is loaded only when both a cities JSON resource id and a name are
                // configured. Otherwise the stored city id is left unchanged.
                if (AccountConfig.File.citiesJsonId != 0 && !TextUtils.isEmpty(AccountConfig.File.citiesJsonName)) {
                    DimensionHelper.getInstance().initDimensionData(baseActivity,
                            AccountConfig.File.citiesJsonName, AccountConfig.File.citiesJsonId);

                    // Looks up the city whose SMS code matches the geocoder's city code. A null
                    // result leaves the stored city id as it was.
                    City mCityBySMSCode = DimensionHelper.getInstance().findCityBySMSCode(baseActivity, strCityCode);

                    if (null != mCityBySMSCode) {
                        BaseUser.getInstance().setLocation_city_id(mCityBySMSCode.getCity_id(), baseActivity);
                        Log.d("tang", "regeocodeResult CityId=" + BaseUser.getInstance().getLocation_city_id(baseActivity));
                    }
                }
            }

            // Runs whatever the result code was, so a failed geocode never blocks registration.
            if (registerMethod == AccountConstant.RegisterMethod.默认注册)
                registerCheck();
            else
                postRegisterMap();
        }

        /**
         * Forward geocoding is not used, so this callback does nothing.
         */
        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
