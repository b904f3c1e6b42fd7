package cn.net.welrono.user.avchat.module;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells an observer once a call has gone unanswered too long: 45 s after an outgoing call started
 * ringing, 55 s after an incoming one. Unregistering cancels the timer.
 */
public class AVChatTimeoutObserver {
    public static final long OUTGOING_TIMEOUT = 45 * 1000;
    public static final long INCOMING_TIMEOUT = 55 * 1000;

    private static final AVChatTimeoutObserver INSTANCE = new AVChatTimeoutObserver();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Observer<Integer>, Runnable> timers = new HashMap<>();

    public static AVChatTimeoutObserver getInstance() {
        return INSTANCE;
    }

    public void observeTimeoutNotification(final Observer<Integer> observer, boolean register, boolean isIncoming) {
        Runnable old = timers.remove(observer);
        if (old != null) {
            handler.removeCallbacks(old);
        }
        if (!register) {
            return;
        }
        Runnable timeout = new Runnable() {
            @Override
            public void run() {
                timers.remove(observer);
                observer.onEvent(0);
            }
        };
        timers.put(observer, timeout);
        handler.postDelayed(timeout, isIncoming ? INCOMING_TIMEOUT : OUTGOING_TIMEOUT);
    }
}
