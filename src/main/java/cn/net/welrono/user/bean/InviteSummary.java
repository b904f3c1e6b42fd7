/*
 * Holds invitation totals: the registration count as an int and the earned share as a double,
 * which is open to binary rounding, each with a plain getter and setter.
 */
package cn.net.welrono.user.bean;

/**
 * 好友邀请邀请统计
 */
public class InviteSummary {

    //邀请好友注册总数
    private int count_invite;

    public int getCount_invite() {
        return count_invite;
    }

    public void setCount_invite(int count_invite) {
        this.count_invite = count_invite;
    }

    //好友充值赚取分成总计
    private double amount_income;

    public double getAmount_income() {
        return amount_income;
    }

    public void setAmount_income(double amount_income) {
        this.amount_income = amount_income;
    }

}
