// Stand-in for the TalkingData analytics SDK's entry (a cloud service): plain, no network.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the pages now open and the signed-in account in memory; sends nothing. */
public final class TalkingDataSDK {
    /** Pages begun and not yet ended. */
    public static final Set<String> openPages = new LinkedHashSet<>();
    /** Account id of the last onLogin, and its profile. */
    public static String accountId;
    public static TalkingDataProfile profile;

    private TalkingDataSDK() {
    }

    public static void onPageBegin(Context context, String page) {
        openPages.add(page);
    }

    public static void onPageEnd(Context context, String page) {
        openPages.remove(page);
    }

    public static void onLogin(String id, TalkingDataProfile profile) {
        accountId = id;
        TalkingDataSDK.profile = profile;
    }
}
