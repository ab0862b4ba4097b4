/*
 * When the view it is set on is clicked, scrolls the tour screen's scroll view straight to its
 * top-left corner, with no animation.
 */
package com.bribera.tourguide;

import android.view.View;

/**
 * A tap on the header takes the page back to its top.
 */
public class HeaderClickListener implements View.OnClickListener {

    private final TourActivity activity;

    public HeaderClickListener(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.scrollView.scrollTo(0, 0);
    }
}
