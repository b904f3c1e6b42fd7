package cn.net.welrono.account.model;

import java.io.Serializable;

/**
 * Third-party login profile (Weibo, WeChat or QQ) kept while the account is not yet bound. It is
 * handed to the bind or register screens as an intent extra.
 */
public class TempPlatformInfo implements Serializable {

    private String accessToken;
    private String iconUrl;
    private String openId;
    private String screenName;
    //1 微博, 2 微信, 3 QQ (AccountConstant.AccountType)
    private int accountType;
    //0 未知, 1 男, 2 女
    private int gender;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
