// Stand-in for the TalkingData analytics SDK's profile (a cloud service): plain.
package com.tendcloud.tenddata;

/** Name, account type and gender of a signed-in user. */
public final class TalkingDataProfile {
    public String name;
    public TalkingDataProfileType type;
    public TalkingDataGender gender;

    public static TalkingDataProfile createProfile() {
        return new TalkingDataProfile();
    }

    public TalkingDataProfile setName(String name) {
        this.name = name;
        return this;
    }

    public TalkingDataProfile setType(TalkingDataProfileType type) {
        this.type = type;
        return this;
    }

    public TalkingDataProfile setGender(TalkingDataGender gender) {
        this.gender = gender;
        return this;
    }
}
