/*
 * Read-only record with no setters. amount and income are strings, so they must be parsed before
 * any sum or comparison.
 */
package cn.net.welrono.user.bean;

/**
 * 好友充值收益: one top-up by an invited friend and the member's share of it.
 */
public class TopupRecords {

    /**
     * Id of the invited friend who topped up; the path and date fields are plain strings meant for
     * display.
     */
    private long from_user_id;
    private String from_user_head_image_path;
    private String date_topup;
    private String amount;
    private String topup_type_name;
    private String income;

    public long getFrom_user_id() {
        return from_user_id;
    }

    public String getFrom_user_head_image_path() {
        return from_user_head_image_path;
    }

    public String getDate_topup() {
        return date_topup;
    }

    public String getAmount() {
        return amount;
    }

    public String getTopup_type_name() {
        return topup_type_name;
    }

    public String getIncome() {
        return income;
    }
}
