/*
 * Binds the call layout's views once in the constructor and is then driven step by step by the
 * call flow. showIncomingCall reveals the answer button, and a tap on it answers through the
 * controller. initLargeSurfaceView and initSmallSurfaceView show the actor's and this user's head
 * images, and showVideoInitLayout reveals the bottom bar and starts the duration from the
 * controller's time base. largeAccount and smallAccount record which areas were shown, so
 * releaseVideo hides only those. A failed or thrown call or answer hangs up with
 * EXIT_CONFIG_ERROR, and gifts chosen in SendGiftsPopview come back through onGiftSend.
 */
package cn.net.welrono.user.avchat.ui;

import activity.BaseActivity;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.GenericCallback;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.CreateLiveStream;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.RecyclerviewAdapter;
import cn.net.welrono.user.avchat.controll.AVChatController;
import cn.net.welrono.user.avchat.controll.AVChatSoundPlayer;
import cn.net.welrono.user.common.CreateLiveStreamPresenter;
import cn.net.welrono.user.view.SendGiftsPopview;

import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.ArrayList;
import java.util.HashMap;

import library.GlideHelper;
import library.ToastHelper;

import models.BaseUser;
import models.GiftsGives;

/**
 * The video part of the call screen (chat_layout): answering a call that comes in, the two video
 * areas once connected (the other party large, this user small), the call's duration, and the
 * gifts sent during the call.
 */
public class AVChatVideoUI implements SendGiftsPopview.OnSelectListener {

    /**
     * Fired when the large preview area is tapped; what the tap does is left to the owner of this
     * object.
     */
    public interface TouchZoneCallback {
        void onTouch();
    }

    private final Context context;
    private final View root;
    private final CreateLiveStream createLiveStream;
    private final AVChatController avChatController;
    private final TouchZoneCallback touchZoneCallback;

    private final ImageView ivPeer;
    private final TextView tvPeerVideoOff;
    private final View smallPreview;
    private final ImageView ivSelf;
    private final Chronometer time;
    private final LinearLayout llBottomLayout;
    private final View ivReceive;
    private final RecyclerviewAdapter giftsAdapter;
    /**
     * Null until the gift button is first tapped while a gift list exists; each such tap replaces
     * it with a new pop view.
     */
    private SendGiftsPopview sendGiftsPopview;

    /**
     * Set by initLargeSurfaceView; non-null means ivPeer was made visible and releaseVideo must
     * hide it.
     */
    private String largeAccount;
    /**
     * Set by initSmallSurfaceView; non-null means the small preview was made visible and
     * releaseVideo must hide it.
     */
    private String smallAccount;

