/*
 * Extends BaseUser's saving with host values. saveUser runs BaseUser's saveUser on the same JSON
 * first; saveHost then parses the "ext" member with Gson into a temporary HostUser. saveHost
 * copies diamonds, level id, level logo path, accid and acctoken into storage through the setters.
 * The getters and setters use SharedPreferencesHelper keys instead of fields, so every instance
 * sees the same values. The "level_type_id" and "level_logo_path" key strings are the same ones
 * ActorLocalDetail uses.
 */
package cn.net.welrono.models.host;

import android.content.Context;

import com.google.gson.Gson;

import java.io.Serializable;

import library.SharedPreferencesHelper;

import models.BaseUser;

import org.json.JSONObject;

public class HostUser extends BaseUser implements Serializable {

    /**
     * 钻石
     */


    private int diamonds;

    private String level_logo_path;


    private int level_type_id;


    private static HostUser hostUser = null;
    private String accid;
    private String acctoken;


    public int getDiamonds(Context context) {
        return SharedPreferencesHelper.getInt(context,"diamonds");
    }

    public void setDiamonds(int diamonds,Context context) {
        SharedPreferencesHelper.setInt(context,"diamonds",diamonds);
    }

    public int getLevel_type_id(Context context) {
        return SharedPreferencesHelper.getInt(context,"level_type_id");
    }

    public void setLevel_type_id(int level_type_id,Context context) {
        SharedPreferencesHelper.setInt(context,"level_type_id",level_type_id);
    }

    public String getLevel_logo_path(Context context) {
        return SharedPreferencesHelper.getString(context,"level_logo_path");
    }

    public void setLevel_logo_path(String level_logo_path,Context context) {
        SharedPreferencesHelper.setString(context,"level_logo_path",level_logo_path);
    }

    public String getAccid(Context context) {
        return SharedPreferencesHelper.getString(context,"accid");
    }

    public void setAccid(String accid,Context context) {
        SharedPreferencesHelper.setString(context,"accid",accid);
    }

    public String getAcctoken(Context context) {
        return SharedPreferencesHelper.getString(context,"acctoken");
    }

    public void setAcctoken(String acctoken,Context context) {
        SharedPreferencesHelper.setString(context,"acctoken",acctoken);
    }

    @Override
    public void saveUser(Context context, JSONObject object) {
        // Base data is saved before host data. Any failure in saveHost is caught inside it, so it
        // cannot undo what super.saveUser already wrote.
        super.saveUser(context, object);
        saveHost(context, object);
    }

    private void saveHost(Context context, JSONObject object) {

        try {
            // Concatenating with "" turns whatever get returns into text, so a nested JSON object
            // reaches Gson as JSON. A missing "ext" key throws here, before anything is written.
            HostUser hostUser = new Gson().fromJson("" + object.get("ext"), HostUser.class);
            setDiamonds(hostUser.diamonds, context);
            setLevel_logo_path(hostUser.level_logo_path,context);
            setLevel_type_id(hostUser.level_type_id,context);
            setAccid(hostUser.accid,context);
            setAcctoken(hostUser.acctoken,context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static HostUser getInstance() {
        if (null == hostUser) {
            hostUser = new HostUser();
        }
        return hostUser;
    }
}
