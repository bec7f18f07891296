// Stand-in for Google Maps' OnMapReadyCallback (see SupportMapFragment.java).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
