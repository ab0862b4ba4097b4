// Stand-in for the Mapbox annotation plugin's symbol (see stubs/com/mapbox/mapboxsdk/Mapbox.java).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Unlike the SDK's Symbol, only these two option getters exist.
 */
public class Symbol {
    private final LatLng latLng;
    private final String iconImage;

    Symbol(SymbolOptions options) {
        latLng = options.latLng;
        iconImage = options.iconImage;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getIconImage() {
        return iconImage;
    }
}
