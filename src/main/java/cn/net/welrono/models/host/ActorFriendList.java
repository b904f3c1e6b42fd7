/*
 * Holds one page of member entries for an actor-side list, with the last-page flag and the total
 * count beside the entries. Each ListBean keeps a member's id, name, avatar path, type id, diamond
 * count, level logo path, online status as both an id and a name, and last login time. It has
 * plain getters and setters only.
 */
package cn.net.welrono.models.host;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable along with ListBean, so a whole page can be serialized. Without a
 * declared serialVersionUID, editing the fields changes the computed version.
 */
public class ActorFriendList implements Serializable {


    private boolean last_page;
    private int total_count;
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

    /**
     * Returns the held reference, which is null until setList runs; edits made through it change
     * this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int member_id;
        private String member_name;
        private String head_image_path;
        private int member_type_id;
        private int diamonds;
        private String level_logo_path;
        /**
         * online_status_id and online_status_name are set separately, so nothing here keeps the
         * name matching the id.
         */
        private int online_status_id;
        private String online_status_name;
        /**
         * Kept as a String exactly as set; this class does no date parsing.
         */
        private String login_time;

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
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

        public String getLevel_logo_path() {
            return level_logo_path;
        }

        public void setLevel_logo_path(String level_logo_path) {
            this.level_logo_path = level_logo_path;
        }

        public int getOnline_status_id() {
            return online_status_id;
        }

        public void setOnline_status_id(int online_status_id) {
            this.online_status_id = online_status_id;
        }

        public String getOnline_status_name() {
            return online_status_name;
        }

        public void setOnline_status_name(String online_status_name) {
            this.online_status_name = online_status_name;
        }

        public String getLogin_time() {
            return login_time;
        }

        public void setLogin_time(String login_time) {
            this.login_time = login_time;
        }
    }
}
