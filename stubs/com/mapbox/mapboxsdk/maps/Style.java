// Stand-in for the Mapbox Maps SDK's style (see stubs/com/mapbox/mapboxsdk/Mapbox.java): keeps the
// images added to it by name; no layers, no drawing.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class Style {
    private final String uri;
    private final Map<String, Bitmap> images = new HashMap<>();

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void addImage(String name, Drawable image) {
        // Only a BitmapDrawable works here, and any other drawable fails the cast; Mapbox turns
        // any drawable into a bitmap.
        images.put(name, ((BitmapDrawable) image).getBitmap());
    }

    public Bitmap getImage(String id) {
        return images.get(id);
    }
}
