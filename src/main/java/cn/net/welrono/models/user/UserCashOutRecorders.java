/*
 * Holds one page of cash-out records: a total count, a last-page flag, and entries with amount,
 * status id and name, and date. Accessors pass values through unchanged, and both classes are
 * Serializable, provided the list instance stored is serializable as well.
 */
package cn.net.welrono.models.user;

import java.io.Serializable;
import java.util.List;

public class UserCashOutRecorders implements Serializable{

    /**
     * Set apart from list, so it need not equal list.size().
     */
    private int total_count;
    private boolean last_page;
    /**
     * Stored and returned by reference, and null until set.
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

    public static class ListBean implements Serializable {

        /**
         * The amount is text, so sums or comparisons across records need parsing first.
         */
        private String amount;
        private String cash_out_status_name;
        /**
         * Status id and name are independent fields, so nothing keeps them consistent.
         */
        private int cash_out_status_id;
        private String date_cash_out;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCash_out_status_name() {
            return cash_out_status_name;
        }

        public void setCash_out_status_name(String cash_out_status_name) {
            this.cash_out_status_name = cash_out_status_name;
        }

        public int getCash_out_status_id() {
            return cash_out_status_id;
        }

        public void setCash_out_status_id(int cash_out_status_id) {
            this.cash_out_status_id = cash_out_status_id;
        }

        public String getDate_cash_out() {
            return date_cash_out;
        }

        public void setDate_cash_out(String date_cash_out) {
            this.date_cash_out = date_cash_out;
        }
    }
}
