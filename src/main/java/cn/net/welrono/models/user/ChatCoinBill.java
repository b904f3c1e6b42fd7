/*
 * Models a three-level serializable tree. The outer object holds three integer totals and one
 * CoinflowBean. That bean holds a last-page flag, a total count and a list of ListBean entries,
 * each with a date, a title and two integer costs. All levels are plain mutable holders filled
 * through setters, and nothing here sums entries into the totals or checks that total_count
 * matches the list size.
 */
package cn.net.welrono.models.user;

import java.io.Serializable;
import java.util.List;

public class ChatCoinBill implements Serializable{

    private int member_chatcoins;
    private int month_cost_chatcoins;
    private int month_exchange_chatcoins;
    /**
     * Stays null until setCoinflow is called, so readers must check it before calling its getters.
     */
    private CoinflowBean coinflow;

    public int getMember_chatcoins() {
        return member_chatcoins;
    }

    public void setMember_chatcoins(int member_chatcoins) {
        this.member_chatcoins = member_chatcoins;
    }

    public int getMonth_cost_chatcoins() {
        return month_cost_chatcoins;
    }

    public void setMonth_cost_chatcoins(int month_cost_chatcoins) {
        this.month_cost_chatcoins = month_cost_chatcoins;
    }

    public int getMonth_exchange_chatcoins() {
        return month_exchange_chatcoins;
    }

    public void setMonth_exchange_chatcoins(int month_exchange_chatcoins) {
        this.month_exchange_chatcoins = month_exchange_chatcoins;
    }

    public CoinflowBean getCoinflow() {
        return coinflow;
    }

    public void setCoinflow(CoinflowBean coinflow) {
        this.coinflow = coinflow;
    }

    /**
     * Every nested level implements Serializable because Java serialization of the outer object
     * walks into this field and would throw NotSerializableException on any non-serializable part.
     */
    public static class CoinflowBean implements Serializable{

        private boolean last_page;
        private int total_count;
        /**
         * May be null if never set, and the concrete List assigned must itself be serializable for
         * the outer object to serialize.
         */
        private List<ListBean> list;

        public boolean isLast_page() {
            return last_page;
        }

        public void setLast_page(boolean last_page) {
            this.last_page = last_page;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable{

            /**
             * Kept as text, so sorting entries by this field with string comparison follows
             * character order, not date order.
             */
            private String date_created;
            private String title;
            private int cost_chatcoins;
            private int cost_diamonds;

            public String getDate_created() {
                return date_created;
            }

            public void setDate_created(String date_created) {
                this.date_created = date_created;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getCost_chatcoins() {
                return cost_chatcoins;
            }

            public void setCost_chatcoins(int cost_chatcoins) {
                this.cost_chatcoins = cost_chatcoins;
            }

            public int getCost_diamonds() {
                return cost_diamonds;
            }

            public void setCost_diamonds(int cost_diamonds) {
                this.cost_diamonds = cost_diamonds;
            }
        }
    }
}
