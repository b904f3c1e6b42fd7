/*
 * Keeps the current user's account and location data in the shared preferences file rather than in
 * fields: each getter reads its key through SharedPreferencesHelper and each setter writes it.
 * getInstance hands out one lazily created object, but because that object holds no state, any
 * instance sees the same values. saveUser copies a server reply into those keys, and the stored
 * access token is what BasePresenter reads as mToken when a presenter is built.
 */
package models;

import android.content.Context;

import java.io.Serializable;

import library.SharedPreferencesHelper;

import org.json.JSONObject;

/**
 * The signed-in user (or guest). Like ClientUser and HostUser, the values live in
 * SharedPreferences under their field names, so every instance reads the same stored values.
 */
public class BaseUser implements Serializable {
    /**
     * Created on the first getInstance call and kept for the life of the process; it carries no
     * data of its own.
     */
    private static BaseUser baseUser;

    public static BaseUser getInstance() {
        if (baseUser == null) {
            baseUser = new BaseUser();
        }
        return baseUser;
    }

    /**
     * Stores the top-level fields of a login, register or guest-register reply. Keys the reply
     * lacks keep their stored values.
     */
    public void saveUser(Context context, JSONObject jsonObject) {
        // A null reply stores nothing and leaves every earlier value in place.
        if (jsonObject == null) {
            return;
        }
        if (jsonObject.has("access_token")) {
            // Goes through the setter so it writes the same key that getAccess_token reads;
            // presenters built before this call keep the token they read at construction.
            setAccess_token(jsonObject.optString("access_token"), context);
        }
        if (jsonObject.has("user_id")) {
            // optLong gives 0 when the value is not a number, so such a reply stores user id 0.
            SharedPreferencesHelper.setLong(context, "user_id", jsonObject.optLong("user_id"));
        }
        if (jsonObject.has("user_name")) {
            SharedPreferencesHelper.setString(context, "user_name", jsonObject.optString("user_name"));
        }
        if (jsonObject.has("head_image_path")) {
            setHead_image_path(jsonObject.optString("head_image_path"), context);
        }
        if (jsonObject.has("mobile")) {
            SharedPreferencesHelper.setString(context, "mobile", jsonObject.optString("mobile"));
        }
    }

    public String getAccess_token(Context context) {
        return SharedPreferencesHelper.getString(context, "access_token");
    }

    public void setAccess_token(String access_token, Context context) {
        SharedPreferencesHelper.setString(context, "access_token", access_token);
    }

    /**
     * A missing user id reads 0, the same as a stored 0.
     */
    public long getUser_id(Context context) {
        return SharedPreferencesHelper.getLong(context, "user_id");
    }

    public String getUser_name(Context context) {
        return SharedPreferencesHelper.getString(context, "user_name");
    }

    public String getHead_image_path(Context context) {
        return SharedPreferencesHelper.getString(context, "head_image_path");
    }

    public void setHead_image_path(String head_image_path, Context context) {
        SharedPreferencesHelper.setString(context, "head_image_path", head_image_path);
    }

    public String getMobile(Context context) {
        return SharedPreferencesHelper.getString(context, "mobile");
    }

    /** Push registration id; null until one is stored. */
    public String getDevice_token(Context context) {
        return SharedPreferencesHelper.getString(context, "device_token");
    }

    /**
     * Coordinates are stored as text and returned as given, with no parsing.
     */
    public String getLatitude(Context context) {
        return SharedPreferencesHelper.getString(context, "latitude");
    }

    public void setLatitude(String latitude, Context context) {
        SharedPreferencesHelper.setString(context, "latitude", latitude);
    }

    public String getLongitude(Context context) {
        return SharedPreferencesHelper.getString(context, "longitude");
    }

    public void setLongitude(String longitude, Context context) {
        SharedPreferencesHelper.setString(context, "longitude", longitude);
    }

    /** Address text; null until one is stored. */
    public String getLocation(Context context) {
        return SharedPreferencesHelper.getString(context, "location");
    }

    /**
     * Reads 0 when no city has been stored.
     */
    public int getLocation_city_id(Context context) {
        return SharedPreferencesHelper.getInt(context, "location_city_id");
    }

    public void setLocation_city_id(int location_city_id, Context context) {
        SharedPreferencesHelper.setInt(context, "location_city_id", location_city_id);
    }
}
