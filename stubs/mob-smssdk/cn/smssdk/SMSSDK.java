// Stand-in for MobTech's SMSSDK (cn.smssdk.SMSSDK), written from its callers: no SMS cloud.
package cn.smssdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * SMS verification codes. No SMS leaves the device: asking for a code issues one for that country
 * and phone (random 4 digits, or what setVerificationCode gave), and submitting succeeds only with
 * the code last issued for the same country and phone. The handlers hear the results at once, on
 * the caller's thread (the real SDK answers on its own thread, so handlers re-post to the main one).
 */
public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> HANDLERS = new ArrayList<>();
    private static String sNextCode;
    private static String sIssuedTo;
    private static String sIssuedCode;

    private SMSSDK() {
    }

    /** Test hook: the code the next getVerificationCode issues (null: a random one). */
    public static void setVerificationCode(String code) {
        sNextCode = code;
    }

    public static synchronized void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    public static void getVerificationCode(String country, String phone, String tempCode, OnSendMessageHandler listener) {
        if (TextUtils.isEmpty(phone)) {
            fire(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("empty phone number"));
            return;
        }
        if (listener != null && listener.onSendMessage(country, phone)) {
            return;
        }
        synchronized (SMSSDK.class) {
            sIssuedTo = country + " " + phone;
            sIssuedCode = sNextCode != null ? sNextCode : String.format("%04d", new Random().nextInt(10000));
        }
        // data false: the code goes by SMS (no smart verification)
        fire(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        boolean match;
        synchronized (SMSSDK.class) {
            match = sIssuedCode != null && sIssuedCode.equals(code) && (country + " " + phone).equals(sIssuedTo);
        }
        if (match) {
            fire(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, phone);
        } else {
            fire(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("wrong verification code"));
        }
    }

    private static void fire(final int event, final int result, final Object data) {
        final List<EventHandler> handlers;
        synchronized (SMSSDK.class) {
            handlers = new ArrayList<>(HANDLERS);
        }
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, result, data);
        }
    }
}
