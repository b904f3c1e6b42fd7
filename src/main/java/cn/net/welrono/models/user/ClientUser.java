/*
 * Stores the client user's values in shared preferences and reads them back. saveUser first runs
 * the base class's save and then saveClient. saveClient parses the JSON value under "ext" with
 * Gson into a temporary ClientUser and copies each parsed field into storage through the setters
 * below. Every getter and setter goes straight to SharedPreferencesHelper under a fixed key, so
 * the instance fields serve only as Gson's parse target and never back the getters. getInstance
 * hands out one shared, lazily created instance, though any instance reads the same stored values.
 */
package cn.net.welrono.models.user;

import android.content.Context;

import com.google.gson.Gson;

import java.io.Serializable;

import library.SharedPreferencesHelper;

import models.BaseUser;

import org.json.JSONObject;

public class ClientUser extends BaseUser implements Serializable{
    /**
     * Instance fields are filled only by Gson in saveClient, and their names must match the keys
     * inside the "ext" JSON, since with no annotations Gson maps by field name.
     */
    private String apk_download_url;
    private int member_type_id;
    private String member_type_name;
    private int chatcoins;
    private int diamonds;
    private int level_type_id;
    private float total_topup_amount;
    private boolean not_guest;
    private String level_name;
    private String accid;
    private String acctoken;
    private String full_name;
    private String alipay_account;
    private boolean is_bound_alipay;
    private boolean is_set_pay_password;
    private boolean is_paid;
    /**
     * Because it is static, Gson skips it when parsing; it holds the instance returned by
     * getInstance.
     */
    private static ClientUser clientUser;
    /**
     * Unlike the other fields, saveClient never copies this one, so it is written only through
     * setFreeChatNumber.
     */
    private int freeChatNumber;

    /**
     * Reads storage, not the field, and the key string must stay identical to the one used by the
     * matching setter or values will not round-trip.
     */
    public String getApk_download_url(Context context) {
        return SharedPreferencesHelper.getString(context, "apk_download_url");
    }

    public void setApk_download_url(String apk_download_url, Context context) {
        SharedPreferencesHelper.setString(context, "apk_download_url", apk_download_url);
    }

    public int getMember_type_id(Context context) {
        return SharedPreferencesHelper.getInt(context, "member_type_id");
    }

    public void setMember_type_id(int member_type_id, Context context) {
        SharedPreferencesHelper.setInt(context, "member_type_id", member_type_id);
    }

    public String getMember_type_name(Context context) {
        return SharedPreferencesHelper.getString(context, "member_type_name");
    }

    public void setMember_type_name(String member_type_name, Context context) {
        SharedPreferencesHelper.setString(context, "member_type_name", member_type_name);
    }

    public int getChatcoins(Context context) {
        return SharedPreferencesHelper.getInt(context, "chatcoins");
    }

    public void setChatcoins(int chatcoins, Context context) {
        SharedPreferencesHelper.setInt(context, "chatcoins", chatcoins);
    }

    public int getDiamonds(Context context) {
        return SharedPreferencesHelper.getInt(context, "diamonds");
    }

    public void setDiamonds(int diamonds, Context context) {
        SharedPreferencesHelper.setInt(context, "diamonds", diamonds);
    }

    public int getLevel_type_id(Context context) {
        return SharedPreferencesHelper.getInt(context, "level_type_id");
    }

    public void setLevel_type_id(int level_type_id, Context context) {
        SharedPreferencesHelper.setInt(context, "level_type_id", level_type_id);
    }

    public String getLevel_name(Context context) {
        return SharedPreferencesHelper.getString(context, "level_name");
    }

    public void setLevel_name(String level_name, Context context) {
        SharedPreferencesHelper.setString(context, "level_name", level_name);
    }

    /**
     * Stored as a float, so amounts keep only float precision; for example, 0.1 is stored
     * approximately.
     */
    public float getTotal_topup_amount(Context context) {
        return SharedPreferencesHelper.getFloat(context, "total_topup_amount");
    }

    public void setTotal_topup_amount(float total_topup_amount, Context context) {
        SharedPreferencesHelper.setFloat(context, "total_topup_amount", total_topup_amount);
    }

    public boolean isNot_guest(Context context) {
        return SharedPreferencesHelper.getBoolean(context, "not_guest");

    }

    public void setNot_guest(boolean not_guest, Context context) {
        SharedPreferencesHelper.setBoolean(context, "not_guest", not_guest);
    }

