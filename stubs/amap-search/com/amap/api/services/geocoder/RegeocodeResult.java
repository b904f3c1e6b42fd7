// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeResult), written from its callers.
package com.amap.api.services.geocoder;

/** Answer of a reverse geocoding: the query and the address found. */
public class RegeocodeResult {
    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return query;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
