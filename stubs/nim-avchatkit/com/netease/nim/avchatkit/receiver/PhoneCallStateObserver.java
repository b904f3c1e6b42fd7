// Stand-in for NetEase AVChatKit (com.netease.nim.avchatkit.receiver.PhoneCallStateObserver), written from its callers.
package com.netease.nim.avchatkit.receiver;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the observers to hang up when a phone call of the device comes in during a call. No
 * phone call comes in here, so the observers are only kept.
 */
public class PhoneCallStateObserver {
    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();

    private final List<Observer<Integer>> autoHangUpObservers = new ArrayList<>();

    private PhoneCallStateObserver() {
    }

    public static PhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    public void observeAutoHangUpForLocalPhone(Observer<Integer> observer, boolean register) {
        if (register) {
            autoHangUpObservers.add(observer);
        } else {
            autoHangUpObservers.remove(observer);
        }
    }
}
