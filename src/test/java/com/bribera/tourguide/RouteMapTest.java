/*
 * Checks the map on the tour screen by reading back what TourActivity left in its line and symbol
 * managers, its map style and its MapboxMap. The map classes here draw nothing but keep every
 * annotation, image and camera, so these objects hold the map's whole result. Each case opens the
 * example tour, or a copy of its JSON changed for that case, through Tours; one case takes the
 * activity through its lifecycle with the map in place.
 */
package com.bribera.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.bribera.tourguide.models.Tour;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RouteMapTest {

    @Test
    public void drawsRouteSegmentsMarkersAndCamera() throws Exception {
        TourActivity activity = Tours.open(Tours.example());

        // the whole route, then one segment per place, from the coordinate of the place before it
        assertEquals(4, activity.lineManager.getAnnotations().size());
        // Point counts for each line in creation order: the whole route of 5 coordinates comes
        // first, then the three place segments with 2, 4 and 4 points.
        int[] points = {5, 2, 4, 4};
        for (int i = 0; i < 4; i++) {
            assertEquals(points[i], activity.lineManager.getAnnotations().valueAt(i).getLatLngs().size());
        }
        // valueAt(3) is the fourth line created, so it is the segment of the third place.
        Line theatre = activity.lineManager.getAnnotations().valueAt(3);
        assertEquals(42.44795, theatre.getLatLngs().get(0).getLatitude(), 0);

        assertEquals(3, activity.symbolManager.getAnnotations().size());
        for (int i = 0; i < 3; i++) {
            Symbol marker = activity.symbolManager.getAnnotations().valueAt(i);
            // Each marker's icon is named by its 1-based place number, and an image of that name
            // must have been added to the style.
            assertEquals(String.valueOf(i + 1), marker.getIconImage());
            assertNotNull(activity.mapStyle.getImage(marker.getIconImage()));
            assertEquals(activity.tour.getPlaces().get(i).getLatitude(), marker.getLatLng().getLatitude(), 0);
        }

        // centred on the route, fitted to the 200dp map and zoomed out by half a level
        CameraPosition camera = activity.mapboxMap.getCameraPosition();
        // This is the centre of the bounds: north 42.44972 and south 42.44555 average to
        // 42.447635, and the two longitudes average to -73.254025.
        assertEquals((42.44972 + 42.44555) / 2, camera.target.getLatitude(), 1e-9);
        assertEquals((-73.25389 - 73.25416) / 2, camera.target.getLongitude(), 1e-9);
        // Latitude decides the fit. The 0.00417-degree span in 200dp gives about 14.6 before any
        // padding, and about 14.1 after the half level out, while the narrow longitude span alone
        // would allow nearly 20.
        assertTrue(camera.zoom > 13 && camera.zoom < 15);
        assertTrue(activity.cameraFitted);
    }

    @Test
    public void mapFollowsActivityLifecycle() throws Exception {
        ActivityController<TourActivity> controller = Tours.start(new Gson().fromJson(Tours.example(), Tour.class));
        // onLowMemory is called by hand because the controller has no step for it.
        controller.get().onLowMemory();
        controller.pause().saveInstanceState(new Bundle()).stop().restart().start().resume().pause().stop().destroy();

        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void coordinatesMatchWithinTolerance() {
        assertTrue(AppUtils.coordinatesMatch(42.44972, "42.44972"));
        // A difference of 0.000009 still matches but 0.00002 does not, so the tolerance lies
        // between the two, and a flipped sign does not match.
        assertTrue(AppUtils.coordinatesMatch(42.44972, "42.449729"));
        assertFalse(AppUtils.coordinatesMatch(42.44972, "42.44974"));
        assertFalse(AppUtils.coordinatesMatch(-73.25389, "73.25389"));
    }

    @Test
    public void malformedCoordinateLeftOutOfRouteWhileMarkersAreMade() throws Exception {
        JsonObject json = Tours.example();
        // The second pair's longitude is x, so only four of the five pairs can form the route
        // line.
        json.addProperty("coords", "42.44972,-73.25389|42.44890,x|42.44795,-73.25394|42.44680,-73.25405|42.44555,-73.25416");
        TourActivity activity = Tours.open(json);

        assertEquals(4, activity.lineManager.getAnnotations().valueAt(0).getLatLngs().size());
        assertEquals(3, activity.symbolManager.getAnnotations().size());
        // the camera is then fitted to the places
        assertEquals((42.44972 + 42.44555) / 2, activity.mapboxMap.getCameraPosition().target.getLatitude(), 1e-9);
    }

    @Test
    public void freeRoamTourOfOnePlaceCentresOnIt() throws Exception {
        JsonObject json = Tours.example();
        json.addProperty("tourType", "FREE_ROAM");
        JsonArray places = new JsonArray();
        places.add(json.getAsJsonArray("places").get(1));
        json.add("places", places);
        TourActivity activity = Tours.open(json);

        // With one place there is no span to fit, yet the camera target must land exactly on that
        // place's latitude.
        assertEquals(1, activity.symbolManager.getAnnotations().size());
        assertEquals(42.44795, activity.mapboxMap.getCameraPosition().target.getLatitude(), 0);
    }
}
