// Stand-in for Google Maps' UiSettings, which can't be had here: the plain map view has no gestures or zoom
// controls to switch, so the settings are accepted as they come.
package com.google.android.gms.maps;

public class UiSettings {

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
