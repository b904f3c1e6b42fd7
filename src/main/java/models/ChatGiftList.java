/*
 * Holds a chat's gift catalogue and the member's diamond balance from the reply. The fields match
 * the JSON keys by name and only have getters, so a key missing from the reply leaves its field at
 * 0 or null, and an absent gift_list reads as null rather than as an empty list.
 */
package models;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /gift/list: the gifts on offer in a chat and the member's diamonds.
 */
public class ChatGiftList implements Serializable {
    private int member_diamonds;
    private List<Gift> gift_list;

    public int getMember_diamonds() {
        return member_diamonds;
    }

    public List<Gift> getGift_list() {
        return gift_list;
    }

    public static class Gift implements Serializable {
        private int gift_id;
        private String gift_name;
        private String path;
        private int need_diamonds;

        public int getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getPath() {
            return path;
        }

        public int getNeed_diamonds() {
            return need_diamonds;
        }
    }
}
