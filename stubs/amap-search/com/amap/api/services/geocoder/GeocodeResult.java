// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeResult), written from its callers.
package com.amap.api.services.geocoder;

/** Answer of a geocoding (address to point); this stand-in makes none. */
public class GeocodeResult {
}
