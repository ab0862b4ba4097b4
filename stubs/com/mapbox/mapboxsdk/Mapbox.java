// Stand-in for the Mapbox Maps SDK (a renderer with native code and a style server behind it), which
// can't run here: only the members this app calls, doing the bookkeeping its code relies on, no drawing.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Mapbox instance;

    /**
     * Context and access token are ignored here; Mapbox keeps both.
     */
    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) {
            instance = new Mapbox();
        }
        return instance;
    }
}
