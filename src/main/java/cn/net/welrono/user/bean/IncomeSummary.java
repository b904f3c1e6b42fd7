/*
 * Holds two income totals as strings, so any formatting comes from the data source and no
 * arithmetic or rounding happens here; each field has a plain getter and setter.
 */
package cn.net.welrono.user.bean;

/**
 * 收益统计
 */
public class IncomeSummary {

    //总收入
    private String income_amount;

    public String getIncome_amount() {
        return income_amount;
    }

    public void setIncome_amount(String income_amount) {
        this.income_amount = income_amount;
    }

    //总提现
    private String cash_out_amount;

    public String getCash_out_amount() {
        return cash_out_amount;
    }

    public void setCash_out_amount(String cash_out_amount) {
        this.cash_out_amount = cash_out_amount;
    }
}
