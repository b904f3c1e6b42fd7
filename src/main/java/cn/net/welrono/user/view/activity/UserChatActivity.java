/*
 * Provides the user-side one-to-one chat screen on top of BaseChatActivity, adding gift sending,
 * video-call invites, a pay prompt and a simulated typing notice. onCreate builds the single
 * CreateLiveStreamPresenter that video calls and the no-diamonds and not-member dialogs go
 * through, and hides the call, gift and contact controls when the peer is
 * ClientConstant.Service.客服ID. If the peer has the message module, a Handler and CountDownTimer
 * cycle the top title, and onDestroy stops both. A gift that is given successfully is echoed into
 * the chat list and the local store by saveGiftMessage.
 */
package cn.net.welrono.user.view.activity;

import activity.BaseChatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import api.GenericCallback;
import api.ToastCallback;

import cn.net.welrono.businesslogic.ActorLogic;
import cn.net.welrono.businesslogic.GiftLogic;
import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.host.HasMessageModule;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.R;
import cn.net.welrono.user.application.UserApplication;
import cn.net.welrono.user.common.CreateLiveStreamPresenter;
import cn.net.welrono.user.view.WatchErrorDialog;

import com.google.gson.Gson;

import dbmodels.DBMessage;

import java.util.HashMap;

import library.DateHelper;
import library.MessageHelper;
import library.ToastHelper;

import models.BaseUser;
import models.ChatGiftList;
import models.GiftsGives;

import presenter.IPresenter;

import view.PopupGiftsSelectView;

