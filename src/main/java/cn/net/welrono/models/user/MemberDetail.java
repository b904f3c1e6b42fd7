/*
 * Holder of the signed-in member's profile. Most profile text fields have setters as well as
 * getters, so a held instance can be edited in place without a new reply, while the id, balances,
 * counts, paid flag, expiry, level logo and visits are get-only. Numbers such as age, height and
 * weight are kept as Strings, so an absent value reads as null rather than 0. VisitsBean is
 * Serializable too, since a field of a non-Serializable type would make Java serialization of the
 * whole object fail.
 */
package cn.net.welrono.models.user;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /member/detail: the signed-in member's profile, balances, membership and recent
 * visitors. Cached whole under ClientConstant.个人详情, so it and its parts are Serializable.
 */
public class MemberDetail implements Serializable {

    /**
     * A long, so ids beyond the int range still fit.
     */
    private long user_id;
    private String head_image_path;
    private String user_name;
    /**
     * A String rather than an int: it reads as null when the reply leaves it out, and callers must
     * parse it themselves before doing any arithmetic with it.
     */
    private String age;
    private String height;
    private String weight;
    private String signature;
    private String profession;
    private String region_name;
    private String income;
    private String birthday;
    private String constellation;
    private String education;
    private String qq;
    private String we_chat;
    private String contact;
    private String emotional_status_name;
    private String emotional_status_id;
    /**
     * Settable on its own: setMember_type_id changes only this id, so member_type_name, is_paid
     * and the expiry keep their old values until the next reply arrives.
     */
    private int member_type_id;
    private String member_type_name;
    private boolean is_paid;
    //空 = 从未开通会员
    private String date_member_expired;
    /**
     * Whole-number balances; when the reply lacks them they read as 0, the Java default for int.
     */
    private int diamonds;
    private int chatcoins;
    private int attention_count;
    private int fans_count;
    private String level_logo_path;
    /**
     * Null until filled; only the avatar of each recent visitor is kept, in VisitsBean.
     */
    private List<VisitsBean> visits;

    public long getUser_id() {
        return user_id;
    }

    public String getHead_image_path() {
        return head_image_path;
    }

    /**
     * The setters from here down write only this object; any copy already stored elsewhere keeps
     * its old values until it is replaced.
     */
    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWe_chat() {
        return we_chat;
    }

    public void setWe_chat(String we_chat) {
        this.we_chat = we_chat;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEmotional_status_name() {
        return emotional_status_name;
    }

    public void setEmotional_status_name(String emotional_status_name) {
        this.emotional_status_name = emotional_status_name;
    }

    public void setEmotional_status_id(String emotional_status_id) {
        this.emotional_status_id = emotional_status_id;
    }

    public int getMember_type_id() {
        return member_type_id;
    }

    public String getMember_type_name() {
        return member_type_name;
    }

    /**
     * Example: setting 0 here while is_paid stays true leaves the object saying paid with no
     * member type; keep the related fields in step when editing.
     */
    public void setMember_type_id(int member_type_id) {
        this.member_type_id = member_type_id;
    }

    public boolean isIs_paid() {
        return is_paid;
    }

    public String getDate_member_expired() {
        return date_member_expired;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getChatcoins() {
        return chatcoins;
    }

    public int getAttention_count() {
        return attention_count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public String getLevel_logo_path() {
        return level_logo_path;
    }

    public List<VisitsBean> getVisits() {
        return visits;
    }

    /**
     * One recent visitor, reduced to an avatar path.
     */
    public static class VisitsBean implements Serializable {

        private String head_image_path;

        public String getHead_image_path() {
            return head_image_path;
        }
    }
}
