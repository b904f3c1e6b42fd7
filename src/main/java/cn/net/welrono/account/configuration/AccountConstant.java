/*
 * Groups the shared key strings and integer codes used across the account flow: account types,
 * callback kinds, purposes, registration methods and SMS channels. LoginPresenter passes
 * AccountType codes to choose its login endpoint and stores TempPlatformInfo under platformInfoKey
 * as an Intent extra.
 */
package cn.net.welrono.account.configuration;

public class AccountConstant {

    public static String accountCallBack = "accountListener";
    public static String registerArgeementKey = "registerArgeement";


    public static String platformInfoKey = "PlatformInfo";

    public class AccountType {
        static final public int 微博 = 1;
        static final public int 微信 = 2;
        static final public int QQ = 3;
        static final public int 其他 = 4;
    }

    public class CallBackType{
        static final public int 注册回调 = 1;
        static final public int 登录回调 = 2;
        static final public int 取消回调 = 3;
    }

    public class Purpose
    {
        static final public int 分步注册 = 1;
        static final public int 绑定手机 = 2;
    }

    //注册方式
    public class RegisterMethod {
        static final public int 默认注册 = 1;
        static final public int 分步注册 = 2;
    }

    //短信通道
    public class SMSType {
        static final public int 自己接口 = 1;
        static final public int Mob接口 = 2;
    }
}
