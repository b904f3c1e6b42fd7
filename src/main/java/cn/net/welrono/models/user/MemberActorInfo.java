/*
 * Holds the detail data for one actor profile together with a page of comments left by members, as
 * a tree of plain getter/setter classes. The top object owns two branches: InfoBean carries
 * profile, pricing, contact and status fields plus the actor's own impression tags.
 * CommentListBean wraps a code, message and success flag around a DataBean page of ListBean
 * entries, and each entry carries its own impression tags. No method computes or validates
 * anything: every getter returns exactly what its setter last stored, and unset fields keep Java
 * defaults (0, false or null). Every class in the tree implements Serializable, so the whole
 * object can go through Java serialization as long as the list instances placed in it are
 * serializable too.
 */
package cn.net.welrono.models.user;

import java.io.Serializable;
import java.util.List;

public class MemberActorInfo implements Serializable {

    /**
     * Null until setInfo is called, so code reading the profile must check for null before
     * dereferencing.
     */
    private InfoBean info;
    /**
     * Independent of info, so either branch may be null while the other is filled. The getter
     * hands out the stored reference itself, so changes made through it show up in this object.
     */
    private CommentListBean comment_list;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public CommentListBean getComment_list() {
        return comment_list;
    }

    public void setComment_list(CommentListBean comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * Envelope for the comment page. code, message and success are stored as given and never
     * cross-checked, so data may be null or empty even when success is true, and the caller
     * decides how to treat disagreeing values.
     */
    public static class CommentListBean implements Serializable {

        /**
         * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
         */
        private int code;
        private String message;
        private boolean success;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            /**
             * Set separately from list, so nothing keeps it equal to list.size().
             */
            private int total_count;
            /**
             * Defaults to false, so an object that never received this value reports false from
             * isLast_page.
             */
            private boolean last_page;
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

            /**
             * Stores the caller's list by reference without copying. Later changes to that list
             * show through getList, and getList returns the same instance, so edits made there
             * change this object.
             */
            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One comment entry: the commenting member's avatar path, name and id, an order id,
             * and the impression tags attached to it.
             */
            public static class ListBean implements Serializable {

                private String member_head_image_path;
                private String member_name;
                /**
                 * member_id and order_id are int, whereas InfoBean.actor_id is long, so ids beyond
                 * int range cannot be held here.
                 */
                private int member_id;
                private int order_id;
                /**
                 * Null until set, so code iterating it must handle null as well as an empty list.
                 */
                private List<ImpressionsListBean> impressions_list;

                public String getMember_head_image_path() {
                    return member_head_image_path;
                }

                public void setMember_head_image_path(String member_head_image_path) {
                    this.member_head_image_path = member_head_image_path;
                }

                public String getMember_name() {
                    return member_name;
                }

                public void setMember_name(String member_name) {
                    this.member_name = member_name;
                }

                public int getMember_id() {
                    return member_id;
                }

                public void setMember_id(int member_id) {
                    this.member_id = member_id;
                }

                public int getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(int order_id) {
                    this.order_id = order_id;
                }

                public List<ImpressionsListBean> getImpressions_list() {
                    return impressions_list;
                }

                public void setImpressions_list(List<ImpressionsListBean> impressions_list) {
                    this.impressions_list = impressions_list;
                }

                /**
                 * Has the same three fields as InfoBean.MyImpressionsBean but is a distinct type.
                 * Instances cannot be assigned across, so moving a tag between the two lists means
                 * copying impression_id, impression_content and color one by one.
                 */
                public static class ImpressionsListBean implements Serializable {

                    private int impression_id;
                    private String impression_content;
                    /**
                     * Kept as a raw string with no format check, so any parsing into a colour
                     * value happens in the caller.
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
        }
    }

    /**
     * Flat profile record covering identity, level, per-chat costs, rating, personal attributes,
     * status, contact strings, media paths and the actor's own impression tags. Each field is read
     * and written on its own, with no rule linking one field to another.
     */
    public static class InfoBean implements Serializable {

        private int fans_number;
        private boolean attention;
        /**
         * long, unlike the int member ids in comment entries, so narrowing it to int can truncate.
         */
        private long actor_id;
        private String user_name;
        private String head_image_path;
        private int level_type_id;
        private String level_logo_path;
        /**
         * chatcoin_cost and chatdiamonds_cost are separate ints with no relation enforced between
         * them, and both default to 0 when unset.
         */
        private int chatcoin_cost;
        private int chatdiamonds_cost;
        /**
         * A double, so the rating can hold fractions such as 4.5; rounding or formatting for
         * display is left to the caller.
         */
        private double star_level;
        /**
         * age, height and weight are strings, so they hold whatever text was set and must be
         * parsed by the caller before any arithmetic.
         */
        private String age;
        private String height;
        private String weight;
        private String signature;
        private String profession;
        /**
         * This id is a String while cup_id and actor_status_id are ints. Each id has a separate
         * name field that is set on its own and not derived from it.
         */
        private String emotional_status_id;
        private String emotional_status_name;
        private int cup_id;
        private String cup_name;
        private int actor_status_id;
        private String actor_status_name;
        /**
         * we_chat, qq and mobile are stored as given, and any of them may be null when not set.
         */
        private String we_chat;
        private String qq;
        private String mobile;
        private String region_name;
        /**
         * Its getter is named isIs_show_tips to follow the field name, so Java Beans introspection
         * reports the property as is_show_tips.
         */
        private boolean is_show_tips;
        private String invite_video_path;
        private String verified_video_path;
        /**
         * Null until set, and stored and returned by reference like the comment page list.
         */
        private List<MyImpressionsBean> my_impressions;

        public String getInvite_video_path() {
            return invite_video_path;
        }

        public void setInvite_video_path(String invite_video_path) {
            this.invite_video_path = invite_video_path;
        }

        public String getVerified_video_path() {
            return verified_video_path;
        }

        public void setVerified_video_path(String verified_video_path) {
            this.verified_video_path = verified_video_path;
        }

        public boolean isIs_show_tips() {
            return is_show_tips;
        }

        public void setIs_show_tips(boolean is_show_tips) {
            this.is_show_tips = is_show_tips;
        }

        public String getWe_chat() {
            return we_chat;
        }

        public void setWe_chat(String we_chat) {
            this.we_chat = we_chat;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public boolean isAttention() {
            return attention;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public int getActor_status_id() {
            return actor_status_id;
        }

        public void setActor_status_id(int actor_status_id) {
            this.actor_status_id = actor_status_id;
        }

        public int getCup_id() {
            return cup_id;
        }

        public void setCup_id(int cup_id) {
            this.cup_id = cup_id;
        }

        public String getEmotional_status_id() {
            return emotional_status_id;
        }

        public void setEmotional_status_id(String emotional_status_id) {
            this.emotional_status_id = emotional_status_id;
        }

        public String getCup_name() {
            return cup_name;
        }

        public void setCup_name(String cup_name) {
            this.cup_name = cup_name;
        }

        public String getActor_status_name() {
            return actor_status_name;
        }

        public void setActor_status_name(String actor_status_name) {
            this.actor_status_name = actor_status_name;
        }

        public String getEmotional_status_name() {
            return emotional_status_name;
        }

        public void setEmotional_status_name(String emotional_status_name) {
            this.emotional_status_name = emotional_status_name;
        }


        public long getActor_id() {
            return actor_id;
        }

        public void setActor_id(long actor_id) {
            this.actor_id = actor_id;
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

        public int getChatdiamonds_cost() {
            return chatdiamonds_cost;
        }

        public void setChatdiamonds_cost(int chatdiamonds_cost) {
            this.chatdiamonds_cost = chatdiamonds_cost;
        }

        public int getChatcoin_cost() {
            return chatcoin_cost;
        }

        public void setChatcoin_cost(int chatcoin_cost) {
            this.chatcoin_cost = chatcoin_cost;
        }

        public double getStar_level() {
            return star_level;
        }

        public void setStar_level(double star_level) {
            this.star_level = star_level;
        }


        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setFans_number(int fans_number) {
            this.fans_number = fans_number;
        }

        public int getFans_number() {
            return fans_number;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public List<MyImpressionsBean> getMy_impressions() {
            return my_impressions;
        }

        public void setMy_impressions(List<MyImpressionsBean> my_impressions) {
            this.my_impressions = my_impressions;
        }

        /**
         * Impression tag attached to the actor's own profile. It is structurally identical to
         * ImpressionsListBean but unrelated by type.
         */
        public static class MyImpressionsBean implements Serializable {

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
