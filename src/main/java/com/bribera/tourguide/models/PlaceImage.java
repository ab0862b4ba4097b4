/*
 * Names one image of a place by file name and extension, which PlaceListAdapter joins with the
 * media base and a size suffix. The attribution is kept alongside.
 */
package com.bribera.tourguide.models;

import java.io.Serializable;

/**
 * A place's photo: the file is the tour's media base, the filename, a size suffix and the extension.
 */
public class PlaceImage implements Serializable {

    private String filename;
    private String extension;
    private String attribution;

    public String getFilename() {
        return filename;
    }

    public String getExtension() {
        return extension;
    }

    public String getAttribution() {
        return attribution;
    }
}
