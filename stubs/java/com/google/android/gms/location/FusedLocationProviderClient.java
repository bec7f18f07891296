// Stand-in for Google Play services' fused location client, which can't be had here (no Play services app). It
// reads Android's LocationManager: the last location is the newest last-known fix of the enabled providers, and
// updates come from its providers (GPS only at PRIORITY_HIGH_ACCURACY), one LocationResult per fix.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps each callback's LocationListener in the concurrent map so removeLocationUpdates can
 * unregister it; a callback that was never added, or was already removed, still gets a successful
 * Task. If registering on any provider throws SecurityException, the listener is taken off every
 * provider before the failed Task is returned, and the callback is not stored.
 */
public class FusedLocationProviderClient {

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new ConcurrentHashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            Location last = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            return Task.forResult(last);
        } catch (SecurityException e) {
            return Task.forException(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onProviderEnabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(true));
            }

            @Override
            public void onProviderDisabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(!locationManager.getProviders(true).isEmpty()));
            }
        };
        try {
            for (String provider : locationManager.getAllProviders()) {
                if (provider.equals(LocationManager.PASSIVE_PROVIDER)
                        || provider.equals(LocationManager.GPS_PROVIDER) && request.getPriority() != LocationRequest.PRIORITY_HIGH_ACCURACY) {
                    continue;
                }
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0, listener, looper);
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(listener);
            return Task.forException(e);
        }
        listeners.put(callback, listener);
        return Task.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Task.forResult(null);
    }
}
