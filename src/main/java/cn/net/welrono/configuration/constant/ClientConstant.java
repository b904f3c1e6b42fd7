/*
 * Extends BaseConstant with client-side codes: final ints and strings grouped in nested classes,
 * plus a few non-final static fields that act as process-wide flags. Final fields with literal
 * values are inlined into callers at compile time. The non-final ones are read at run time and can
 * be reassigned from anywhere in the program.
 */
package cn.net.welrono.configuration.constant;

/**
 * 常量存放类
 */
public class ClientConstant extends BaseConstant {

    //qq、微信 开放式平台 申请的 app id 、secret
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * Unlike the final constants above, these string keys are not final, so they are not
     * compile-time constants and any code can reassign them.
     */
    public static String ArgeementKey = "argeement_key";
    public static String ArgeementTitle = "argeement_title";
    public static String hasDeviceInfo = "hasDeviceInfo";
    public static String hasDefaultRegist = "hasDefaultRegist";
    public static String updateGeoSuccess = "updateGeoSuccess";
    public static String isLoadingViewShow = "isLoadingViewShow";
    public static String notRemindNotice = "notRemindNotice";


    public static String 个人详情 = "member_detail";
    public static String 游客注册成功 = "游客注册成功";

    /**
     * Interface fields are implicitly public static final, giving three distinct result codes: 0,
     * 1 and 2.
     */
    public interface WHAT {
        int SUCCESS = 0x00;
        int FAILURE = 0x01;
        int ERROR = 0x02;
    }

    /**
     * These fields are not final, so they are not constant expressions and cannot serve as case
     * labels in a switch.
     */
    public static class DialogType {
        public static int notMember = 17;
        public static int noDiamonds = 18;
    }


    /**
     * Mutable static flag shared by all code in the process, starting as true; nothing in this
     * class resets it.
     */
    public static boolean needRefreshList = true;
    //刷新充值页面控件
    public static boolean refreshChargeView = false;
    /**
     * 粉丝请求码
     */
    public static int requestFansCode = 2;


    /**
     * Codes fall between 61111 and 61121 with gaps, and no two names share a value.
     */
    public class CodeType {
        public static final int 未参与赠送活动 = 61117;
        public static final int 账户不足 = 61111;
        public static final int 不在领取时间 = 61118;
        public static final int 不是会员 = 61113;
        public static final int 未绑定手机 = 61119;
        public static final int 领取中断 = 61120;
        public static final int 支付密码错误 = 61121;

    }

    /**
     * Values run consecutively from 0 to 15. HostConstant.UpdateField reuses the names from 修改昵称
     * to 修改城市 with the same numbers 1 to 7, but it has no 0 and no 8 to 15.
     */
    public class UpdateField {
        //头像
        public static final int 修改头像 = 0;
        //昵称
        public static final int 修改昵称 = 1;
        //年龄
        public static final int 修改年龄 = 2;
        //身高
        public static final int 修改身高 = 3;
        //体重
        public static final int 修改体重 = 4;
        //个性签名
        public static final int 修改个性签名 = 5;
        //职业
        public static final int 修改职业 = 6;
        //城市
        public static final int 修改城市 = 7;
        //收入
        public static final int 修改收入 = 8;
        //生日
        public static final int 修改生日 = 9;
        //星座
        public static final int 修改星座 = 10;
        //学历
        public static final int 修改学历 = 11;
        //QQ
        public static final int 修改QQ = 12;
        //微信
        public static final int 修改微信 = 13;
        //手机号
        public static final int 修改手机号 = 14;
        //感情状况
        public static final int 修改感情状况 = 15;
    }

    public class MessaageTypeId {
        //会员过期
        public static final int 会员过期 = 1433;
    }

    /**
     * Values are neither contiguous nor in declaration order: 1, 2, 7, 8, 10 and 11.
     */
    public class ActorSearchType {
        public static final int 关注 = 1;
        public static final int 推荐 = 2;
        public static final int 密聊 = 10;
        public static final int 选聊 = 11;
        public static final int 附近 = 7;
        public static final int 粉丝 = 8;
    }


    /**
     * No name here has the value 3.
     */
    public class DiamondsFlowType {
        public static final int 钻石兑换币 = 1;
        public static final int 聊天 = 2;
        public static final int 够买相册 = 4;
        public static final int 购买视频 = 5;
        public static final int 视频通话 = 6;
        public static final int 购买礼物 = 7;
    }

    public class TopupTypeId {
        //普通充值
        public static final int 充值钻石 = 111;
        //充值会员
        public static final int 充值会员 = 112;
    }

    /**
     * Values run from 2 to 5; no name here has the value 1.
     */
    public class MemberTypeId {
        //月卡会员
        public static final int 月卡会员 = 2;
        //季卡会员
        public static final int 季卡会员 = 3;
        //年卡会员
        public static final int 年卡会员 = 4;
        //终身会员
        public static final int 终身会员 = 5;
    }


    /**
     * Uses the same values 1 to 3 as HostConstant.ActorStatus, but the two are declared
     * separately.
     */
    public class ActorStateId {
        //在线
        public static final int 在线 = 1;
        //忙碌
        public static final int 忙碌 = 2;
        //离线
        public static final int 离线 = 3;
    }

    public class Service {
        public static final String 客服名字 = "客服";
        /**
         * Declared as long, unlike the int codes elsewhere in this class.
         */
        public static final long 客服ID = 365;
        /**
         * Holds a path beginning with a slash, with no scheme or host.
         */
        public static final String 客服头像 = "/liveplay/image/201901/08/9cc8afb556bf4c4c817faf4a7b4ba427.jpg";
    }

    public class Banner {
        /** 附近 */
        public static final int nearPositionId = 4000;
        /** 充值会员 */
        public static final int chargeMemberPositionId = 4001;

    }

    public class GiftTypeId {
        /** 聊天礼物类型 */
        public static final int 发送聊天礼物 = 1;
        /** 视频 */
        public static final int 发送视频礼物 = 2;
    }

    public class Advertisement{
        /**
         * Each key's string value equals its field name.
         */
        public static final String showAdvertisement = "showAdvertisement";
        public static final String cancelAdvertisement = "cancelAdvertisement";
    }
}
