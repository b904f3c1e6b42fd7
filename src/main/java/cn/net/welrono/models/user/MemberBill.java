/*
 * Read-only holder of the bill reply: MemberBill carries the balance and this month's spending,
 * and its FlowBean holds one page of ListBean entries plus isLast_page, which tells a caller
 * whether another page exists. There are no setters, so values only arrive when the reply is
 * turned into objects. All three classes are Serializable, so the whole bill can be passed or
 * stored as one object.
 */
package cn.net.welrono.models.user;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /member/bill: the diamond balance, this month's spending and one page of the diamond
 * flow (spending or top-ups, by search type).
 */
public class MemberBill implements Serializable {

    private int member_diamonds;
    private int month_cost_diamonds;
    /**
     * Unlike the int diamond counts this is text, kept as the server sends it, and reads as null
     * when absent.
     */
    private String month_cost_price;
    private FlowBean flow;

    public int getMember_diamonds() {
        return member_diamonds;
    }

    public int getMonth_cost_diamonds() {
        return month_cost_diamonds;
    }

    public String getMonth_cost_price() {
        return month_cost_price;
    }

    public FlowBean getFlow() {
        return flow;
    }

    public static class FlowBean implements Serializable {

        private boolean last_page;
        private int total_count;
        private List<ListBean> list;

        /**
         * True when this page is the last one; a caller paging through the flow can stop asking
         * for more then.
         */
        public boolean isLast_page() {
            return last_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String title;
            //yyyy-MM-dd HH:mm
            private String date_created;
            private int cost_diamonds;
            /**
             * A String like month_cost_price, so it is shown as sent rather than computed with.
             */
            private String amount;
            //1 兑换, 2 聊天, 4 相册, 5 视频, 6 视频聊天, 7 礼物
            private int diamonds_flow_type_id;

            public String getTitle() {
                return title;
            }

            public String getDate_created() {
                return date_created;
            }

            public int getCost_diamonds() {
                return cost_diamonds;
            }

            public String getAmount() {
                return amount;
            }

            public int getDiamonds_flow_type_id() {
                return diamonds_flow_type_id;
            }
        }
    }
}
