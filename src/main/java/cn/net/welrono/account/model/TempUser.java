package cn.net.welrono.account.model;

import android.content.Context;

import library.SharedPreferencesHelper;

/**
 * The mobile and code getters and setters read and write SharedPreferences keys, so those values
 * outlive this object and the process. The password is kept in memory only.
 */
public class TempUser {

    private static TempUser tempUser;

    /**
     * Created on first call. Later calls return the same instance.
     */
    public static TempUser getInstance(){
        if (tempUser == null){
            tempUser = new TempUser();
        }
        return tempUser;
    }

    private String mobile;
    private String mobileCode;
    private String password;

    public String getMobile(Context context){
        return SharedPreferencesHelper.getString(context,"registerMobile");
    }

    public void setMobile(String mobile,Context context){
        SharedPreferencesHelper.setString(context,"registerMobile",mobile);
    }

    public String getMobileCode(Context context){
        return SharedPreferencesHelper.getString(context,"mobileCode");
    }

    public void setMobileCode(String mobileCode,Context context){
        SharedPreferencesHelper.setString(context,"mobileCode",mobileCode);
    }

    public String getPassword(Context context){
        return password;
    }

    public void setPassword(String password,Context context){
        this.password = password;
    }

    /**
     * Stores empty strings under both keys and in the password rather than removing them.
     */
    public void resetTempUser(Context context){
        this.getInstance().setPassword("",context);
        this.getInstance().setMobileCode("",context);
        this.getInstance().setMobile("",context);
    }
}
