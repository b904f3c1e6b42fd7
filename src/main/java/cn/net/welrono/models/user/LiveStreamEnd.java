/*
 * Holds integer ids, counts and costs, a long id, three text fields and a list of
 * ImpressionListBean records, each with an id, content text and a color string. All values are set
 * and read through plain accessors, and both levels implement Serializable. Nothing here computes
 * totals or checks ranges.
 */
package cn.net.welrono.models.user;

import java.io.Serializable;
import java.util.List;

public class LiveStreamEnd implements Serializable {

    private int live_stream_id;//连麦编号
    /**
     * A long, unlike the int ids beside it, so narrowing it to int would lose values above
     * Integer.MAX_VALUE.
     */
    private long actor_id;//主播会员ID
    /**
     * The two diamond costs are kept apart and never added here, so a combined spend such as 30
     * plus 50 giving 80 is left to the caller.
     */
    private int gift_cost_diamonds;//送礼花费的钻石数
    private int live_cost_diamonds;//连麦花费的钻石数
    private int order_id;//连麦订单号
    private String actor_head_image_path;//用户头像
    private String actor_name;//用户名
    private String actor_signature;//用户签名
    private int gift_give_quantity;//礼物数量
    private int minutes;//聊了几分钟

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public String getActor_head_image_path() {
        return actor_head_image_path;
    }

    public void setActor_head_image_path(String actor_head_image_path) {
        this.actor_head_image_path = actor_head_image_path;
    }

    public String getActor_name() {
        return actor_name;
    }

    public void setActor_name(String actor_name) {
        this.actor_name = actor_name;
    }

    public String getActor_signature() {
        return actor_signature;
    }

    public void setActor_signature(String actor_signature) {
        this.actor_signature = actor_signature;
    }

    public int getLive_stream_id() {
        return live_stream_id;
    }

    public void setLive_stream_id(int live_stream_id) {
        this.live_stream_id = live_stream_id;
    }

    public long getActor_id() {
        return actor_id;
    }

    public void setActor_id(long actor_id) {
        this.actor_id = actor_id;
    }

    public int getGift_cost_diamonds() {
        return gift_cost_diamonds;
    }

    public void setGift_cost_diamonds(int gift_cost_diamonds) {
        this.gift_cost_diamonds = gift_cost_diamonds;
    }

    public int getLive_cost_diamonds() {
        return live_cost_diamonds;
    }

    public void setLive_cost_diamonds(int live_cost_diamonds) {
        this.live_cost_diamonds = live_cost_diamonds;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getGift_give_quantity() {
        return gift_give_quantity;
    }

    public void setGift_give_quantity(int gift_give_quantity) {
        this.gift_give_quantity = gift_give_quantity;
    }

    /**
     * The field behind these accessors is declared further down; Java allows fields after methods,
     * so its position changes nothing.
     */
    public List<ImpressionListBean> getImpression_list() {
        return impression_list;
    }

    public void setImpression_list(List<ImpressionListBean> impression_list) {
        this.impression_list = impression_list;
    }

    /**
     * Null until setImpression_list runs, and the List assigned must be serializable for this
     * object to serialize.
     */
    private List<ImpressionListBean> impression_list;

    public static class ImpressionListBean implements Serializable{

        private int impression_id;
        private String impression_content;
        /**
         * Kept as raw text that nothing here parses or validates, so a caller must convert it
         * before using it as a color.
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
