// Stand-in for the VasDolly channel helper (com.leon.channel.helper.ChannelReaderUtil), written from its callers.
package com.leon.channel.helper;

import android.content.Context;

/**
 * The channel is a mark that a packaging step writes into the APK for each market. The builds of
 * this project have no such step, so no APK carries a channel: the answer is null, which every
 * caller treats as "no channel" (TextUtils.isEmpty).
 */
public class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
