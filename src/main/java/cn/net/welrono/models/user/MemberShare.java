/*
 * Holds share and invite settings as strings: a cash-out amount, VIP and diamond rates, rule text,
 * a QR code value and an invite URL. It only stores and returns values and is not Serializable.
 */
package cn.net.welrono.models.user;

public class MemberShare {

    /**
     * amount_cash_out, rate_vip and rate_diamonds are strings, so callers must parse them before
     * any arithmetic, and a malformed value only fails at that point.
     */
    private String amount_cash_out;
    private String rate_vip;
    private String rule_share;
    private String rate_diamonds;
    private String invite_qr_code;
    private String invite_url;

    public String getAmount_cash_out() {
        return amount_cash_out;
    }

    public void setAmount_cash_out(String amount_cash_out) {
        this.amount_cash_out = amount_cash_out;
    }

    public String getRate_vip() {
        return rate_vip;
    }

    public void setRate_vip(String rate_vip) {
        this.rate_vip = rate_vip;
    }

    public String getRule_share() {
        return rule_share;
    }

    public void setRule_share(String rule_share) {
        this.rule_share = rule_share;
    }

    public String getRate_diamonds() {
        return rate_diamonds;
    }

    public void setRate_diamonds(String rate_diamonds) {
        this.rate_diamonds = rate_diamonds;
    }

    public String getInvite_qr_code() {
        return invite_qr_code;
    }

    public void setInvite_qr_code(String invite_qr_code) {
        this.invite_qr_code = invite_qr_code;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }
}
