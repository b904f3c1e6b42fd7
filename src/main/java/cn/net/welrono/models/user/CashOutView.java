/*
 * Holds three values that are set and read independently through getters and setters: two as text
 * and one as a float, with no checks tying them together.
 */
package cn.net.welrono.models.user;

public class CashOutView {

    private String amount_cash_out;
    private String rule_cash_out;
    /**
     * Only this value is numeric, so comparing it with the text amount needs that amount parsed
     * first.
     */
    private float amount_cash_out_limit;

    public String getAmount_cash_out() {
        return amount_cash_out;
    }

    public void setAmount_cash_out(String amount_cash_out) {
        this.amount_cash_out = amount_cash_out;
    }

    public String getRule_cash_out() {
        return rule_cash_out;
    }

    public void setRule_cash_out(String rule_cash_out) {
        this.rule_cash_out = rule_cash_out;
    }

    public float getAmount_cash_out_limit() {
        return amount_cash_out_limit;
    }

    public void setAmount_cash_out_limit(float amount_cash_out_limit) {
        this.amount_cash_out_limit = amount_cash_out_limit;
    }
}
