/*
 * Holds mutable static settings that the account screens read at run time: social app keys,
 * agreement pages, which third-party logins to offer, and registration options. None of the fields
 * is final, so any code may reassign them, and readers see the last value set. LoginPresenter
 * sends Login.userTypeId with every login request and compares Register.registerMethod against
 * AccountConstant.RegisterMethod.
 */
package cn.net.welrono.account.configuration;

public class AccountConfig {

    public static int purpose = 0;

    static public class UMengSocailAccount{
        public static String weChatID,weChatSecret;
        public static String qqID,qqSecret;
        public static String weiBoID,weiBoSecret;
    }


    static public class File{
        public static int citiesJsonId = 0;
        public static String citiesJsonName = "";
    }


static public class   Login {

        public static String privacyAgreement = "http://api.app.example/privacy.html";
        public static String userAgreement = "http://api.app.example/agreement.html";
        //用户类型ID
        public static int userTypeId = 0;

        public static boolean showCancelIcon = false;

        public static boolean supportWeChatLogin = true;
        public static boolean supportWeiboLogin = true;
        public static boolean supportQQLogin = true;

        public static int accountLogoId = 0;
    }

    static public class  Register {

        public static boolean forcSetPassword = false;
        public static boolean forceBindMobile = false;
        //1=使用default，2=使用分步
        public static int registerMethod = 0;
        public static String registerAgreement;
        public static String MobAppKey = "";
        public static String MobAppSecret = "";
        //1=自己的接口,2=mob接口
        public static int SMSType = 0;
    }


}
