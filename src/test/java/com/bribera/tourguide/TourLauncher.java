/*
 * Runs as a JUnit test only so that Robolectric drives the tour screen for a person to read its
 * output. It asserts nothing, so it passes whenever the screen opens.
 */
package com.bribera.tourguide;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribera.tourguide.models.Tour;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.io.Reader;

/**
 * Starts the tour screen on the tour JSON in -Dtour (the example if not given) and prints what it
 * shows: the texts of the visible views, top to bottom, then the description page's HTML.
 * Not named like a test, so that `mvn test` leaves it out: `mvn -q test -Dtest=TourLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
public class TourLauncher {

    @Test
    public void start() throws Exception {
        Tour tour;
        // The path, like its default, is resolved from the working directory.
        try (Reader in = new FileReader(System.getProperty("tour", "example/tour.json"))) {
            tour = new Gson().fromJson(in, Tour.class);
        }
        TourActivity activity = Tours.start(tour).get();
        print(activity.getWindow().getDecorView());
        System.out.println(shadowOf(activity.descriptionWebView).getLastLoadDataWithBaseURL().data);
    }

    /**
     * Walks the views depth first in child order. A view that isn't shown ends its whole subtree,
     * and empty texts are left out.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
