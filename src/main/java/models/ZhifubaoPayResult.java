package models;

import java.io.Serializable;

/**
 * Reply of /alipay/pay_app: the signed order string the Alipay SDK pays.
 */
public class ZhifubaoPayResult implements Serializable {
    private String order_info;

    public String getOrder_info() {
        return order_info;
    }
}
