package view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import cn.net.welrono.R;
import cn.net.welrono.models.CreateLiveStream;
import cn.net.welrono.user.view.SendGiftsPopview;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import models.ChatGiftList;
import models.GiftsGives;

/**
 * The chat's gift panel: SendGiftsPopview over the gifts and balance of /gift/list. While it is
 * open the chat's input bar is hidden.
 */
public class PopupGiftsSelectView extends SendGiftsPopview {

    public PopupGiftsSelectView(Activity activity, ChatGiftList gifts, OnSelectListener listener) {
        super(activity, activity.getWindow().getDecorView(), bottomBar(activity), listener);
        Gson gson = new Gson();
        JsonObject json = new JsonObject();
        json.add("gift_list", gson.toJsonTree(gifts.getGift_list()));
        JsonObject member = new JsonObject();
        member.addProperty("diamonds", gifts.getMember_diamonds());
        json.add("member_info", member);
        setCreateLiveStream(gson.fromJson(json, CreateLiveStream.class));
    }

    private static LinearLayout bottomBar(Activity activity) {
        View bar = activity.findViewById(R.id.base_chat_bottom);
        return bar instanceof LinearLayout ? (LinearLayout) bar : new LinearLayout(activity);
    }

    public void show() {
        initView();
    }

    /** Shows the balance left after a gift was given. */
    public void refreshDiamonds(GiftsGives result) {
        refreshDiamonds(result.getMember_diamonds());
    }
}
