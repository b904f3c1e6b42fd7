// Stand-in for MobTech's MobSDK (com.mob.MobSDK), written from its callers: no Mob cloud.
package com.mob;

import android.content.Context;

/** Setup of the Mob services (SMSSDK); the app key only matters to Mob's cloud, which is not reached here. */
public class MobSDK {
    private MobSDK() {
    }

    public static void init(Context context) {
    }

    public static void init(Context context, String appKey, String appSecret) {
    }
}
