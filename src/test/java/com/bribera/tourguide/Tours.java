/*
 * Gives every test the same way in. JSON from example() is changed in place, open() converts it to
 * a Tour with Gson, and start() sends that Tour in an intent to a TourActivity taken through
 * setup.
 */
package com.bribera.tourguide;

import android.content.Intent;

import com.bribera.tourguide.models.Tour;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/** The example tour's JSON, to change for a case, and the tour screen opened on it. */
final class Tours {

    static JsonObject example() throws IOException {
        // The file is read afresh on each call, so changes one test makes to the returned object
        // never reach another; the path is relative to the working directory.
        try (Reader in = new FileReader("example/tour.json")) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    static TourActivity open(JsonObject json) {
        return start(new Gson().fromJson(json, Tour.class)).get();
    }

    /** The tour screen started with the tour in the extra TOUR, as Android starts it. */
    static ActivityController<TourActivity> start(Tour tour) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TourActivity.class).putExtra("TOUR", tour);
        // setup() takes the activity through create, start, post-create and resume, and makes it
        // visible.
        return Robolectric.buildActivity(TourActivity.class, intent).setup();
    }
}
