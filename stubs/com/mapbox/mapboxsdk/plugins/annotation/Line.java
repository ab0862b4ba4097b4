// Stand-in for the Mapbox annotation plugin's line (see stubs/com/mapbox/mapboxsdk/Mapbox.java).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class Line {
    private final List<LatLng> latLngs;

    Line(LineOptions options) {
        latLngs = options.latLngs;
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }
}
