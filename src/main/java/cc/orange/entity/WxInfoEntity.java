/*
 * Plain value carrier, built once through its constructor and then only read. Its four values
 * match what LoginsGetEntity sends, except that sex is an int here.
 */
package cc.orange.entity;

/** Event: the WeChat user info (sns/userinfo) after WeChat sign-in; sex 0 = not given. */
public class WxInfoEntity {
    private String openid;
    private String nickname;
    private int sex;
    private String headimgurl;

    public WxInfoEntity(String openid, String nickname, int sex, String headimgurl) {
        this.openid = openid;
        this.nickname = nickname;
        this.sex = sex;
        this.headimgurl = headimgurl;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
