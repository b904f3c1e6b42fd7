/*
 * Keeps an actor's profile and earnings figures on the device. Every getter and setter reads or
 * writes one named key through SharedPreferencesHelper with the passed Context, and none of them
 * touches the object's fields. The instance fields are used only when saveDetail has Gson turn the
 * JSON under "data" into a temporary ActorLocalDetail. saveDetail then copies that object's values
 * key by key into storage through the setters. Because stored values live outside the object, the
 * getInstance object and any other instance read the same data: whatever the last setter or
 * saveDetail call wrote under each key.
 */
package cn.net.welrono.models.host;

import android.content.Context;

import com.google.gson.Gson;

import java.io.Serializable;

import library.SharedPreferencesHelper;

import org.json.JSONObject;

public class ActorLocalDetail implements Serializable {

    /**
     * Created lazily by getInstance. Being static, it is skipped by Java serialization and, under
     * Gson's default rules, by Gson parsing too, so it never picks up JSON data.
     */
    private static ActorLocalDetail actorLocalDetail = null;
    /**
     * These instance fields are filled only by Gson in saveDetail, which matches JSON keys to
     * field names exactly. The getters and setters never use them, so calling a setter leaves the
     * fields unchanged.
     */
    private int cup_id;
    private String cup_name;
    private int frozen_diamonds;
    private int total_get_diamonds;
    private int chatdiamonds_cost;
    private int chatcoin_cost;
    private String actor_status_id;
    private String actor_status_name;
    private int star_level;
    private int level_type_id;
    private String level_logo_path;
    /**
     * Held as a long, so it is written and read with the helper's long variants, unlike the int
     * counters.
     */
    private long user_id;
    private String user_name;
    private String head_image_path;
    private String mobile;
    private String age;
    private String height;
    private String weight;
    private String signature;
    private String region_name;
    private String income;
    private String profession;
    private String emotional_status_id;
    private String emotional_status_name;

    /**
     * Each getter and its setter use the same literal key string and the same value type. Renaming
     * the key or changing the type in only one of the pair makes the getter stop seeing what the
     * setter stored.
     */
    public int getCup_id(Context context) {
        return SharedPreferencesHelper.getInt(context, "cup_id");
    }


    public void setCup_id(int cup_id, Context context) {
        SharedPreferencesHelper.setInt(context, "cup_id", cup_id);
    }

    public String getCup_name(Context context) {
        return SharedPreferencesHelper.getString(context, "cup_name");
    }

    public void setCup_name(String cup_name, Context context) {
        SharedPreferencesHelper.setString(context, "cup_name", cup_name);
    }

    public int getFrozen_diamonds(Context context) {
        return SharedPreferencesHelper.getInt(context, "frozen_diamonds");
    }

    public void setFrozen_diamonds(int frozen_diamonds, Context context) {
        SharedPreferencesHelper.setInt(context, "frozen_diamonds", frozen_diamonds);
    }

    public int getTotal_get_diamonds(Context context) {
        return SharedPreferencesHelper.getInt(context, "total_get_diamonds");
    }

    public void setTotal_get_diamonds(int total_get_diamonds, Context context) {
        SharedPreferencesHelper.setInt(context, "total_get_diamonds", total_get_diamonds);
    }

    public int getChatdiamonds_cost(Context context) {
        return SharedPreferencesHelper.getInt(context, "chatdiamonds_cost");
    }

    public void setChatdiamonds_cost(int chatdiamonds_cost, Context context) {
        SharedPreferencesHelper.setInt(context, "chatdiamonds_cost", chatdiamonds_cost);
    }

    public int getChatcoin_cost(Context context) {
        return SharedPreferencesHelper.getInt(context, "chatcoin_cost");
    }

    public void setChatcoin_cost(int chatcoin_cost, Context context) {
        SharedPreferencesHelper.setInt(context, "chatcoin_cost", chatcoin_cost);
    }

    public String getActor_status_id(Context context) {
        return SharedPreferencesHelper.getString(context, "actor_status_id");
    }

    public void setActor_status_id(String actor_status_id, Context context) {
        SharedPreferencesHelper.setString(context, "actor_status_id", actor_status_id);
    }

    public String getActor_status_name(Context context) {
        return SharedPreferencesHelper.getString(context, "actor_status_name");
    }

    public void setActor_status_name(String actor_status_name, Context context) {
        SharedPreferencesHelper.setString(context, "actor_status_name", actor_status_name);
    }

    public int getStar_level(Context context) {
        return SharedPreferencesHelper.getInt(context, "star_level");
    }

    public void setStar_level(int star_level, Context context) {
        SharedPreferencesHelper.setInt(context, "star_level", star_level);
    }

    public int getLevel_type_id(Context context) {
        return SharedPreferencesHelper.getInt(context, "level_type_id");
    }

    public void setLevel_type_id(int level_type_id, Context context) {
        SharedPreferencesHelper.setInt(context, "level_type_id", level_type_id);
    }

    public String getLevel_logo_path(Context context) {
        return SharedPreferencesHelper.getString(context, "level_logo_path");
    }

    public void setLevel_logo_path(String level_logo_path, Context context) {
        SharedPreferencesHelper.setString(context, "level_logo_path", level_logo_path);
    }

    /**
     * Read with getLong to match setUser_id, which writes with setLong.
     */
    public long getUser_id(Context context) {
        return SharedPreferencesHelper.getLong(context, "user_id");
    }

