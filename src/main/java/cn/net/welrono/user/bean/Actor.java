/*
 * Plain data holder mirroring a JSON object whose keys match its snake_case fields, as the sample
 * in the class comment shows, with a nested ImpressionsBean type for the tag list. Every field has
 * a matching getter and setter that store and return the value as given, with no validation,
 * conversion or copying.
 */
package cn.net.welrono.user.bean;

import java.util.List;

public class Actor {
    /**
     * chat_diamonds_cost : 10
     * distance_str : 8.65 公里
     * actor_status_name : 已认证
     * actor_status_id : 1412
     * impressions : [{"impression_id":57,"impression_content":"曼妙曲线","color":"#ffffff"},{"impression_id":54,"impression_content":"甜美","color":"#ffffff"},{"impression_id":60,"impression_content":"蜜桃臀","color":"#ffffff"},{"impression_id":58,"impression_content":"嫩模","color":"#ffffff"},{"impression_id":55,"impression_content":"丰胸","color":"#ffffff"}]
     */

    private long actor_id;
    /**
     * Kept as an int with no range check, so a zero or negative cost is stored exactly as given.
     */
    private int chat_diamonds_cost;
    private String head_image_path;
    /**
     * Already formatted display text including its unit, so callers show it as it is rather than
     * computing a distance from coordinates.
     */
    private String distance_str;
    private String actor_name;
    private String signature;
    /**
     * Typed Object rather than String, so whatever value the deserializer supplies is stored;
     * callers must check its type before treating it as text.
     */
    private Object actor_status_name;
    /**
     * The level id and its logo path are separate fields; setting one never updates the other, so
     * callers keep them consistent.
     */
    private int level_type_id;
    private String level_logo_path;
    private int actor_status_id;
    /**
     * Each video path is paired with its own cover image path; the two are set independently and
     * nothing here checks that they match.
     */
    private String invite_video_path;
    private String invite_video_cover_path;
    private String verified_video_path;
    private String verified_video_cover_path;
    /**
     * Null until set; the getter returns this same list, so changes made through it alter the
     * actor's impressions.
     */
    private List<ImpressionsBean> impressions;

    public long getActor_id() {
        return actor_id;
    }

    public void setActor_id(long actor_id) {
        this.actor_id = actor_id;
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

    public String getDistance_str() {
        return distance_str;
    }

    public void setDistance_str(String distance_str) {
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

    public Object getActor_status_name() {
        return actor_status_name;
    }

    public void setActor_status_name(Object actor_status_name) {
        this.actor_status_name = actor_status_name;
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

    public int getActor_status_id() {
        return actor_status_id;
    }

    public void setActor_status_id(int actor_status_id) {
        this.actor_status_id = actor_status_id;
    }

    public String getInvite_video_path() {
        return invite_video_path;
    }

    public void setInvite_video_path(String invite_video_path) {
        this.invite_video_path = invite_video_path;
    }

    public String getInvite_video_cover_path() {
        return invite_video_cover_path;
    }

    public void setInvite_video_cover_path(String invite_video_cover_path) {
        this.invite_video_cover_path = invite_video_cover_path;
    }

    public String getVerified_video_path() {
        return verified_video_path;
    }

    public void setVerified_video_path(String verified_video_path) {
        this.verified_video_path = verified_video_path;
    }

    public String getVerified_video_cover_path() {
        return verified_video_cover_path;
    }

    public void setVerified_video_cover_path(String verified_video_cover_path) {
        this.verified_video_cover_path = verified_video_cover_path;
    }

    public List<ImpressionsBean> getImpressions() {
        return impressions;
    }

    public void setImpressions(List<ImpressionsBean> impressions) {
        this.impressions = impressions;
    }

    /**
     * One tag shown on the actor; declared static, so instances can be created without an
     * enclosing Actor.
     */
    public static class ImpressionsBean {
        /**
         * impression_id : 57
         * impression_content : 曼妙曲线
         * color : #ffffff
         */

        private int impression_id;
        private String impression_content;
        /**
         * Colour kept as text; turning it into a colour value is left to the caller, and a
         * malformed string is not rejected here.
         */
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
