/*
 * Plain data holder for one member's profile: level, name, avatar path, type, region, profession,
 * diamonds, chat coins, total top-up amount and whether attention is set. Unlike HostUser and
 * ActorLocalDetail, the values live in the object's own fields. Each instance is therefore
 * independent, and nothing here stores them on the device.
 */
package cn.net.welrono.models.host;

public class MemberInfo {

    private int level_type_id;
    private String level_logo_path;
    private String user_name;
    private String head_image_path;
    private int member_type_id;
    private String region_name;
    private String profession;
    private int diamonds;
    /**
     * member_id is an int here, while ActorMemberList.ListBean holds it as a long. Copying an id
     * from there needs a cast, which changes ids above 2147483647.
     */
    private int member_id;
    private boolean attention;
    private int chatcoins;
    /**
     * Held as a double, so amounts carry binary rounding; for example, 0.1 + 0.2 sums to
     * 0.30000000000000004.
     */
    private double total_topup_amount;

    public int getLevel_type_id() {
        return level_type_id;
    }

    public void setLevel_type_id(int level_type_id) {
        this.level_type_id = level_type_id;
    }

    public String getLevel_logo_path() {
        return level_logo_path;
    }

    public void setLevel_logo_path(String level_logo_path) {
        this.level_logo_path = level_logo_path;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_image_path() {
        return head_image_path;
    }

    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }

    public int getMember_type_id() {
        return member_type_id;
    }

    public void setMember_type_id(int member_type_id) {
        this.member_type_id = member_type_id;
    }

    public double getTotal_topup_amount() {
        return total_topup_amount;
    }

    public void setTotal_topup_amount(double total_topup_amount) {
        this.total_topup_amount = total_topup_amount;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public int getChatcoins() {
        return chatcoins;
    }

    public void setChatcoins(int chatcoins) {
        this.chatcoins = chatcoins;
    }
}