    public void setUser_id(long user_id, Context context) {
        SharedPreferencesHelper.setLong(context, "user_id", user_id);
    }

    public String getUser_name(Context context) {
        return SharedPreferencesHelper.getString(context, "user_name");
    }

    public void setUser_name(String user_name, Context context) {
        SharedPreferencesHelper.setString(context, "user_name", user_name);
    }

    public String getHead_image_path(Context context) {
        return SharedPreferencesHelper.getString(context, "head_image_path");
    }

    public void setHead_image_path(String head_image_path, Context context) {
        SharedPreferencesHelper.setString(context, "head_image_path", head_image_path);
    }

    public String getMobile(Context context) {
        return SharedPreferencesHelper.getString(context, "mobile");
    }

    public void setMobile(String mobile, Context context) {
        SharedPreferencesHelper.setString(context, "mobile", mobile);
    }

    public String getAge(Context context) {
        return SharedPreferencesHelper.getString(context, "age");
    }

    public void setAge(String age, Context context) {
        SharedPreferencesHelper.setString(context, "age", age);
    }

    public String getHeight(Context context) {
        return SharedPreferencesHelper.getString(context, "height");
    }

    public void setHeight(String height, Context context) {
        SharedPreferencesHelper.setString(context, "height", height);
    }

    public String getWeight(Context context) {
        return SharedPreferencesHelper.getString(context, "weight");
    }

    public void setWeight(String weight, Context context) {
        SharedPreferencesHelper.setString(context, "weight", weight);
    }

    public String getSignature(Context context) {
        return SharedPreferencesHelper.getString(context, "signature");
    }

    public void setSignature(String signature, Context context) {
        SharedPreferencesHelper.setString(context, "signature", signature);
    }

    public String getRegion_name(Context context) {
        return SharedPreferencesHelper.getString(context, "region_name");
    }

    public void setRegion_name(String region_name, Context context) {
        SharedPreferencesHelper.setString(context, "region_name", region_name);
    }

    public String getIncome(Context context) {
        return SharedPreferencesHelper.getString(context, "income");
    }

    public void setIncome(String income, Context context) {
        SharedPreferencesHelper.setString(context, "income", income);
    }

    public String getProfession(Context context) {
        return SharedPreferencesHelper.getString(context, "profession");
    }

    public void setProfession(String profession, Context context) {
        SharedPreferencesHelper.setString(context, "profession", profession);
    }

    public String getEmotional_status_id(Context context) {
        return SharedPreferencesHelper.getString(context, "emotional_status_id");
    }

    public void setEmotional_status_id(String emotional_status_id, Context context) {
        SharedPreferencesHelper.setString(context, "emotional_status_id", emotional_status_id);
    }

    public String getEmotional_status_name(Context context) {
        return SharedPreferencesHelper.getString(context, "emotional_status_name");
    }

    public void setEmotional_status_name(String emotional_status_name, Context context) {
        SharedPreferencesHelper.setString(context, "emotional_status_name", emotional_status_name);
    }

    /**
     * Reads only the "data" member of the passed object as text and parses it into actor fields,
     * then writes them out. For data {"cup_id":3,"star_level":2}, the key "cup_id" becomes 3 and
     * "star_level" becomes 2. Int fields absent from the JSON are written as 0, and absent string
     * fields are passed to the setters as null.
     */
    public void saveDetail(Context context, JSONObject detail) {

        try {
            // Parsing happens before any write. A missing "data" key or malformed JSON therefore
            // throws here and leaves every stored key as it was.
            ActorLocalDetail actorLocalDetail = new Gson().fromJson(detail.getString("data"), ActorLocalDetail.class);
            // Each setter writes its own key separately. If one throws, keys written before it
            // hold the new values and later keys keep their old ones.
            setCup_id(actorLocalDetail.cup_id, context);
            setCup_name(actorLocalDetail.cup_name, context);
            setFrozen_diamonds(actorLocalDetail.frozen_diamonds, context);
            setTotal_get_diamonds(actorLocalDetail.total_get_diamonds, context);
            setChatcoin_cost(actorLocalDetail.chatcoin_cost, context);

            setActor_status_id(actorLocalDetail.actor_status_id, context);
            setActor_status_name(actorLocalDetail.actor_status_name, context);
            setStar_level(actorLocalDetail.star_level, context);

            setUser_id(actorLocalDetail.user_id, context);
            setUser_name(actorLocalDetail.user_name, context);
            setHead_image_path(actorLocalDetail.head_image_path, context);
            setMobile(actorLocalDetail.mobile, context);
            setAge(actorLocalDetail.age, context);
            setHeight(actorLocalDetail.height, context);
            setWeight(actorLocalDetail.weight, context);
            setSignature(actorLocalDetail.signature, context);
            setRegion_name(actorLocalDetail.region_name, context);
            setIncome(actorLocalDetail.income, context);
            setProfession(actorLocalDetail.profession, context);
            setEmotional_status_id(actorLocalDetail.emotional_status_id, context);
            setEmotional_status_name(actorLocalDetail.emotional_status_name, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the shared object on the first call and returns that same object afterwards. Since
     * all state is in storage, this object only serves as a receiver for the Context-taking
     * methods.
     */
    public static ActorLocalDetail getInstance() {
        if (null == actorLocalDetail) {
            actorLocalDetail = new ActorLocalDetail();
        }
        return actorLocalDetail;
    }
}
