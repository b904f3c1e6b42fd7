/*
 * Immutable request body with no getters. Sex is sent as a String, whereas WxInfoEntity holds the
 * same WeChat value as an int.
 */
package cc.orange.entity;

/** Login request body: the WeChat profile. */
public class LoginsGetEntity {
    private final String openid;
    private final String nickname;
    private final String headimgurl;
    private final String sex;

    public LoginsGetEntity(String openid, String nickname, String headimgurl, String sex) {
        this.openid = openid;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
        this.sex = sex;
    }
}
