/*
 * Read-only holder: there are no setters, so every value comes from deserializing the reply or the
 * extra. The nested beans implement Serializable too, so the whole object graph can go into an
 * intent.
 */
package cn.net.welrono.models;

import java.io.Serializable;
import java.util.List;

import models.Message;

/**
 * Reply of /live_stream/create: the new stream, the called actor, the caller's balance, the gifts
 * that can be sent during the call and the IM message stored locally. Travels as an intent extra.
 */
public class CreateLiveStream implements Serializable {

    /**
     * The stream id is an int, while the actor's user id below is a long.
     */
    private int live_stream_id;
    private ActorInfoBean actor_info;
    private MemberInfoBean member_info;
    private List<GiftListBean> gift_list;
    private Message message;

    public int getLive_stream_id() {
        return live_stream_id;
    }

    public ActorInfoBean getActor_info() {
        return actor_info;
    }

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Actor fields give the id, name, head image, a video with its cover, and chatdiamonds_cost;
     * the rest are path strings.
     */
    public static class ActorInfoBean implements Serializable {

        private long user_id;
        private String user_name;
        private String head_image_path;
        private String video_path;
        private String video_cover_path;
        private int chatdiamonds_cost;

        public long getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHead_image_path() {
            return head_image_path;
        }

        public String getVideo_path() {
            return video_path;
        }

        public String getVideo_cover_path() {
            return video_cover_path;
        }

        public int getChatdiamonds_cost() {
            return chatdiamonds_cost;
        }
    }

    /**
     * Member info carries only a diamond count, read as an int.
     */
    public static class MemberInfoBean implements Serializable {

        private int diamonds;

        public int getDiamonds() {
            return diamonds;
        }
    }

    /**
     * Each gift pairs its id with need_diamonds and an image path.
     */
    public static class GiftListBean implements Serializable {

        private int gift_id;
        private int need_diamonds;
        private String path;

        public int getGift_id() {
            return gift_id;
        }

        public int getNeed_diamonds() {
            return need_diamonds;
        }

        public String getPath() {
            return path;
        }
    }
}
