package businessLogic;

import android.app.Activity;

import api.BaseResponseCallback;
import api.GenericCallback;
import api.HttpHelper;

import constant.Constant;

import java.util.Map;

/**
 * Top-up orders and their payment with WeChat or Alipay.
 */
public class BasePaymentLogic {

    /** Creates an unpaid top-up order: {package_id, topup_type_id, app_id, payment_type_id}. */
    public static <T> void api_topup_trade_topup(Activity activity, Map params, Class<T> cls, GenericCallback<T> callback) {
        HttpHelper.post(activity, Constant.Token.Login, "/topup/trade_topup", params, cls, callback);
    }

    /** The WeChat prepay order for a top-up order. */
    public static <T> void api_wechat_pay_app(Activity activity, Map params, Class<T> cls, GenericCallback<T> callback) {
        HttpHelper.post(activity, Constant.Token.Login, "/wechat/pay_app", params, cls, callback);
    }

    /** The signed Alipay order string for a top-up order. */
    public static <T> void api_ali_pay_app(Activity activity, Map params, Class<T> cls, GenericCallback<T> callback) {
        HttpHelper.post(activity, Constant.Token.Login, "/alipay/pay_app", params, cls, callback);
    }

    /** Sets the payment password, proved by an SMS code: {mobile, mobile_code, password}. */
    public static void payment_set_password(Activity activity, Map params, BaseResponseCallback callback) {
        HttpHelper.post(activity, Constant.Token.Login, "/payment/set_password", params, callback);
    }
}
