/*
 * Holds one page of album items, along with the last-page flag and the total count. Each item
 * carries its media paths, a price in diamonds, free and purchased flags, and the owning actor's
 * profile and status fields. Only getters and setters exist, so no field is computed from or
 * checked against another.
 */
package cn.net.welrono.models.host;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, like its ListBean. With no declared serialVersionUID, changing the fields changes
 * the computed version, and earlier serialized instances stop reading back.
 */
public class ActorAlbumList implements Serializable {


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
     * Returns the same list reference, not a copy, and it is null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int album_id;
        private String path;
        private int album_type_id;
        private int need_diamonds;
        /**
         * free, purchase and need_diamonds are stored independently, and nothing here keeps them
         * consistent, so an item with free false may still carry need_diamonds 0.
         */
        private boolean free;
        private String cover_path;
        private boolean purchase;
        private String actor_name;
        private String head_image_path;
        private int actor_id;
        private int actor_status_id;
        private boolean attention;
        /**
         * Typed as Object, so it holds whatever value was set; callers must check for null and for
         * its type before casting.
         */
        private Object actor_status_name;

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

        public int getAlbum_type_id() {
            return album_type_id;
        }

        public void setAlbum_type_id(int album_type_id) {
            this.album_type_id = album_type_id;
        }

        public int getNeed_diamonds() {
            return need_diamonds;
        }

        public void setNeed_diamonds(int need_diamonds) {
            this.need_diamonds = need_diamonds;
        }

        /**
         * Boolean properties use is-prefixed getters, so bean tools see them as the properties
         * free, purchase and attention.
         */
        public boolean isFree() {
            return free;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        public String getCover_path() {
            return cover_path;
        }

        public void setCover_path(String cover_path) {
            this.cover_path = cover_path;
        }

        public boolean isPurchase() {
            return purchase;
        }

        public void setPurchase(boolean purchase) {
            this.purchase = purchase;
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

        public int getActor_id() {
            return actor_id;
        }

        public void setActor_id(int actor_id) {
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

        public Object getActor_status_name() {
            return actor_status_name;
        }

        public void setActor_status_name(Object actor_status_name) {
            this.actor_status_name = actor_status_name;
        }
    }
}
