package cn.net.welrono.user.bean;

/**
 * 邀请的好友: one friend who registered through the member's invite.
 */
public class InviteUserRecords {

    private long member_id;
    private String head_image_path;
    private String date_created;

    public long getMember_id() {
        return member_id;
    }

    public String getHead_image_path() {
        return head_image_path;
    }

    public String getDate_created() {
        return date_created;
    }
}
