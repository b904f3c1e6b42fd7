/*
 * Holds one page of friend entries: a total count, a last-page flag and a list of ListBean
 * records. Each record carries a user id, avatar, name, level logo, signature, added date and
 * online status. Accessors pass values through unchanged, and both classes are Serializable, so
 * the page can be serialized when the list instance held is serializable too.
 */
package cn.net.welrono.models.user;

import java.io.Serializable;
import java.util.List;

public class MemberFriendList implements Serializable {

    /**
     * Independent of list, so nothing keeps it in step with list.size().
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
         * An int user id, whereas actor ids in MemberActorList and MemberActorInfo are long.
         */
        private int user_id;
        private String head_image_path;
        private String user_name;
        private String level_logo_path;
        private String signature;
        /**
         * The date is kept as text, so any parsing, sorting by time or reformatting is up to the
         * caller.
         */
        private String date_add;
        /**
         * The numeric status and its display name are set separately, so nothing guarantees they
         * match.
         */
        private int online_status_id;
        private String online_status_name;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getHead_image_path() {
            return head_image_path;
        }

        public void setHead_image_path(String head_image_path) {
            this.head_image_path = head_image_path;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getLevel_logo_path() {
            return level_logo_path;
        }

        public void setLevel_logo_path(String level_logo_path) {
            this.level_logo_path = level_logo_path;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getDate_add() {
            return date_add;
        }

        public void setDate_add(String date_add) {
            this.date_add = date_add;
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
    }
}
