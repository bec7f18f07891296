// Stand-in for Google Play services' LocationAvailability, which can't be had here: whether any location provider
// can currently give fixes.
package com.google.android.gms.location;

public class LocationAvailability {

    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
