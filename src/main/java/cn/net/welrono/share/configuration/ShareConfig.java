/*
 * Holds the default share content (link, title, description and icon resource id) and five
 * per-platform on/off flags as public, non-final static fields that any code can reassign. They
 * are set in a static initializer, and SharePresenter reads them afresh each time it builds a
 * share.
 */
package cn.net.welrono.share.configuration;

import cn.net.welrono.share.R;

public class ShareConfig {

    /**
     * 分享配置
     * 
     */
    public static class Share{
        public static String shareLink;
        public static String shareTitle;
        public static String shareDescription;
        public static int shareIcon;

        /**
         * 平台是否支持
         */
        public static boolean supportWeChatShare;
        public static boolean supportWeChatCirclecleShare;
        public static boolean supportQQShare;
        public static boolean supportWeiboShare;
        public static boolean supportQZone;

        static {
            shareLink = "https://www.baidu.com";
            shareTitle = "赚钱分享";
            shareDescription = "赚钱啦赚钱啦";
            shareIcon = R.drawable.icon_account;

            // All five flags start true, so SharePresenter's first display-list branch matches and
            // the board lists all five targets unless a flag is changed before it opens.
            supportWeChatShare = true;
            supportWeChatCirclecleShare = true;
            supportQQShare = true;
            supportWeiboShare = true;
            supportQZone = true;

        }
    }
}
