/*
 * Holds one page of a paged list: a flag for the last page, a total count and that page's entries
 * as ListBean objects. A new instance starts with last_page false, total_count 0 and list null
 * until the setters run.
 */
package cn.net.welrono.models;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and ListBean implement Serializable, and serializing a non-empty list needs
 * every element to be serializable or it throws NotSerializableException. No serialVersionUID is
 * declared, so adding or removing a field changes the computed one, and older serialized data no
 * longer reads back.
 */
public class FriendRecordrs implements Serializable {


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
     * Returns the stored reference itself, so changes the caller makes to it change this object's
     * list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int user_id;
        private String head_image_path;
        private String user_name;
        private String level_logo_path;
        private String signature;
        private int apply_status_id;
        private String apply_status_name;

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

        public int getApply_status_id() {
            return apply_status_id;
        }

        public void setApply_status_id(int apply_status_id) {
            this.apply_status_id = apply_status_id;
        }

        public String getApply_status_name() {
            return apply_status_name;
        }

        public void setApply_status_name(String apply_status_name) {
            this.apply_status_name = apply_status_name;
        }
    }
}
