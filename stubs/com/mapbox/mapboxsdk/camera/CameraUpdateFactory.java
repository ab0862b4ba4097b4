// Stand-in for the Mapbox Maps SDK's camera update factory (see stubs/com/mapbox/mapboxsdk/Mapbox.java).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
                return position;
            }
        };
    }

    public static CameraUpdate zoomBy(final double amount) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
                CameraPosition now = mapboxMap.getCameraPosition();
                return new CameraPosition(now.target, now.zoom + amount, now.tilt, now.bearing, now.padding);
            }
        };
    }
}
