/*
 * Maps each vertical scroll offset to one alpha value and gives it to both the action bar's
 * background drawable and the header text, so the two always fade together.
 */
package com.bribera.tourguide;

import android.view.View;

/**
 * As the page scrolls over the photo, the action bar's background and the header fade in; they
 * are opaque once the photo has scrolled away, and fade out again as it returns.
 */
public class ScrollEffectListener implements View.OnScrollChangeListener {

    private final TourActivity activity;

    public ScrollEffectListener(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The height is at least 1, so the division below can't be by zero before the photo is
        // laid out.
        int photoHeight = Math.max(1, activity.photoPager.getHeight());
        // The scroll as a share of the photo's height, clamped to 0..255: 150px of a 300px photo
        // gives 127.
        int alpha = Math.min(255, Math.max(0, scrollY * 255 / photoHeight));
        activity.actionBarBackground.setAlpha(alpha);
        activity.setHeaderAlpha(alpha);
    }
}
