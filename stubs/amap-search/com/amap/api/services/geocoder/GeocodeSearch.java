// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch), written from its callers.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reverse geocoding (point to address) by AMap's cloud, which is not reached here. Every lookup
 * still answers on the main thread, as the real one does: code 1000 (success) with the city code
 * that setCityCode gave (default "": no city known).
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    private static final int CODE_SUCCESS = 1000;

    private static String sCityCode = "";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    /** Test hook: the city code the lookups find. */
    public static void setCityCode(String cityCode) {
        sCityCode = cityCode == null ? "" : cityCode;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(sCityCode));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, CODE_SUCCESS);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
