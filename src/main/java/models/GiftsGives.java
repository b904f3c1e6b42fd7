/*
 * Carries the reply to giving a gift: what was given, the wish text, whether the gift was lucky
 * and the giver's remaining diamond balance. The fields are filled by JSON key name and have only
 * getters.
 */
package models;

import java.io.Serializable;

/**
 * Reply of /member/gifts_give: the gift given and the giver's diamonds left afterwards.
 */
public class GiftsGives implements Serializable {
    private String gift_name;
    private String gift_wish;
    private String path;
    private String head_image_path;
    private boolean lucky;
    private int member_diamonds;

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_wish() {
        return gift_wish;
    }

    public String getPath() {
        return path;
    }

    public String getHead_image_path() {
        return head_image_path;
    }

    public boolean isLucky() {
        return lucky;
    }

    public int getMember_diamonds() {
        return member_diamonds;
    }
}
