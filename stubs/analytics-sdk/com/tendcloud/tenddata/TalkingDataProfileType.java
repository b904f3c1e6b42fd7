// Stand-in for the TalkingData analytics SDK's profile type (a cloud service): plain.
package com.tendcloud.tenddata;

/** How the user signed in. */
public enum TalkingDataProfileType {
    WEIXIN
}
