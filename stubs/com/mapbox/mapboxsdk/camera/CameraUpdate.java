// Stand-in for the Mapbox Maps SDK's camera update (see stubs/com/mapbox/mapboxsdk/Mapbox.java).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
