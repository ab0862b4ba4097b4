/*
 * A tour stop as read from the tour's data: name, stop number, coordinates, optional image and
 * description, with no setters for them. getLatLng and getLocation build a new object from the
 * stored coordinates on each call, one for the map library and one as a platform Location. The map
 * marker and line are transient, so they come back null after deserialization.
 */
package com.bribera.tourguide.models;

import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;

import java.io.Serializable;

/**
 * A stop of a tour.
 */
public class Place implements Serializable {

    private String name;
    private int stopNumber;
    private double latitude;
    private double longitude;
    private PlaceImage image;
    private String description;

    // set by the route map; they belong to that map and are not sent on with the place
    private transient Symbol marker;
    private transient Line polyline;

    public String getName() {
        return name;
    }

    public int getStopNumber() {
        return stopNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public Location getLocation() {
        // The provider string is only a label. The Location holds just these two coordinates, with
        // no time or accuracy set.
        Location location = new Location("tour");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    public PlaceImage getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public void setMarker(Symbol marker) {
        this.marker = marker;
    }

    public void setPolyline(Line polyline) {
        this.polyline = polyline;
    }
}
