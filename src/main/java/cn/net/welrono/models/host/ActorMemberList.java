/*
 * Holds one page of a member list as plain data: whether it is the last page, a total count, and a
 * list of ListBean entries. Each entry carries one member's id, name, avatar path, diamonds, level
 * and status. Nothing here fetches or merges pages; callers fill the object and read it back.
 */
package cn.net.welrono.models.host;

import java.io.Serializable;
import java.util.List;

/**
 * Silences the missing serialVersionUID warning. The JVM then derives the id from the class shape,
 * so changing fields makes earlier serialized copies unreadable.
 */
@SuppressWarnings("serial")
public class ActorMemberList implements Serializable{

    /**
     * Nothing here ties total_count to the size of list; a single page may hold fewer entries than
     * the total.
     */
    private boolean last_page;
    private int total_count;
    /**
     * Null until set. getList returns the stored reference itself, so a caller that changes the
     * returned list changes this object's list.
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
     * Static, so entries exist without an outer list object. It has to be Serializable for the
     * outer list to serialize.
     */
    public static class ListBean implements Serializable{

        private long member_id;
        private String member_name;
        private String head_image_path;
        private int member_type_id;
        /**
         * diamonds and diamonds_str are separate fields, and nothing here keeps the number and the
         * text in step.
         */
        private int diamonds;
        private double total_topup_price;
        private int level_type_id;
        private String level_logo_path;
        private int member_status_id;
        private String member_status_name;
        private String login_time;
        private String diamonds_str;

        public String getDiamonds_str() {
            return diamonds_str;
        }

        public void setDiamonds_str(String diamonds_str) {
            this.diamonds_str = diamonds_str;
        }

        public long getMember_id() {
            return member_id;
        }

        public void setMember_id(long member_id) {
            this.member_id = member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getHead_image_path() {
            return head_image_path;
        }

        public void setHead_image_path(String head_image_path) {
            this.head_image_path = head_image_path;
        }

        public int getMember_type_id() {
            return member_type_id;
        }

        public void setMember_type_id(int member_type_id) {
            this.member_type_id = member_type_id;
        }

        public int getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(int diamonds) {
            this.diamonds = diamonds;
        }

        public double getTotal_topup_price() {
            return total_topup_price;
        }

        public void setTotal_topup_price(double total_topup_price) {
            this.total_topup_price = total_topup_price;
        }

        public int getLevel_type_id() {
            return level_type_id;
        }

        public void setLevel_type_id(int level_type_id) {
            this.level_type_id = level_type_id;
        }

        public String getLevel_logo_path() {
            return level_logo_path;
        }

        public void setLevel_logo_path(String level_logo_path) {
            this.level_logo_path = level_logo_path;
        }

        public int getMember_status_id() {
            return member_status_id;
        }

        public void setMember_status_id(int member_status_id) {
            this.member_status_id = member_status_id;
        }

        public String getMember_status_name() {
            return member_status_name;
        }

        public void setMember_status_name(String member_status_name) {
            this.member_status_name = member_status_name;
        }

        public String getLogin_time() {
            return login_time;
        }

        public void setLogin_time(String login_time) {
            this.login_time = login_time;
        }
    }
}
