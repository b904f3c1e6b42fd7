/*
 * Carries an actor's income figures as six int fields: a total for today and separate live, gift,
 * chat, video and photo amounts. get_diamonds_today is stored on its own rather than summed from
 * the five flows. Unlike the list models, this class is not Serializable.
 */
package cn.net.welrono.models.host;

public class ActorIncome {

    /**
     * Each int defaults to 0 until its setter is called.
     */
    private int get_diamonds_today;
    private int live_flow;
    private int gift_flow;
    private int chat_flow;
    private int video_flow;
    private int photo_flow;

    public int getGet_diamonds_today() {
        return get_diamonds_today;
    }

    public void setGet_diamonds_today(int get_diamonds_today) {
        this.get_diamonds_today = get_diamonds_today;
    }

    public int getLive_flow() {
        return live_flow;
    }

    public void setLive_flow(int live_flow) {
        this.live_flow = live_flow;
    }

    public int getGift_flow() {
        return gift_flow;
    }

    public void setGift_flow(int gift_flow) {
        this.gift_flow = gift_flow;
    }

    public int getChat_flow() {
        return chat_flow;
    }

    public void setChat_flow(int chat_flow) {
        this.chat_flow = chat_flow;
    }

    public int getVideo_flow() {
        return video_flow;
    }

    public void setVideo_flow(int video_flow) {
        this.video_flow = video_flow;
    }

    public int getPhoto_flow() {
        return photo_flow;
    }

    public void setPhoto_flow(int photo_flow) {
        this.photo_flow = photo_flow;
    }
}
