// Stand-in for the Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA), written from its callers.
package com.umeng.socialize.bean;

/** The platforms the app shares to and signs in with. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
