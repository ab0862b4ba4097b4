/*
 * Passes the click straight to the activity's startTour, so this button and other callers share
 * one way to start a tour.
 */
package com.bribera.tourguide;

import android.view.View;

/**
 * The start button starts the tour, as the menu item does.
 */
public class StartTourClickListener implements View.OnClickListener {

    private final TourActivity activity;

    public StartTourClickListener(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startTour();
    }
}
