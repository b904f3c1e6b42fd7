/*
 * Holds a last-page flag, a total count and a list of ListBean records, each a plain mutable set
 * of ids, image paths, names, counts and flags. Both levels implement Serializable and are filled
 * through setters, and nothing here checks that total_count matches the list size or derives any
 * value.
 */
package cn.net.welrono.models.user;

import java.io.Serializable;
import java.util.List;

public class FreeVideoList implements Serializable {

    private boolean last_page;
    private int total_count;
    /**
     * Null until setList runs, and the assigned List must be serializable for this object to
     * serialize with it.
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
         * A long, while album_id and actor_status_id are ints, so narrowing this value to int
         * would lose anything above Integer.MAX_VALUE.
         */
        private long actor_id;//会员ID
        /**
         * The two fields path and cover_path are stored independently, and nothing here picks one
         * or falls back from one to the other.
         */
        private String path;//封面
        /**
         * The status is carried both as this text and as actor_status_id, and nothing here keeps
         * the two consistent.
         */
        private String actor_status_name;//认证标志
        private String head_image_path;//头像
        private int fans_number;//粉丝数
        private String actor_name;//昵称
        private String cover_path;//封面
        private int album_id;
        private int actor_status_id;//狀態ID
        /**
         * Boolean fields default to false until set.
         */
        private boolean attention;//关注标志
        private boolean is_show_tips;//是否显示小红点

        public boolean isIs_show_tips() {
            return is_show_tips;
        }

        public void setIs_show_tips(boolean is_show_tips) {
            this.is_show_tips = is_show_tips;
        }

        public int getAlbum_id() {
            return album_id;
        }

        public void setAlbum_id(int album_id) {
            this.album_id = album_id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getActor_name() {
            return actor_name;
        }

        public void setActor_name(String actor_name) {
            this.actor_name = actor_name;
        }

        public String getHead_image_path() {
            return head_image_path;
        }

        public void setHead_image_path(String head_image_path) {
            this.head_image_path = head_image_path;
        }

        public long getActor_id() {
            return actor_id;
        }

        public void setActor_id(long actor_id) {
            this.actor_id = actor_id;
        }

        public int getActor_status_id() {
            return actor_status_id;
        }

        public void setActor_status_id(int actor_status_id) {
            this.actor_status_id = actor_status_id;
        }

        public boolean isAttention() {
            return attention;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public String getCover_path() {
            return cover_path;
        }

        public void setCover_path(String cover_path) {
            this.cover_path = cover_path;
        }

        public String getActor_status_name() {
            return actor_status_name;
        }

        public void setActor_status_name(String actor_status_name) {
            this.actor_status_name = actor_status_name;
        }

        public int getFans_number() {
            return fans_number;
        }

        public void setFans_number(int fans_number) {
            this.fans_number = fans_number;
        }
    }
}
