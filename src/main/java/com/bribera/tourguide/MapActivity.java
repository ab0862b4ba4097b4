/*
 * Takes the tour from the TOUR extra, which must be present, and shows its name unchanged in the
 * shared header.
 */
package com.bribera.tourguide;

import android.os.Bundle;

import com.bribera.tourguide.models.Tour;

/**
 * The tour's map screen; here it shows the tour's name.
 */
public class MapActivity extends BaseActivity {

    public Tour tour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tour = (Tour) getIntent().getSerializableExtra("TOUR");
        setHeaderTitle(tour.getName(), false);
    }
}
