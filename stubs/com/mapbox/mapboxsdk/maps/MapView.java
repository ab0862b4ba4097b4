// Stand-in for the Mapbox Maps SDK's map view (see stubs/com/mapbox/mapboxsdk/Mapbox.java): it makes
// its MapboxMap in onCreate and hands it to the getMapAsync callbacks; it draws nothing.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private MapboxMap mapboxMap;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        mapboxMap = new MapboxMap(this);
        for (OnMapReadyCallback callback : pending) {
            callback.onMapReady(mapboxMap);
        }
        pending.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapboxMap != null) {
            callback.onMapReady(mapboxMap);
        } else {
            pending.add(callback);
        }
    }

    // Without a renderer, the other lifecycle calls have nothing to start, stop, free or save.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        mapboxMap = null;
    }
}
