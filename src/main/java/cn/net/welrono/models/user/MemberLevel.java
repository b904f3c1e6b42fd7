/*
 * Holds a member's diamond total, the diamond threshold, name and logo path of the current and
 * next levels, a tip text and an avatar path. Fields are set and read one by one, and no method
 * compares the numbers or derives progress from them. It does not implement Serializable, unlike
 * the list models in this package, so passing it to Java serialization throws
 * NotSerializableException.
 */
package cn.net.welrono.models.user;

public class MemberLevel {

    private String head_image_path;
    /**
     * No check ties this value to the two level thresholds. It can be below current_level_diamonds
     * or above next_level_diamonds, and the thresholds may be equal, so any ratio a caller builds
     * from them needs guarding.
     */
    private int member_diamonds;
    private int current_level_diamonds;
    private String current_level_name;
    private String current_level_logo_path;
    private int next_level_diamonds;
    private String next_level_name;
    private String next_level_logo_path;
    /**
     * The tip is stored text, not built from the diamond numbers above, so it can disagree with
     * them.
     */
    private String next_level_tip;

    public String getHead_image_path() {
        return head_image_path;
    }

    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }

    public int getMember_diamonds() {
        return member_diamonds;
    }

    public void setMember_diamonds(int member_diamonds) {
        this.member_diamonds = member_diamonds;
    }

    public int getCurrent_level_diamonds() {
        return current_level_diamonds;
    }

    public void setCurrent_level_diamonds(int current_level_diamonds) {
        this.current_level_diamonds = current_level_diamonds;
    }

    public String getCurrent_level_name() {
        return current_level_name;
    }

    public void setCurrent_level_name(String current_level_name) {
        this.current_level_name = current_level_name;
    }

    public String getCurrent_level_logo_path() {
        return current_level_logo_path;
    }

    public void setCurrent_level_logo_path(String current_level_logo_path) {
        this.current_level_logo_path = current_level_logo_path;
    }

    public int getNext_level_diamonds() {
        return next_level_diamonds;
    }

    public void setNext_level_diamonds(int next_level_diamonds) {
        this.next_level_diamonds = next_level_diamonds;
    }

    public String getNext_level_name() {
        return next_level_name;
    }

    public void setNext_level_name(String next_level_name) {
        this.next_level_name = next_level_name;
    }

    public String getNext_level_logo_path() {
        return next_level_logo_path;
    }

    public void setNext_level_logo_path(String next_level_logo_path) {
        this.next_level_logo_path = next_level_logo_path;
    }

    public String getNext_level_tip() {
        return next_level_tip;
    }

    public void setNext_level_tip(String next_level_tip) {
        this.next_level_tip = next_level_tip;
    }
}
