// Stand-in for the Mapbox annotation plugin's line manager (see stubs/com/mapbox/mapboxsdk/Mapbox.java).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;

public class LineManager extends AnnotationManager<Line, LineOptions> {

    /**
     * All arguments are ignored here, whereas Mapbox sets up a line source and layer on the given
     * style.
     */
    public LineManager(MapView mapView, MapboxMap mapboxMap, Style style, String belowLayerId, GeoJsonOptions options) {
    }

    @Override
    Line make(LineOptions options) {
        return new Line(options);
    }
}
