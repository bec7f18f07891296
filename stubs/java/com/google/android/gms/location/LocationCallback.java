// Stand-in for Google Play services' LocationCallback, which can't be had here: receives the updates that
// FusedLocationProviderClient.requestLocationUpdates asked for.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }

    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }
}
