/*
 * Carries invitation earnings: an invite count and three double amounts. total_income is set
 * directly rather than computed from member_income and diamond_income.
 */
package cn.net.welrono.models.host;

public class ActorInviteIncome {


    /**
     * The amounts are doubles, so decimal sums can carry binary rounding error; all of them start
     * at 0.0.
     */
    private double total_income;
    private int invite_count;
    private double member_income;
    private double diamond_income;

    public double getTotal_income() {
        return total_income;
    }

    public void setTotal_income(double total_income) {
        this.total_income = total_income;
    }

    public int getInvite_count() {
        return invite_count;
    }

    public void setInvite_count(int invite_count) {
        this.invite_count = invite_count;
    }

    public double getMember_income() {
        return member_income;
    }

    public void setMember_income(double member_income) {
        this.member_income = member_income;
    }

    public double getDiamond_income() {
        return diamond_income;
    }

    public void setDiamond_income(double diamond_income) {
        this.diamond_income = diamond_income;
    }
}
