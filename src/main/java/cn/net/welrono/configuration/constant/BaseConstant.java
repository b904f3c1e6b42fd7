/*
 * Holds shared numeric and string codes, grouped into nested classes, which ClientConstant and
 * HostConstant extend so each can reach them through its own name. Every field here is a static
 * final compile-time constant, so its value is copied into calling code at compile time, and
 * changing one means recompiling every user.
 */
package cn.net.welrono.configuration.constant;

public class BaseConstant{
    public static final String 操作关注 = "attentionSuccess";
    public static final String 退出云信 = "needLogOutYun";
    /***
     * @param pageSize
     */
    public static final int PAGE_SIZE = 10;

    /***
     * @param 账户类型ID
     */
    public class AccountTypeId {
        public static final int 支付宝 = 1;
        public static final int 微信 = 2;
        public static final int 银行卡 = 3;
    }

    public class HangUp{
        public static final int hangUpSuccess = 1000;
    }

    /***
     * @param 等级类型ID
     */
    public class LevelTypeId {
        public static final int 青铜 = 1;
        public static final int 白银 = 2;
        public static final int 黄金 = 3;
        public static final int 铂金 = 4;
        public static final int 钻石 = 5;
    }

    /***
     * @param 申请类型Id
     */
    public class ApplyStatusId {
        public static final int 申请中 = 1;
        public static final int 已添加 = 2;
        public static final int 已拒绝 = 3;
    }

    /***
     * @param 用户类型id
     */
    public class UserTypeId {
        public static final int 用户端 = 1;
        public static final int 主播端 = 2;
    }

    /***
     * @param 会话组Id
     */
    public static class  MessageTypeGroup {
        /**
         * Declared static, unlike the sibling groups. The values step by 20 from 780 to 900, and
         * 901 sits directly after 900.
         */
        public static final int 资金消息 = 800;
        public static final int 出行消息 = 840;
        public static final int 系统消息 = 780;
        public static final int 订单消息 = 820;
        public static final int 日程变更消息 = 860;
        public static final int 帮助下单消息 = 900;
        public static final int 整车租赁订单消息 = 901;
    }


}
