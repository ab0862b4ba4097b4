// Stand-in for the Mapbox annotation plugin (see stubs/com/mapbox/mapboxsdk/Mapbox.java): a manager
// keeps the annotations it created under their ids; nothing is drawn.
package com.mapbox.mapboxsdk.plugins.annotation;

import android.util.LongSparseArray;

public abstract class AnnotationManager<T, O> {
    private final LongSparseArray<T> annotations = new LongSparseArray<>();
    private long nextId;

    public T create(O options) {
        T annotation = make(options);
        annotations.put(nextId++, annotation);
        return annotation;
    }

    public LongSparseArray<T> getAnnotations() {
        return annotations;
    }

    abstract T make(O options);
}