    public String getAccid(Context context) {
        return SharedPreferencesHelper.getString(context, "accid");
    }

    public void setAccid(String accid, Context context) {
        SharedPreferencesHelper.setString(context, "accid", accid);
    }

    public String getAcctoken(Context context) {
        return SharedPreferencesHelper.getString(context, "acctoken");
    }

    public void setAcctoken(String acctoken, Context context) {
        SharedPreferencesHelper.setString(context, "acctoken", acctoken);
    }


    public int getFreeChatNumber(Context context) {
        return SharedPreferencesHelper.getInt(context, "freeChatNumber");
    }

    /**
     * Takes the Context first, the reverse of every other setter here, so watch the argument order
     * when calling it.
     */
    public void setFreeChatNumber(Context context,int freeChatNumber) {
        SharedPreferencesHelper.setInt(context, "freeChatNumber",freeChatNumber);
    }

    public String getFull_name(Context context) {
        return SharedPreferencesHelper.getString(context, "full_name");

    }

    public void setFull_name(String full_name, Context context) {
        SharedPreferencesHelper.setString(context, "full_name", full_name);
    }

    public String getAlipay_account(Context context) {
        return SharedPreferencesHelper.getString(context, "alipay_account");
    }

    public void setAlipay_account(String alipay_account, Context context) {
        SharedPreferencesHelper.setString(context, "alipay_account", alipay_account);
    }

    public boolean isIs_bound_alipay(Context context) {
        return SharedPreferencesHelper.getBoolean(context, "is_bound_alipay");
    }

    public void setIs_bound_alipay(boolean is_bound_alipay, Context context) {
        SharedPreferencesHelper.setBoolean(context, "is_bound_alipay", is_bound_alipay);
    }

    public boolean isIs_set_pay_password(Context context) {
        return SharedPreferencesHelper.getBoolean(context, "is_set_pay_password");
    }

    public void setIs_set_pay_password(boolean is_set_pay_password, Context context) {
        SharedPreferencesHelper.setBoolean(context, "is_set_pay_password", is_set_pay_password);
    }

    public boolean isIs_paid(Context context) {
        return SharedPreferencesHelper.getBoolean(context, "is_paid");
    }

    public void setIs_paid(boolean is_paid, Context context) {
        SharedPreferencesHelper.setBoolean(context, "is_paid", is_paid);
    }

    /**
     * The base save runs before the client fields, and saveClient catches its own exceptions, so
     * base values stay stored even when the client part fails.
     */
    @Override
    public void saveUser(Context context, JSONObject jsonObject) {
        super.saveUser(context, jsonObject);
        saveClient(context, jsonObject);
    }

    /**
     * Any exception, such as a missing "ext" key or malformed JSON, is caught and its stack trace
     * printed, so the method returns silently, and setters that ran before the failure keep their
     * writes.
     */
    private void saveClient(Context context, JSONObject jsonObject) {
        try {
            Gson gson = new Gson();
            // Appending an empty string turns the value into JSON text via toString. If "ext"
            // holds a JSON null, this becomes "null", Gson returns null, and the field reads below
            // throw, ending in the catch.
            ClientUser clientUser = gson.fromJson(jsonObject.get("ext") + "", ClientUser.class);
            // Fields absent from "ext" keep their Java defaults after parsing, so they are written
            // as 0, false or null, replacing whatever was stored before.
            setMember_type_id(clientUser.member_type_id, context);
            setMember_type_name(clientUser.member_type_name, context);
            setChatcoins(clientUser.chatcoins, context);
            setDiamonds(clientUser.diamonds, context);
            setLevel_type_id(clientUser.level_type_id, context);
            setLevel_name(clientUser.level_name, context);
            setTotal_topup_amount(clientUser.total_topup_amount, context);
            setNot_guest(clientUser.not_guest, context);
            setAccid(clientUser.accid, context);
            setAcctoken(clientUser.acctoken, context);
            setFull_name(clientUser.full_name, context);
            setAlipay_account(clientUser.alipay_account, context);
            setIs_bound_alipay(clientUser.is_bound_alipay, context);
            setIs_set_pay_password(clientUser.is_set_pay_password,context);
            setIs_paid(clientUser.is_paid,context);
            setApk_download_url(clientUser.apk_download_url,context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Creates the instance on the first call and returns that same one afterward; since the
     * accessors here go to preferences, the instance needs no fields set to be used.
     */
    public static ClientUser getInstance(){
        if (clientUser==null){
            clientUser=new ClientUser();
        }
        return clientUser;
    }

}
