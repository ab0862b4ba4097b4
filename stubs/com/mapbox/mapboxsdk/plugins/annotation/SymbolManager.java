// Stand-in for the Mapbox annotation plugin's symbol manager (see stubs/com/mapbox/mapboxsdk/Mapbox.java).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;

public class SymbolManager extends AnnotationManager<Symbol, SymbolOptions> {
    // layer properties that only a renderer would read
    private Boolean iconAllowOverlap;
    private Boolean textAllowOverlap;

    /**
     * Ignores every argument, while the Mapbox plugin's manager adds its source and layer to the
     * style.
     */
    public SymbolManager(MapView mapView, MapboxMap mapboxMap, Style style, String belowLayerId, GeoJsonOptions options) {
    }

    public void setIconAllowOverlap(Boolean value) {
        iconAllowOverlap = value;
    }

    public void setTextAllowOverlap(Boolean value) {
        textAllowOverlap = value;
    }

    @Override
    Symbol make(SymbolOptions options) {
        return new Symbol(options);
    }
}
