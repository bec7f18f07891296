// Stand-in for Google Play services' SettingsClient, which can't be had here (no Play services app): the check
// passes when location is on in Android's LocationManager and fails otherwise.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.tasks.Task;

public class SettingsClient {

    private final LocationManager locationManager;

    SettingsClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (LocationManagerCompat.isLocationEnabled(locationManager)) {
            return Task.forResult(new LocationSettingsResponse());
        }
        // Play services fails with a resolvable ApiException here instead.
        return Task.forException(new IllegalStateException("Location is turned off"));
    }
}
