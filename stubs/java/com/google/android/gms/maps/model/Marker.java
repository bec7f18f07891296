// Stand-in for Google Maps' Marker, which can't be had here: a marker on a GoogleMap that can show its info window.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {

    private final LatLng position;
    private final String title;
    private final GoogleMap map;

    public Marker(MarkerOptions options, GoogleMap map) {
        this.position = options.position;
        this.title = options.title;
        this.map = map;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /** MarkerOptions here set no snippet. */
    public String getSnippet() {
        return null;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
