/*
 * Holds a tour's data, read-only through getters, for the screens and for the saved last tour.
 * Every field is a string, number, enum, list or Place, so the whole tour can be serialized into
 * an intent extra or the tour file, as long as its lists are serializable implementations.
 * getDurationHours is the only value worked out here.
 */
package com.bribera.tourguide.models;

import java.io.Serializable;
import java.util.List;

/**
 * A tour as it reaches the tour screen. Its fields are filled from the tour's JSON by name.
 */
public class Tour implements Serializable {

    /**
     * FREE_ROAM is the only type with its own check, isFreeRoamTour.
     */
    public enum TourType {
        WALKING, DRIVING, EVENT, DIRECTORY, FREE_ROAM
    }

    private String name;
    private String organizationName;
    private String description;
    /**
     * Null when the data gives no type; isFreeRoamTour is then false.
     */
    private TourType tourType;
    private String defaultImage;
    private String defaultImageAttribution;
    // prefix of the place images' file names, such as a folder URL
    private String mediaBase;
    private List<Place> places;
    private List<String> categories;
    // the route, "lat,lng" pairs separated by "|"
    private String coords;
    // in miles
    private double distance;
    private int durationMinutes;
    private String canonicalUrl;
    private boolean hashtagEnabled;
    private String hashtag;
    private String audioUrl;
    private String videoUrl;

    public String getName() {
        return name;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getDescription() {
        return description;
    }

    public TourType getTourType() {
        return tourType;
    }

    public boolean isFreeRoamTour() {
        return tourType == TourType.FREE_ROAM;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getDefaultImageAttribution() {
        return defaultImageAttribution;
    }

    public String getMediaBase() {
        return mediaBase;
    }

    public List<Place> getPlaces() {
        return places;
    }

    public List<String> getCategories() {
        return categories;
    }

    public String getCoords() {
        return coords;
    }

    public double getDistance() {
        return distance;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public double getDurationHours() {
        // Dividing by 60.0 keeps the fraction: 90 minutes gives 1.5 hours, where integer division
        // would give 1.
        return durationMinutes / 60.0;
    }

    public String getCanonicalUrl() {
        return canonicalUrl;
    }

    public boolean getHashtagEnabled() {
        return hashtagEnabled;
    }

    public String getHashtag() {
        return hashtag;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
