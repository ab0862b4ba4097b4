/*
 * Reads the tour and three listing flags from the launching intent, and puts the tour's name, not
 * upper-cased, in the header. Each flag is false when its extra is absent. The TOUR extra must be
 * present, or reading the name fails.
 */
package com.bribera.tourguide;

import android.os.Bundle;

import com.bribera.tourguide.models.Tour;

/**
 * The places of a directory, event or driving tour; here it shows the tour's name.
 */
public class DirectoryActivity extends BaseActivity {

    public Tour tour;
    public boolean directory;
    public boolean event;
    public boolean driving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tour = (Tour) getIntent().getSerializableExtra("TOUR");
        directory = getIntent().getBooleanExtra("DIRECTORY", false);
        event = getIntent().getBooleanExtra("EVENT", false);
        driving = getIntent().getBooleanExtra("DRIVING", false);
        setHeaderTitle(tour.getName(), false);
    }
}
