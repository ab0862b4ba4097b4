/*
 * For a tapped row, takes the item the list's adapter holds at that position and starts
 * PlaceActivity with it as the PLACE extra. The adapter must hold Place items, or the cast fails.
 */
package com.bribera.tourguide;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bribera.tourguide.models.Place;

/**
 * A tapped row of the places list opens that place's screen.
 */
public class PlaceItemClickListener implements AdapterView.OnItemClickListener {

    private final TourActivity activity;

    public PlaceItemClickListener(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, PlaceActivity.class);
        intent.putExtra("PLACE", (Place) parent.getItemAtPosition(position));
        activity.startActivity(intent);
    }
}
