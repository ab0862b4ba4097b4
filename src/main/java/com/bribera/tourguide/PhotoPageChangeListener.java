/*
 * Rewrites the count label on each page change from the zero-based position and the size of the
 * activity's photo URL list. Position 0 of 5 reads "Photo 1 of 5".
 */
package com.bribera.tourguide;

import androidx.viewpager.widget.ViewPager;

/**
 * The photo count follows the selected photo.
 */
public class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final TourActivity activity;

    public PhotoPageChangeListener(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.photoCountView.setText("Photo " + (position + 1) + " of " + activity.photoUrls.size());
    }
}