    /**
     * Finds every view in root once and wires the three click handlers; the gift list starts empty
     * and grows only through onGiftSend.
     */
    public AVChatVideoUI(Context context, View root, AVChatData avChatData, CreateLiveStream createLiveStream, AVChatController avChatController,
                         long receiverId, TouchZoneCallback touchZoneCallback) {
        this.context = context;
        this.root = root;
        this.createLiveStream = createLiveStream;
        this.avChatController = avChatController;
        this.touchZoneCallback = touchZoneCallback;
        ivPeer = root.findViewById(R.id.ivPeer);
        tvPeerVideoOff = root.findViewById(R.id.tvPeerVideoOff);
        smallPreview = root.findViewById(R.id.small_size_preview_layout);
        ivSelf = root.findViewById(R.id.ivSelf);
        time = root.findViewById(R.id.avchat_video_time);
        llBottomLayout = root.findViewById(R.id.llBottomLayout);
        ivReceive = root.findViewById(R.id.ivReceive);
        RecyclerView rvGifts = root.findViewById(R.id.rvGifts);
        // Vertical list, so each sent gift takes its own row.
        rvGifts.setLayoutManager(new LinearLayoutManager(context));
        giftsAdapter = new RecyclerviewAdapter(context, new ArrayList<GiftsGives>());
        rvGifts.setAdapter(giftsAdapter);

        root.findViewById(R.id.large_size_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                touchZoneCallback.onTouch();
            }
        });
        root.findViewById(R.id.ivGift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGifts();
            }
        });
        ivReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receive();
            }
        });
    }

    /** Back from the background: the duration goes on from when the call connected. */
    public void onResume() {
        // A base of 0 means the controller has no connect time yet, so the chronometer stays
        // stopped. Setting the base again, rather than only restarting, keeps the shown duration
        // measured from the controller's base, so time spent in the background still counts.
        if (avChatController.getTimeBase() != 0) {
            time.setBase(avChatController.getTimeBase());
            time.start();
        }
    }

    public void onDestroy() {
        releaseVideo();
    }

    public void showRecordWarning() {
        // The context must be a BaseActivity, or this cast throws ClassCastException; showGifts
        // and onGiftSend rely on the same cast.
        ToastHelper.warning((BaseActivity) context, "手机存储空间不足");
    }

    /** A call came in: it may be answered. */
    public void showIncomingCall(AVChatData avChatData) {
        // Only shows the answer button; answering happens in receive when it is tapped.
        ivReceive.setVisibility(View.VISIBLE);
    }

    /** Calls account; extendJson travels with the invitation (the stream of this call). */
    public void doOutgoingCall(String account, String extendJson) {
        // Success needs nothing here; on failure or exception the call is ended with
        // EXIT_CONFIG_ERROR.
        avChatController.doCalling(account, AVChatType.VIDEO, extendJson, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
            }

            @Override
            public void onFailed(int code) {
                avChatController.onHangUp(AVChatController.EXIT_CONFIG_ERROR);
            }

            @Override
            public void onException(Throwable exception) {
                avChatController.onHangUp(AVChatController.EXIT_CONFIG_ERROR);
            }
        });
    }

    /**
     * Stops the call sound and hides the answer button before sending the answer, so a second tap
     * cannot send it again; failure hangs up the same way as doOutgoingCall.
     */
    private void receive() {
        AVChatSoundPlayer.instance().stop();
        ivReceive.setVisibility(View.GONE);
        avChatController.receive(new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailed(int code) {
                avChatController.onHangUp(AVChatController.EXIT_CONFIG_ERROR);
            }

            @Override
            public void onException(Throwable exception) {
                avChatController.onHangUp(AVChatController.EXIT_CONFIG_ERROR);
            }
        });
    }

    /** The other party (account) shows in the large area. */
    public void initLargeSurfaceView(String account) {
        largeAccount = account;
        // Without a stream no image is loaded, but ivPeer is still made visible with whatever it
        // already held; with a stream, the actor info must be non-null.
        if (createLiveStream != null) {
            GlideHelper.getInstance().LoadContextBitmap(context, createLiveStream.getActor_info().getHead_image_path(), ivPeer,
                    R.drawable.default_head_girl, R.drawable.default_head_girl, null);
        }
        ivPeer.setVisibility(View.VISIBLE);
    }

    /** This user (account) shows in the small area. */
    public void initSmallSurfaceView(String account) {
        smallAccount = account;
        // Shows this user's own head image from BaseUser, whichever account is passed.
        GlideHelper.getInstance().LoadContextBitmap(context, BaseUser.getInstance().getHead_image_path(context), ivSelf,
                R.drawable.default_head_boy, R.drawable.default_head_boy, null);
        smallPreview.setVisibility(View.VISIBLE);
    }

    /** Connected: the duration runs and gifts can be sent. */
    public void showVideoInitLayout() {
        ivReceive.setVisibility(View.GONE);
        llBottomLayout.setVisibility(View.VISIBLE);
        // Reuses onResume to start the chronometer, so it runs only once the controller reports a
        // non-zero time base.
        onResume();
    }

    public void peerVideoOff() {
        // Shows the notice over the peer area; peerVideoOn hides it again.
        tvPeerVideoOff.setVisibility(View.VISIBLE);
    }

    public void peerVideoOn() {
        tvPeerVideoOff.setVisibility(View.GONE);
    }

    /** The call is over: the video areas, the duration and the gift panel go. */
    public void releaseVideo() {
        // The accounts are cleared as each area is hidden, so a second release, for example from
        // onDestroy after an explicit release, only stops the timer again.
        time.stop();
        if (sendGiftsPopview != null && sendGiftsPopview.isShowing()) {
            sendGiftsPopview.dismiss();
        }
        if (largeAccount != null) {
            ivPeer.setVisibility(View.GONE);
            largeAccount = null;
        }
        if (smallAccount != null) {
            smallPreview.setVisibility(View.GONE);
            smallAccount = null;
        }
    }

    private void showGifts() {
        // With no stream or no gift list, the gift button does nothing.
        if (createLiveStream == null || createLiveStream.getGift_list() == null) {
            return;
        }
        // Each tap builds a fresh pop view anchored to root and the bottom bar, with this object
        // as its listener; the stream is set before initView.
        sendGiftsPopview = new SendGiftsPopview((BaseActivity) context, root, llBottomLayout, this);
        sendGiftsPopview.setCreateLiveStream(createLiveStream);
        sendGiftsPopview.initView();
    }

    @Override
    public void onGiftSend(int giftId, int quantity) {
        final BaseActivity activity = (BaseActivity) context;
        // A value of 0 means nothing was chosen. For example, gift 3 with quantity 0 shows the
        // quantity warning and sends no request.
        if (giftId == 0) {
            ToastHelper.warning(activity, "请选择礼物");
            return;
        }
        if (quantity == 0) {
            ToastHelper.warning(activity, "请选择数量");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("gift_id", giftId);
        params.put("quantity", quantity);
        // createLiveStream must be non-null here; showGifts only opens the pop view when it is.
        params.put("actor_id", createLiveStream.getActor_info().getUser_id());
        params.put("give_type_id", ClientConstant.GiftTypeId.发送视频礼物);
        MemberLogic.api_member_gifts_give(activity, params, GiftsGives.class, new GenericCallback() {
            @Override
            public void onSuccess(Object object) {
                // The balance in the response refreshes the open pop view, and the gift is
                // inserted at index 0, so the newest gift is always at the top.
                GiftsGives gives = (GiftsGives) object;
                ToastHelper.success(activity, "赠送成功");
                if (sendGiftsPopview != null) {
                    sendGiftsPopview.refreshDiamonds(gives.getMember_diamonds());
                }
                giftsAdapter.addData(0, gives);
            }

            @Override
            public void onFail(int code, String message) {
                // A low balance (账户不足) or a non-member (不是会员) opens the matching dialog instead of
                // a toast; any other code shows the server's message.
                if (code == ClientConstant.CodeType.账户不足) {
                    new CreateLiveStreamPresenter(activity).showDialog(ClientConstant.DialogType.noDiamonds);
                } else if (code == ClientConstant.CodeType.不是会员) {
                    new CreateLiveStreamPresenter(activity).showDialog(ClientConstant.DialogType.notMember);
                } else {
                    ToastHelper.failed(activity, message);
                }
            }
        });
    }
}
