// Stand-in for the TalkingData analytics SDK's gender (a cloud service): plain.
package com.tendcloud.tenddata;

public enum TalkingDataGender {
    MALE, FEMALE
}
