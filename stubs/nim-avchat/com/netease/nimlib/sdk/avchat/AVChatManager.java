// Stand-in for the NetEase NIM AVChat SDK (com.netease.nimlib.sdk.avchat.AVChatManager), written from its callers.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Audio/video calls. There is no RTC cloud here: a call placed is kept as the call in progress,
 * but nobody is on the other side, so no callee answers and no media flows. The observers are
 * kept; accepting a call and the peer* test hooks, which stand for the other party's device, send them events.
 */
public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    private final List<AVChatStateObserver> stateObservers = new ArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUpObservers = new ArrayList<>();
    private final List<Observer<AVChatCalleeAckEvent>> calleeAckObservers = new ArrayList<>();
    private final List<Observer<AVChatControlEvent>> controlObservers = new ArrayList<>();
    private final List<Observer<AVChatData>> incomingCallObservers = new ArrayList<>();

    private long lastChatId;
    /** The call placed or accepted and not hung up. */
    private AVChatData current;
    /** A call that came in and is not answered yet. */
    private AVChatData ringing;
    private boolean localVideoMuted;

    private AVChatManager() {
    }

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        observe(stateObservers, observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        observe(hangUpObservers, observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        observe(calleeAckObservers, observer, register);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        observe(controlObservers, observer, register);
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        observe(incomingCallObservers, observer, register);
    }

    /** Places a call to account; the callback gets the new call. Refused (code 11001) while another call is in progress. */
    public void call2(String account, AVChatType callType, AVChatNotifyOption notifyOption, AVChatCallback<AVChatData> callback) {
        if (current != null) {
            callback.onFailed(11001);
            return;
        }
        current = new AVChatData(++lastChatId, account, callType, notifyOption == null ? null : notifyOption.extendMessage);
        localVideoMuted = false;
        callback.onSuccess(current);
    }

    /** Accepts the call that is ringing, which joins the channel and establishes the call; any other chat id fails with code 404. */
    public void accept2(long chatId, AVChatCallback<Void> callback) {
        if (ringing == null || ringing.getChatId() != chatId) {
            callback.onFailed(404);
            return;
        }
        current = ringing;
        ringing = null;
        localVideoMuted = false;
        callback.onSuccess(null);
        established(current);
    }

    /** Ends (or refuses) the call with this id. */
    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        if (current != null && current.getChatId() == chatId) {
            current = null;
        }
        if (ringing != null && ringing.getChatId() == chatId) {
            ringing = null;
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** Stops (true) or restarts sending the local camera's picture. */
    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    /** The id of the call in progress, 0 for none. */
    public long getCurrentChatId() {
        return current == null ? 0 : current.getChatId();
    }

    /** Test hook standing for the callee: answers the call in progress; agreeing joins the channel and establishes the call. */
    public void peerAnswer(AVChatEventType event) {
        if (current == null) {
            return;
        }
        AVChatData call = current;
        for (Observer<AVChatCalleeAckEvent> o : new ArrayList<>(calleeAckObservers)) {
            o.onEvent(new AVChatCalleeAckEvent(call.getChatId(), event));
        }
        if (event != AVChatEventType.CALLEE_ACK_AGREE) {
            current = null;
            return;
        }
        established(call);
    }

    /** Both sides are in the channel: the state observers hear it joined, the other party joined, the call established. */
    private void established(AVChatData call) {
        for (AVChatStateObserver o : new ArrayList<>(stateObservers)) {
            o.onJoinedChannel(200, null, null, 0);
            o.onUserJoined(call.getAccount());
            o.onCallEstablished();
        }
    }

    /** Test hook standing for the other party: hangs up the call in progress or the one ringing. */
    public void peerHangUp() {
        AVChatData call = current != null ? current : ringing;
        if (call == null) {
            return;
        }
        hangUp2(call.getChatId(), null);
        for (Observer<AVChatCommonEvent> o : new ArrayList<>(hangUpObservers)) {
            o.onEvent(new AVChatCommonEvent(call.getChatId()));
        }
    }

    /** Test hook standing for a caller: a call from account comes in, carrying extra. */
    public AVChatData peerCall(String account, AVChatType callType, String extra) {
        ringing = new AVChatData(++lastChatId, account, callType, extra);
        for (Observer<AVChatData> o : new ArrayList<>(incomingCallObservers)) {
            o.onEvent(ringing);
        }
        return ringing;
    }

    private static <T> void observe(List<T> observers, T observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }
}
