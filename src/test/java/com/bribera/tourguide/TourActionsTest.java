/*
 * Checks what the tour screen's buttons, menu, places list, photo pager and scroll view do on the
 * example tour opened with a given tour type. Robolectric records intents instead of starting
 * activities, and the tests read those intents back; the directory and place screens are then
 * built from the same intents. The scroll tests read the alpha values that TourActivity sets as
 * its scroll view moves.
 */
package com.bribera.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.bribera.DowntownPittsfield.R;
import com.bribera.tourguide.models.Place;
import com.bribera.tourguide.models.Tour;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TourActionsTest {

    /**
     * Every case differs only in tourType, which is set on a fresh copy of the example JSON before
     * the screen opens.
     */
    private static TourActivity open(String tourType) throws Exception {
        JsonObject json = Tours.example();
        json.addProperty("tourType", tourType);
        return Tours.open(json);
    }

    @Test
    public void startsWalkingTourOnMapByButtonAndMenu() throws Exception {
        TourActivity activity = open("WALKING");

        activity.startTourButton.performClick();
        Intent byButton = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), byButton.getComponent().getClassName());
        assertEquals("Downtown Pittsfield Walk", ((Tour) byButton.getSerializableExtra("TOUR")).getName());

        // getNextStartedActivity has already taken the button's intent off the queue, so this
        // reads the intent the menu item started.
        activity.findViewById(R.id.action_start_tour).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startsDirectoryTourInDirectory() throws Exception {
        TourActivity activity = open("DIRECTORY");

        activity.startTourButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DirectoryActivity.class.getName(), intent.getComponent().getClassName());
        // A directory tour opens the directory screen with the DIRECTORY flag set, not the map.
        assertTrue(intent.getBooleanExtra("DIRECTORY", false));
        DirectoryActivity directory = Robolectric.buildActivity(DirectoryActivity.class, intent).setup().get();
        assertEquals("Downtown Pittsfield Walk", directory.headerView.getText().toString());
    }

    @Test
    public void drivingTourHidesStartMenuItem() throws Exception {
        // A driving tour offers no start item, so no view with that id exists.
        assertNull(open("DRIVING").findViewById(R.id.action_start_tour));
    }

    @Test
    public void opensTappedPlace() throws Exception {
        TourActivity activity = open("WALKING");

        // Position 1 is the second place of the example, and it travels to the place screen as the
        // PLACE extra.
        activity.placesListView.performItemClick(activity.placesListView.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Berkshire Museum", ((Place) intent.getSerializableExtra("PLACE")).getName());
        PlaceActivity place = Robolectric.buildActivity(PlaceActivity.class, intent).setup().get();
        assertEquals("Berkshire Museum", place.headerView.getText().toString());
    }

    @Test
    public void photoCountFollowsPage() throws Exception {
        TourActivity activity = open("WALKING");

        activity.photoPager.setCurrentItem(2);
        // Pages count from 0 but show from 1, so page 2 reads 3 of 4.
        assertEquals("Photo 3 of 4", activity.photoCountView.getText().toString());
    }

    @Test
    public void sharesNameUrlAndHashtag() throws Exception {
        TourActivity activity = open("WALKING");

        activity.shareButton.performClick();
        // Sharing goes through a chooser. Its inner ACTION_SEND intent carries the tour name as
        // the subject, and the name, link and hashtag as the text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Downtown Pittsfield Walk", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Downtown Pittsfield Walk https://www.example.org/tours/downtown-pittsfield #DowntownPittsfield",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void scrollFadesInActionBarAndHeader() throws Exception {
        TourActivity activity = open("WALKING");
        Drawable background = activity.actionBarBackground;
        int photoHeight = activity.photoPager.getHeight();
        assertEquals(0, background.getAlpha());
        assertEquals(0f, activity.headerView.getAlpha(), 0);

        activity.scrollView.scrollTo(0, photoHeight / 2);
        // Half the photo height gives 127 of 255: 255 × ½ is 127.5, cut down to a whole step.
        assertEquals(127 / 255f, activity.headerView.getAlpha(), 1e-6);
        // a colour drawable keeps its alpha scaled by its colour's, to within one step
        assertEquals(127, background.getAlpha(), 1);

        activity.scrollView.scrollTo(0, photoHeight + 50);
        // Past the photo the fade is capped, so scrolling 50 pixels beyond it still gives 255 and
        // 1.
        assertEquals(255, background.getAlpha());
        assertEquals(1f, activity.headerView.getAlpha(), 0);
    }

    @Test
    public void headerTapScrollsToTop() throws Exception {
        TourActivity activity = open("WALKING");
        // Scrolling down 200 first gives the tap a position to return from.
        activity.scrollView.scrollTo(0, 200);

        activity.headerView.performClick();
        assertEquals(0, activity.scrollView.getScrollY());
    }
}
