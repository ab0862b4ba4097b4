// Stand-in for the Mapbox Maps SDK's map (see stubs/com/mapbox/mapboxsdk/Mapbox.java): it keeps the
// camera and works out camera fits as the real map does, and loads no style from a server.
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class MapboxMap {
    // Mapbox tiles are 512 density-independent pixels wide at zoom 0
    private static final double TILE_SIZE = 512;
    private static final double MAX_ZOOM = 25.5;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final int[] contentPadding = new int[4];
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0, null);

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        contentPadding[0] = left;
        contentPadding[1] = top;
        contentPadding[2] = right;
        contentPadding[3] = bottom;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The real map loads the style from its server, then calls back on the main thread, by which
     * time the view has been laid out: posting to the view calls back after its first layout.
     */
    public void setStyle(String url, final Style.OnStyleLoaded callback) {
        final Style style = new Style(url);
        mapView.post(new Runnable() {
            @Override
            public void run() {
                callback.onStyleLoaded(style);
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    /**
     * The bounds' centre, at the largest zoom at which the bounds fit the view less the map's and
     * the given padding (left, top, right, bottom), in Web Mercator.
     */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        float density = mapView.getResources().getDisplayMetrics().density;
        double width = Math.max(1, mapView.getWidth() - contentPadding[0] - contentPadding[2] - padding[0] - padding[2]) / density;
        double height = Math.max(1, mapView.getHeight() - contentPadding[1] - contentPadding[3] - padding[1] - padding[3]) / density;
        double lngFraction = (bounds.longitudeEast - bounds.longitudeWest) / 360;
        double latFraction = (mercatorY(bounds.latitudeNorth) - mercatorY(bounds.latitudeSouth)) / (2 * Math.PI);
        double zoom = Math.min(log2(width / (TILE_SIZE * lngFraction)), log2(height / (TILE_SIZE * latFraction)));
        zoom = Math.max(0, Math.min(MAX_ZOOM, zoom));
        return new CameraPosition(bounds.getCenter(), zoom, cameraPosition.tilt, cameraPosition.bearing, null);
    }

    /**
     * The zoom is stored as given, even below 0 or above MAX_ZOOM; Mapbox keeps the camera within
     * the map's minimum and maximum zoom.
     */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.getCameraPosition(this);
    }

    /** Without a renderer there is no animation to show: the camera gets there at once. */
    public void easeCamera(CameraUpdate update, int durationMs) {
        moveCamera(update);
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
