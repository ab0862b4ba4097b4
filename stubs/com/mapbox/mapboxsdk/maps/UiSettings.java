// Stand-in for the Mapbox Maps SDK's UI settings (see stubs/com/mapbox/mapboxsdk/Mapbox.java).
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {
    public void setAllGesturesEnabled(boolean enabled) {
        // the stand-in map handles no touch gestures, so there is nothing to switch off
    }
}
