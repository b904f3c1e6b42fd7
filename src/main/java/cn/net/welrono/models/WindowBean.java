package cn.net.welrono.models;

/**
 * One entry of the gift/VIP broadcast banner: who, what happened, an icon and its kind.
 */
public class WindowBean {

    private String from;
    private String gift;
    //1 送礼 (notice icon hidden), 2 充值VIP
    private int type;
    //drawable res id, 0 = no image
    private int head;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHead() {
        return head;
    }

    public void setHead(int head) {
        this.head = head;
    }
}
