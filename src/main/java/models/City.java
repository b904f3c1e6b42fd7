package models;

import java.io.Serializable;

/**
 * One city of the bundled cities file: its id, name and phone area code ("010").
 */
public class City implements Serializable {
    private int city_id;
    private String city_name;
    private String sms_code;

    public int getCity_id() {
        return city_id;
    }

    public String getSms_code() {
        return sms_code;
    }
}
