/*
 * Holds global, mutable static switches and identifiers for the two payment channels, which the
 * top-up presenter reads when it builds a payment request.
 */
package cn.net.welrono.wallet.configuration;

public class WalletConfig {
    public static class Wallet {
        public static boolean supportAliPay = true;
        public static boolean supportWechatPay = true;

        public static String ALIPAY_APP_ID = "";
        public static String WECHAT_ID = "";
        public static String WEIXIN_PARTENR = "";
    }
}
