/*
 * A process-wide singleton that holds the application context and the location manager.
 * getLngAndLat stores the listener, picks a provider, delivers the last known fix at once through
 * onLocationResult if there is one, then registers the single shared LocationListener. That
 * listener forwards each later fix through OnLocationChange. Because the listener field is
 * replaced on each call, only the latest caller receives updates.
 */
package cn.net.welrono.user.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * 定位: reports the last known fix of the GPS (or else the network) provider and then follows
 * location updates. Does nothing while the location permission is missing or no provider is on.
 */
public class GPSUtils {

    private static GPSUtils instance;
    private final Context context;
    private final LocationManager locationManager;
    private OnLocationResultListener mOnLocationListener;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mOnLocationListener != null && location != null) {
                mOnLocationListener.OnLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private GPSUtils(Context context) {
        // Keeps the application context, so the singleton holds no Activity.
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Synchronized so two threads cannot create two instances; only the context from the first
     * call is kept.
     */
    public static synchronized GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    public void getLngAndLat(OnLocationResultListener onLocationResultListener) {
        mOnLocationListener = onLocationResultListener;
        // The listener is stored before these checks, so it replaces the previous one even when
        // nothing is reported.
        if (locationManager == null || !hasPermission()) {
            return;
        }
        String provider;
        // GPS wins when both providers are on; with neither on, there is no result and no
        // registration.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            return;
        }
        // The catch covers a permission lost between the check and these calls, which throws
        // SecurityException.
        try {
            // The cached fix may be old or absent. Updates are then requested with a 60 000 ms
            // minimum interval and a 100 m minimum distance, delivered on the main looper.
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                mOnLocationListener.onLocationResult(location);
            }
            // Same listener each time, so repeated calls replace the registration.
            locationManager.requestLocationUpdates(provider, 60 * 1000, 100, locationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private boolean hasPermission() {
        // Either fine or coarse permission is enough to go on.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * onLocationResult gets the cached fix at most once per call; OnLocationChange gets each later
     * fix, and null fixes are skipped.
     */
    public interface OnLocationResultListener {
        void onLocationResult(Location location);

        void OnLocationChange(Location location);
    }
}
