package models;

import java.io.Serializable;

/**
 * Reply of /wechat/pay_app: the signed prepay order the WeChat SDK pays.
 */
public class WeixinPayResult implements Serializable {
    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    private String sign;

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
