/*
 * Builds its whole content in code. The header gets the name of the place from the PLACE extra,
 * and a padded TextView with the description as plain text becomes the only content view.
 */
package com.bribera.tourguide;

import android.os.Bundle;
import android.widget.TextView;

import com.bribera.tourguide.models.Place;

/**
 * A place's screen: its name and description.
 */
public class PlaceActivity extends BaseActivity {

    public Place place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        place = (Place) getIntent().getSerializableExtra("PLACE");
        setHeaderTitle(place.getName(), false);
        TextView descriptionView = new TextView(this);
        // These values are raw pixels, not dp, so the padding looks different from one screen
        // density to another.
        descriptionView.setPadding(30, 30, 30, 30);
        descriptionView.setText(place.getDescription());
        setContentView(descriptionView);
    }
}
