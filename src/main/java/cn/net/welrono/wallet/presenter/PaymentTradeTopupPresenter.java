/*
 * Runs a two-step wallet top-up through either WeChat Pay or Alipay. First a top-up order is
 * created on the server. Its id is then exchanged for channel-specific payment data, which is
 * handed to the matching payment SDK. The WeChat path ends once the request is passed to the
 * WeChat app, and this class receives no WeChat result. The Alipay path runs the blocking SDK call
 * on a new thread and posts the result map to mHandler, which shows a toast for the outcome and
 * notifies the activity if it implements OnAliPayListener. A server failure at either step shows
 * the server's message as a failure toast.
 */
package cn.net.welrono.wallet.presenter;

import activity.BaseActivity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import api.GenericCallback;
import api.ToastCallback;

import businessLogic.BasePaymentLogic;

import cn.net.welrono.wallet.configuration.WalletConfig;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import library.ToastHelper;

import models.PayResult;
import models.TopupResult;
import models.WeixinPayResult;
import models.ZhifubaoPayResult;

import presenter.IPresenter;

public class PaymentTradeTopupPresenter implements IPresenter {
    private BaseActivity baseActivity;

    /**
     * This is an optional callback contract for the hosting activity; the presenter checks at
     * runtime whether the activity implements it.
     */
    public interface OnAliPayListener {
        void onAliPaySuccess();

        void onAliPayFail(String resultStatus);
    }


    public PaymentTradeTopupPresenter(BaseActivity activity) {
        this.baseActivity = activity;

        onCreate();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }


    /**
     * 充值--微信
     *
     * @param package_id 充值套餐id
     */
    public void onWeixinRecharge(final int package_id, final int user_type_id, final int pay_type_id) {
        baseActivity.loadProgressHUD.setLabel("正在充值...").show();
        HashMap<String, Object> params = new HashMap<>();
        // Here package_id, topup_type_id and app_id are sent as strings, while the Alipay request
        // sends them as ints; payment_type_id is 2 here and 1 there.
        params.put("package_id", "" + package_id);
        params.put("topup_type_id", "" + user_type_id);
        params.put("app_id", "" + pay_type_id);
        params.put("payment_type_id", 2);
        BasePaymentLogic.api_topup_trade_topup(baseActivity, params, TopupResult.class, new GenericCallback<TopupResult>() {
            @Override
            public void onSuccess(TopupResult result) {
                // The server's top-up id becomes the order_id of the follow-up WeChat request, and
                // pay_type_id is carried along again as its app_id.
                getWeChatPayResult(result, pay_type_id);
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.failed(baseActivity, message);
            }
        });
    }

    //微信下单接口
    private void getWeChatPayResult(TopupResult topupResult, final int pay_type_id) {
        baseActivity.loadProgressHUD.setLabel("正在充值...").show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", topupResult.getTopup_id());
        params.put("trade_type_id", 1);
        params.put("app_id", "" + pay_type_id);
        params.put("client_id", 0);
        BasePaymentLogic.api_wechat_pay_app(baseActivity, params, WeixinPayResult.class, new GenericCallback<WeixinPayResult>() {
            @Override
            public void onSuccess(WeixinPayResult result) {
                weiXinPay(result);
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.failed(baseActivity, message);
            }
        });
    }

    //调用微信付款
    private void weiXinPay(WeixinPayResult weixinPayResult) {
        // App id and partner id are read from WalletConfig at call time, so changes to those
        // static fields apply to the next payment. Prepay id, nonce, timestamp and signature come
        // from the server response.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(baseActivity, WalletConfig.Wallet.WECHAT_ID);
        msgApi.registerApp(WalletConfig.Wallet.WECHAT_ID);
        PayReq request = new PayReq();
        request.appId = WalletConfig.Wallet.WECHAT_ID;
        request.partnerId = WalletConfig.Wallet.WEIXIN_PARTENR;
        request.packageValue = "Sign=WXPay";
        request.prepayId = weixinPayResult.getPrepay_id();
        request.nonceStr = weixinPayResult.getNonce_str();
        request.timeStamp = weixinPayResult.getTimestamp();
        request.sign = weixinPayResult.getSign();
        msgApi.sendReq(request);
    }


    /**
     * 充值--支付宝
     *
     * @param package_id 充值套餐id
     */
    public void onZhifubaoRecharge(final int package_id, final int user_type_id, final int pay_type_id) {
        baseActivity.loadProgressHUD.setLabel("正在充值...").show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("package_id", package_id);
        params.put("topup_type_id", user_type_id);
        params.put("app_id", pay_type_id);
        params.put("payment_type_id", 1);
        BasePaymentLogic.api_topup_trade_topup(baseActivity, params, TopupResult.class, new GenericCallback<TopupResult>() {
            @Override
            public void onSuccess(TopupResult result) {
                getAliPayResult(result, pay_type_id);
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.failed(baseActivity, message);
            }
        });
    }

    private void getAliPayResult(TopupResult topupResult, final int pay_type_id) {
        baseActivity.loadProgressHUD.setLabel("正在充值...").show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", topupResult.getTopup_id());
        params.put("trade_type_id", 1);
        params.put("app_id", pay_type_id);
        params.put("client_id", 0);
        BasePaymentLogic.api_ali_pay_app(baseActivity, params, ZhifubaoPayResult.class, new GenericCallback<ZhifubaoPayResult>() {
            @Override
            public void onSuccess(ZhifubaoPayResult zhifubaoPayResult) {
                // Only the order_info string from the server response reaches the SDK, and it is
                // passed on unchanged.
                payZhiFuBao(zhifubaoPayResult.getOrder_info());
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.failed(baseActivity, message);
            }
        });
    }

    private void payZhiFuBao(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so each call gets a fresh thread. The result
        // goes back through mHandler rather than touching the UI from that thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(baseActivity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                // The what code lets handleMessage tell this result apart from other messages; it
                // acts on SDK_PAY_FLAG only.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * The Handler is created with no Looper argument, so it binds to the Looper of the thread that
     * constructs the presenter, and handleMessage runs there. Constructing the presenter on the
     * main thread is what lets the toasts below update the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the raw map returned by payV2, and PayResult wraps it to expose
                    // the status and result strings. The unchecked cast holds because SDK_PAY_FLAG
                    // messages are only sent from payZhiFuBao.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("wu", "handleMessage: " + payResult.getResult());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastHelper.success(baseActivity, "支付成功", new ToastCallback() {
                            @Override
                            public void onComplete() {
                                // The runtime type check comes before the cast, so an activity
                                // that does not implement OnAliPayListener gets the toast and
                                // nothing more.
                                if (OnAliPayListener.class.isAssignableFrom(baseActivity.getClass())) {
                                    ((OnAliPayListener) baseActivity).onAliPaySuccess();
                                }
                            }
                        });
                    } else {
                        // Every other status, including a null one, lands here, and the raw status
                        // string is passed to onAliPayFail so the activity can tell the cases
                        // apart.
                        ToastHelper.failed(baseActivity, "支付失败", new ToastCallback() {
                            @Override
                            public void onComplete() {
                                if (OnAliPayListener.class.isAssignableFrom(baseActivity.getClass())) {
                                    ((OnAliPayListener) baseActivity).onAliPayFail(resultStatus);
                                }
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
