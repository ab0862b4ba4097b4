// Stand-in for the Mapbox Maps SDK's coordinate (see stubs/com/mapbox/mapboxsdk/Mapbox.java).
package com.mapbox.mapboxsdk.geometry;

public class LatLng {
    private final double latitude;
    private final double longitude;

    /**
     * No range check here, unlike Mapbox, which rejects latitudes outside -90 to 90.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
