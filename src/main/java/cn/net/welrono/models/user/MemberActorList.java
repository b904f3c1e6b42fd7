/*
 * Holds one page of actor list entries: a total count, a last-page flag and a list of ListBean
 * records. Each record describes one actor with avatar, distance text, costs, status, media paths,
 * level and impression tags. Setters store values unchanged and getters return them, with no
 * validation or derived values. Every class here is Serializable, so a page can go through Java
 * serialization provided the list instances it holds are serializable.
 */
package cn.net.welrono.models.user;

import java.io.Serializable;
import java.util.List;

public class MemberActorList implements Serializable {

    /**
     * Set separately from list, so nothing keeps it equal to list.size().
     */
    private int total_count;
    private boolean last_page;
    /**
     * Null until setList is called. setList keeps the caller's list by reference, and getList
     * returns that same instance, so changes on either side are shared.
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
     * One actor entry. Most accessors follow their field names, but distance_str is reached
     * through getDistance and setDistance, so bean-style introspection sees a property named
     * distance rather than distance_str.
     */
    public static class ListBean implements Serializable {

        private String head_image_path;
        /**
         * Distance is kept as preformatted text, so no numeric distance exists here to sort by or
         * compute with.
         */
        private String distance_str;
        private long actor_id;
        private String actor_name;
        private String signature;
        /**
         * Named chat_diamonds_cost here, while MemberActorInfo.InfoBean uses chatdiamonds_cost.
         * Code copying between the two types has to map the names by hand.
         */
        private int chat_diamonds_cost;
        private int chatcoin_cost;
        private int actor_status_id;
        private String actor_status_name;
        private String invite_video_path;
        private String level_logo_path;
        private int level_type_id;
        private String verified_video_path;
        private List<ImpressionsBean> impressions;

        /**
         * value and point are plain stored fields with no link to the others; when unset, value is
         * null and point is 0.
         */
        private String value;

        private int point;

        public String getVerified_video_path() {
            return verified_video_path;
        }

        public void setVerified_video_path(String verified_video_path) {
            this.verified_video_path = verified_video_path;
        }

        public String getLevel_logo_path() {
            return level_logo_path;
        }

        public void setLevel_logo_path(String level_logo_path) {
            this.level_logo_path = level_logo_path;
        }

        public int getLevel_type_id() {
            return level_type_id;
        }

        public void setLevel_type_id(int level_type_id) {
            this.level_type_id = level_type_id;
        }

        public long getActor_id() {
            return actor_id;
        }

        public void setActor_id(long actor_id) {
            this.actor_id = actor_id;
        }

        public int getChatcoin_cost() {
            return chatcoin_cost;
        }

        public void setChatcoin_cost(int chatcoin_cost) {
            this.chatcoin_cost = chatcoin_cost;
        }
        public int getChat_diamonds_cost() {
            return chat_diamonds_cost;
        }

        public void setChat_diamonds_cost(int chat_diamonds_cost) {
            this.chat_diamonds_cost = chat_diamonds_cost;
        }

        public String getHead_image_path() {
            return head_image_path;
        }

        public void setHead_image_path(String head_image_path) {
            this.head_image_path = head_image_path;
        }

        public String getDistance() {
            return distance_str;
        }

        public void setDistance(String distance_str) {
            this.distance_str = distance_str;
        }

        public String getActor_name() {
            return actor_name;
        }

        public void setActor_name(String actor_name) {
            this.actor_name = actor_name;
        }


        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getActor_status_name() {
            return actor_status_name;
        }

        public void setActor_status_name(String actor_status_name) {
            this.actor_status_name = actor_status_name;
        }


        public int getActor_status_id() {
            return actor_status_id;
        }

        public void setActor_status_id(int actor_status_id) {
            this.actor_status_id = actor_status_id;
        }


        public List<ImpressionsBean> getImpressions() {
            return impressions;
        }

        public void setImpressions(List<ImpressionsBean> impressions) {
            this.impressions = impressions;
        }

        public String getInvite_video_path() {
            return invite_video_path;
        }

        public void setInvite_video_path(String invite_video_path) {
            this.invite_video_path = invite_video_path;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        /**
         * Has the same three fields as the impression types in MemberActorInfo but is a separate
         * class, so its instances are not interchangeable with them.
         */
        public static class ImpressionsBean implements Serializable {
            private int impression_id;
            private String impression_content;
            private String color;

            public int getImpression_id() {
                return impression_id;
            }

            public void setImpression_id(int impression_id) {
                this.impression_id = impression_id;
            }

            public String getImpression_content() {
                return impression_content;
            }

            public void setImpression_content(String impression_content) {
                this.impression_content = impression_content;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }


    }
}
