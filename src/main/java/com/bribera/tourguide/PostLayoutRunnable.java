/*
 * Runs when it is taken from the queue. It calls resizePlaceList only once the activity has a
 * tour, so a screen still without one skips the resize.
 */
package com.bribera.tourguide;

/**
 * Runs after the first layout: the places list of a loaded tour is sized again, now that it has
 * a width.
 */
public class PostLayoutRunnable implements Runnable {

    private final TourActivity activity;

    public PostLayoutRunnable(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (null != activity.tour) {
            activity.resizePlaceList();
        }
    }
}