public class UserChatActivity extends BaseChatActivity implements
        BaseChatActivity.onFoloatButtonListener, BaseChatActivity.onSendContentListener,
        PopupGiftsSelectView.OnSelectListener, WatchErrorDialog.DialogListener {
    /**
     * Created on each successful gift-list load in onClickGift; onGiftSend's success path uses it
     * to refresh the diamond count.
     */
    private PopupGiftsSelectView popupGiftsSelectView;
    private CountDownTimer countDownTimer;
    private Handler handler;
    private ChatGiftList giftList;
    /**
     * Counts typing-notice cycles; starting at 1 and stopping once it reaches 4 gives exactly
     * three cycles.
     */
    private int showTimes = 1;
    private boolean isShowTips = false;
    /**
     * Holds one element, a CreateLiveStreamPresenter, which every call site casts back to that
     * type.
     */
    IPresenter[] myPresenters;//用来呼叫所有的Presenter
    private String userName;
    private WatchErrorDialog watchErrorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myPresenters = new IPresenter[1];
        myPresenters[0] = new CreateLiveStreamPresenter(this);

        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);//设置敏感窗体，用于禁止截屏等

        // Copied so the countdown can restore the title to the peer's name after each typing
        // notice.
        userName = user_name;

        // Runs before the service-peer check below, so that check still hides the icon when the
        // peer is ClientConstant.Service.客服ID.
        changeTopText();

        if (ClientConstant.Service.客服ID == user_id) {
            videoChatButton.setVisibility(View.GONE);
            giftButton.setVisibility(View.GONE);
            ivQQWechat.setVisibility(View.GONE);
        }

        //获取对方是否有私信功能
        ActorLogic.api_actor_has_message_module(this, user_id,
                HasMessageModule.class, new GenericCallback<HasMessageModule>() {
                    @Override
                    public void onSuccess(HasMessageModule module) {
                        // The typing notice starts only for peers with the module, 4 seconds after
                        // the response; on failure nothing is shown.
                        if (module.isHas_message_module() ) {
                            //有私信功能时，延迟显示对方正在输入
                            handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    countdown();
                                }
                            }, 4000);
                        }
                    }

                    @Override
                    public void onFail(int statusCode, String errorString) {

                    }
                });

        // Runs after the check above and sets the final state: the video button is hidden in
        // verify mode or for the service peer and shown otherwise.
        videoChatButton.setVisibility(UserApplication.isVerify() || ClientConstant.Service.客服ID == user_id ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is re-checked on every resume, so a change in paid state, for example after
        // returning from RechargeMemberActivity, updates the icon. Peer 365 never shows it.
        if (!ClientUser.getInstance().isIs_paid(this) && ClientConstant.Service.客服ID != user_id) {
            ivQQWechat.setVisibility(View.VISIBLE);
            ivQQWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChargeDialog();
                }
            });
        } else {
            ivQQWechat.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the contact icon from paid state alone, without the service-peer exception that
     * onResume applies.
     */
    private void changeTopText() {
        //用户不是付费用户时，显示右上角的QQ/wechat图标
        //点击右上角的QQ/wechat图标，显示付费提示框
        if (!ClientUser.getInstance().isIs_paid(this)) {
            ivQQWechat.setVisibility(View.VISIBLE);
            ivQQWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChargeDialog();
                }
            });
        } else {
            ivQQWechat.setVisibility(View.GONE);
        }
    }

    private void countdown() {
        // A 5-second timer ticking each second; onTick fires almost at once, so the typing text
        // appears at the start and stays until onFinish restores the name.
        countDownTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_top.setText("对方正在输入...");
            }

            @Override
            public void onFinish() {
                //显示三次对方输入提示
                showTimes++;
                tv_top.setText(userName);
                // With showTimes starting at 1, the increments give 2 and 3, which schedule
                // another cycle after 4 seconds, and 4, which ends the sequence.
                if (showTimes < 4) {
                    if (handler == null) {
                        handler = new Handler();
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            countdown();
                        }
                    }, 4000);
                } else {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onInvited(long targetId) {
        // The base handler runs first, then the presenter places the call to the invited target.
        super.onInvited(targetId);
        ((CreateLiveStreamPresenter) myPresenters[0]).callActor(targetId);
    }



    @Override
    public void onClickHead(long user_id) {
        super.onClickHead(user_id);
        if (ClientConstant.Service.客服ID == user_id) {
            return;
        }
        //跳转到主播详情页
        if (user_id != BaseUser.getInstance().getUser_id(this)) {
            Intent intent = new Intent(this, ActorDetailActivity.class);
            intent.putExtra("actorId", user_id);
            startActivity(intent);
        }
    }

    @Override
    public void onClickVideo(long actor_id) {
        ((CreateLiveStreamPresenter) myPresenters[0]).callActor(actor_id);
    }

    @Override
    public void onClickGift() {

        if (ClientConstant.Service.客服ID == user_id) {
            return;
        }

        //获取礼物列表并弹出礼物选择框
        hideKeyboard(this);
        // The popup is built from a fresh list on every tap and receives this activity as its
        // OnSelectListener, so a selection comes back through onGiftSend.
        GiftLogic.api_get_gift_list(this, ChatGiftList.class, new GenericCallback() {
            @Override
            public void onSuccess(Object object) {
                giftList = (ChatGiftList) object;
                popupGiftsSelectView = new PopupGiftsSelectView(UserChatActivity.this, giftList, UserChatActivity.this);
                popupGiftsSelectView.show();
            }

            @Override
            public void onFail(int statusCode, String errorString) {
                ToastHelper.failed(UserChatActivity.this, errorString);
            }
        });
    }

    @Override
    public void onGiftSend(int gift_id, int quantity) {
        // An ID or quantity of 0 means nothing was chosen, so the request is not sent.
        if (gift_id == 0) {
            ToastHelper.warning(this, "请选择礼物");
            return;
        }
        if (quantity == 0) {
            ToastHelper.warning(this, "请选择数量");
            return;
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("gift_id", gift_id);
        hashMap.put("quantity", quantity);
        hashMap.put("actor_id", user_id);
        // The give type marks this as a gift sent from chat, and actor_id is the chat peer.
        hashMap.put("give_type_id", ClientConstant.GiftTypeId.发送聊天礼物);

        loadProgressHUD.setLabel("正在赠送...").show();
        MemberLogic.api_member_gifts_give(this, hashMap, GiftsGives.class, new GenericCallback() {
            @Override
            public void onSuccess(final Object object) {
                final GiftsGives gifts_gives = (GiftsGives) object;
                // The popup refresh and the chat echo wait until the success toast completes.
                ToastHelper.success(UserChatActivity.this, "赠送成功", new ToastCallback() {
                    @Override
                    public void onComplete() {
                        popupGiftsSelectView.refreshDiamonds(gifts_gives);
                        saveGiftMessage(gifts_gives);
                    }
                });

            }

            @Override
            public void onFail(int statusCode, String errorString) {
                // Low balance and non-member errors open the presenter's dialogs; any other error
                // is shown as a toast.
                if (statusCode == ClientConstant.CodeType.账户不足) {
                    //提示余额不足
                    ((CreateLiveStreamPresenter) myPresenters[0]).showDialog(ClientConstant.DialogType.noDiamonds);
                } else if (statusCode == ClientConstant.CodeType.不是会员) {
                    ((CreateLiveStreamPresenter) myPresenters[0]).showDialog(ClientConstant.DialogType.notMember);
                } else {
                    ToastHelper.failed(UserChatActivity.this, errorString);
                }
            }
        });
    }

    /**
     * 创建礼物消息并刷新页面
     */
    private void saveGiftMessage(GiftsGives gives) {
        DBMessage chat_message = new DBMessage();
        chat_message.ext = new Gson().toJson(gives);
        // The list preview reads as the gift prefix followed by the gift's wish text, while the
        // full GiftsGives object is stored as JSON in ext.
        chat_message.sub_title = "礼物：" + gives.getGift_wish();//发送给对面的礼物名称
        chat_message.receiver_user_id = user_id;//接受消息的用户id
        chat_message.sender_user_id = baseUser.getUser_id(this);//发送消息的用户id
        chat_message.target_user_id = user_id;//发送给的用户id
        chat_message.login_user_id = baseUser.getUser_id(this);//登录用户id
        chat_message.message_type_group_id = 1;//消息所属类型组id
        chat_message.sender_head_image_path = baseUser.getHead_image_path(this);//用户头像地址
        chat_message.sender_user_name = baseUser.getUser_name(this);//用户名
        chat_message.title = user_name;//用户名
        chat_message.failed = false;//发送成功
        chat_message.message_type_id = 1;

        chat_message.chat_type_id = 6;
        chat_message.message_status = 1;//消息状态

        //释义：将现在的时间设置为消息的时间，按照约定规则格式化。
        //与最后一条消息相隔1分钟及以上时显示时间
        long create_time = System.currentTimeMillis();
        // A timestamp is shown on the first message, or when at least one whole minute has passed
        // since the previous one.
        if (chatAdapter.getCount() > 0) {
            DBMessage l_message = (DBMessage) chatAdapter.getItem(chatAdapter.getCount() - 1);
            // A last row without a date is skipped for the row before it, if there is one.
            if (l_message.date_created == null && chatAdapter.getCount() > 1) {
                l_message = (DBMessage) chatAdapter.getItem(chatAdapter.getCount() - 2);
            }
            long last_time;
            if (TextUtils.isEmpty(l_message.date_created)) {
                //没有上一条消息的时间时显示时间
                last_time = 0;
            } else {
                // The stored format stops at minutes, so the previous time is read as the start of
                // its minute.
                last_time = DateHelper.stringToDate("yyyy-MM-dd HH:mm", l_message.date_created).getTime();
            }
            // The division is done in long arithmetic before it becomes a double, so it drops the
            // fraction: a gap of 119,999 ms gives 1, so the time is shown, and 59,999 ms gives 0,
            // so it is hidden.
            double time_d = (create_time - last_time) / 60 / 1000;
            if (time_d >= 1) {
                //超过1分钟显示时间
                chat_message.show_time = true;
            } else {
                chat_message.show_time = false;
            }
        } else {
            chat_message.show_time = true;
        }
        chat_message.date_created = DateHelper.longToDate(create_time);
        // The message is appended to the shared list, the view scrolls to the newest row, and the
        // conversation's last message is updated before it is persisted.
        messageList.add(chat_message);
        chatAdapter.notifyDataSetChanged();
        chat_listview.setSelection(chat_listview.getCount() - 1);
        saveLastMessage();

        //保存消息进入本地数据库。
        MessageHelper.saveSendMessage(chat_message);

    }

    @Override
    public void onSendContentFail(int statusCode, String errorString) {
        // Only non-member and low-balance failures get a dialog; other failures show nothing here.
        if (statusCode == ClientConstant.CodeType.不是会员) {
            ((CreateLiveStreamPresenter) myPresenters[0]).showDialog(ClientConstant.DialogType.notMember);
        } else if (statusCode == ClientConstant.CodeType.账户不足) {
            ((CreateLiveStreamPresenter) myPresenters[0]).showDialog(ClientConstant.DialogType.noDiamonds);
        }
    }

    @Override
    public void onSendContentSuccess() {
    }

    private void showChargeDialog() {
        // One dialog is created lazily and reused; its content and button text are reset before
        // each show.
        if (watchErrorDialog == null) {
            watchErrorDialog = new WatchErrorDialog(this, this);
        }
        watchErrorDialog.setContent(getString(R.string.not_member_see));
        watchErrorDialog.setBtnText(getString(R.string.not_member_dialog_btn));
        watchErrorDialog.show();
    }

    @Override
    public void onDialogDismiss() {

    }

    @Override
    public void toCharge() {
        startActivity(new Intent(this, RechargeMemberActivity.class));
    }

    @Override
    public void toCharge(int type) {
        // The type argument is ignored; both overloads open the same recharge screen.
        startActivity(new Intent(this, RechargeMemberActivity.class));
    }

    @Override
    public void toMakeMoney() {
        startActivity(new Intent(this, MakeMoneyActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running timer and drops pending delayed runnables so neither touches tv_top
        // after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
