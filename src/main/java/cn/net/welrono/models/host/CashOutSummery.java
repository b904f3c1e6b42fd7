/*
 * Holds diamond earnings for today, yesterday and in total, all as strings. Values such as "450"
 * therefore need parsing before any sum or comparison. Nothing here checks that the total is at
 * least the daily figures.
 */
package cn.net.welrono.models.host;

public class CashOutSummery {


    /**
     * diamonds_today : 450
     * diamonds_yesterday : 5
     * diamonds_total : 350
     */

    private String diamonds_today;
    private String diamonds_yesterday;
    private String diamonds_total;

    public String getDiamonds_today() {
        return diamonds_today;
    }

    public void setDiamonds_today(String diamonds_today) {
        this.diamonds_today = diamonds_today;
    }

    public String getDiamonds_yesterday() {
        return diamonds_yesterday;
    }

    public void setDiamonds_yesterday(String diamonds_yesterday) {
        this.diamonds_yesterday = diamonds_yesterday;
    }

    public String getDiamonds_total() {
        return diamonds_total;
    }

    public void setDiamonds_total(String diamonds_total) {
        this.diamonds_total = diamonds_total;
    }
}
