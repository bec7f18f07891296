// Stand-in for Google Play services' LocationSettingsRequest, which can't be had here: what a settings check asks
// for; with no location requests added it asks that location be on.
package com.google.android.gms.location;

public class LocationSettingsRequest {

    public static class Builder {
        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
