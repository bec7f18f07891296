// Stand-in for Google Play services' LocationRequest, which can't be had here: the wished rate and accuracy of
// location updates, read by FusedLocationProviderClient.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;
    /**
     * Starts at 0, whereas Play services starts at balanced-power priority; GPS is skipped either
     * way.
     */
    private int priority;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /** Accepted: LocationManager sends no faster than the interval anyway. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    /** Accepted: fixes are handed on one by one, never batched. */
    public LocationRequest setMaxWaitTime(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }
}
