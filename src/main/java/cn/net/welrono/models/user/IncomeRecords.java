/*
 * Holds a last-page flag, a total count and a list of ListBean records, each made only of String
 * fields for ids, amounts, a type name, a date, an image path and a name. Both levels implement
 * Serializable and are filled through setters with no parsing or checks.
 */
package cn.net.welrono.models.user;

import java.io.Serializable;
import java.util.List;

public class IncomeRecords implements Serializable{

    private boolean last_page;
    private int total_count;
    /**
     * Null until setList runs, so check it before iterating.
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

    /**
     * Every field is a String that defaults to null, so display code must handle null for any
     * value that was not set.
     */
    public static class ListBean implements Serializable{

        /**
         * Even the id is text here, so comparing it with a numeric id needs parsing or conversion.
         */
        private String member_id;
        /**
         * Amounts are strings, so summing them needs parsing first; for example, joining "10.5"
         * and "2" as strings gives "10.52", not 12.5.
         */
        private String topup_amount;
        private String income;
        private String topup_type_name;
        private String date_topup;
        private String member_head_image_path;
        private String member_name;

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_head_image_path() {
            return member_head_image_path;
        }

        public void setMember_head_image_path(String member_head_image_path) {
            this.member_head_image_path = member_head_image_path;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getTopup_amount() {
            return topup_amount;
        }

        public void setTopup_amount(String topup_amount) {
            this.topup_amount = topup_amount;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getTopup_type_name() {
            return topup_type_name;
        }

        public void setTopup_type_name(String topup_type_name) {
            this.topup_type_name = topup_type_name;
        }

        public String getDate_topup() {
            return date_topup;
        }

        public void setDate_topup(String date_topup) {
            this.date_topup = date_topup;
        }
    }
}
