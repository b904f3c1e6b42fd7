/*
 * Holds three integer counts and a date kept as text in a plain mutable object; nothing here
 * computes one value from another or validates them.
 */
package cn.net.welrono.models.user;

/**
 * Does not implement Serializable, unlike several sibling models, so a Java-serialized object
 * graph that reaches an instance of it would throw NotSerializableException.
 */
public class ChangeChatCoin {

    private int exchange_chatcoins;
    private int cost_diamonds;
    private int member_chatcoins;
    /**
     * Kept as an unparsed string, so any date comparison needs parsing by the caller.
     */
    private String date_chatcoins_expired;

    public int getExchange_chatcoins() {
        return exchange_chatcoins;
    }

    public void setExchange_chatcoins(int exchange_chatcoins) {
        this.exchange_chatcoins = exchange_chatcoins;
    }

    public int getCost_diamonds() {
        return cost_diamonds;
    }

    public void setCost_diamonds(int cost_diamonds) {
        this.cost_diamonds = cost_diamonds;
    }

    public int getMember_chatcoins() {
        return member_chatcoins;
    }

    public void setMember_chatcoins(int member_chatcoins) {
        this.member_chatcoins = member_chatcoins;
    }

    public String getDate_chatcoins_expired() {
        return date_chatcoins_expired;
    }

    public void setDate_chatcoins_expired(String date_chatcoins_expired) {
        this.date_chatcoins_expired = date_chatcoins_expired;
    }
}
