// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeAddress), written from its callers.
package com.amap.api.services.geocoder;

/** The address found for a point; cityCode is the city's phone area code (e.g. "010"). */
public class RegeocodeAddress {
    private final String cityCode;

    RegeocodeAddress(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
