/*
 * Checks what the tour screen shows once opened: header and name, photo pager and count, the
 * distance, duration and stop figures with their labels, categories, the places list, the buttons
 * and the description page's HTML. Each case changes a fresh copy of the example JSON and opens it
 * through Tours. The exceptions are the two cases that build TourActivity with no intent; these
 * depend on what an earlier open stored, or on nothing being stored. The HTML comes from what
 * Robolectric records for the description WebView's last loadDataWithBaseURL.
 */
package com.bribera.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TourScreenTest {

    private static String text(View view) {
        // Every view passed here must be a TextView or a subclass of it; any other view throws
        // ClassCastException.
        return ((android.widget.TextView) view).getText().toString();
    }

    private static String html(TourActivity activity) {
        return shadowOf(activity.descriptionWebView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void opensTour() throws Exception {
        TourActivity activity = Tours.open(Tours.example());

        assertEquals("Downtown Pittsfield Walk", text(activity.headerView));
        assertEquals("Downtown Pittsfield Walk", text(activity.nameView));
        assertEquals("By Downtown Pittsfield, Inc.", text(activity.createdByView));
        // The tour's own image comes first, then one large image per place, all as file: URLs,
        // which makes four pages.
        assertEquals(Arrays.asList("file:example/images/tour.png", "file:example/images/park_large.png",
                "file:example/images/museum_large.png", "file:example/images/theatre_large.png"), activity.photoUrls);
        assertEquals("Photo 1 of 4", text(activity.photoCountView));
        assertEquals(View.INVISIBLE, activity.noPhotoView.getVisibility());
        // Each figure and its label are separate views, and the three places give 3 stops.
        assertEquals(Arrays.asList("0.6", "miles long", "45", "minute walk", "3", "stops"), Arrays.asList(
                text(activity.mileCountView), text(activity.mileCountLabelView), text(activity.minuteCountView),
                text(activity.minuteCountLabelView), text(activity.placeCountView), text(activity.placeCountLabelView)));
        assertEquals("Architecture", text(activity.category2View));
        assertEquals(View.VISIBLE, activity.category3View.getVisibility());
        assertEquals(3, activity.placesListView.getAdapter().getCount());
        // The list must come out with a positive pixel height in its layout params.
        assertTrue(activity.placesListView.getLayoutParams().height > 0);
        assertEquals("Start Tour", text(activity.startTourButton));
        assertTrue(activity.playAudioButton.isShown() && activity.playVideoButton.isShown() && activity.shareButton.isShown());
        String html = html(activity);
        assertTrue(html.contains("<b>Pittsfield</b>"));
        assertTrue(html.contains("<a href=\"https://www.example.org/downtown-pittsfield\">"));
        assertTrue(html.contains("<div id=\"bribera-audio-embed\"></div>"));
        assertTrue(html.contains("font-family:TourFont"));
    }

    @Test
    public void reopensLastTourWithoutExtra() throws Exception {
        Tours.open(Tours.example());

        // Built with no intent at all, the screen must fall back to the tour that the previous
        // open stored.
        TourActivity reopened = Robolectric.buildActivity(TourActivity.class).setup().get();

        assertEquals("Downtown Pittsfield Walk", reopened.tour.getName());
        assertEquals("Downtown Pittsfield Walk", text(reopened.nameView));
    }

    @Test
    public void opensAndClosesWithNoTourStored() throws Exception {
        ActivityController<TourActivity> controller = Robolectric.buildActivity(TourActivity.class).setup();
        TourActivity activity = controller.get();
        // With no tour loaded, the audio and video buttons must still take clicks, and the screen
        // must close without throwing.
        activity.playAudioButton.performClick();
        activity.playVideoButton.performClick();
        controller.pause().stop().destroy();

        assertNull(activity.tour);
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void durationOverNinetyMinutesInQuarterHours() throws Exception {
        JsonObject json = Tours.example();
        json.addProperty("durationMinutes", 100);
        TourActivity activity = Tours.open(json);
        // 100 minutes reads 1.5 hours, which is six whole quarter hours: the 10 minutes left over
        // are dropped, not rounded up to 1.75.
        assertEquals("1.5", text(activity.minuteCountView));
        assertEquals("hour walk", text(activity.minuteCountLabelView));

        json.addProperty("durationMinutes", 90);
        activity = Tours.open(json);
        // Exactly 90 is not over the limit, so it stays in minutes.
        assertEquals("90", text(activity.minuteCountView));
        assertEquals("minute walk", text(activity.minuteCountLabelView));
    }

    @Test
    public void drivingTourStatsAndButton() throws Exception {
        JsonObject json = Tours.example();
        json.addProperty("tourType", "DRIVING");
        TourActivity activity = Tours.open(json);

        // A driving tour shows a dash for the duration, an hour label, and See Places on the
        // button.
        assertEquals("-", text(activity.minuteCountView));
        assertEquals("hour drive", text(activity.minuteCountLabelView));
        assertEquals("See Places", text(activity.startTourButton));
    }

    @Test
    public void onePlaceReadsStop() throws Exception {
        JsonObject json = Tours.example();
        JsonArray places = new JsonArray();
        places.add(json.getAsJsonArray("places").get(0));
        json.add("places", places);
        TourActivity activity = Tours.open(json);

        assertEquals("1", text(activity.placeCountView));
        // One place takes the singular label.
        assertEquals("stop", text(activity.placeCountLabelView));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text wraps only when really measured
    public void placeListShowsEveryWrappedRow() throws Exception {
        JsonObject json = Tours.example();
        // Thirty copies of the same words make the first row wrap over several lines, so a list
        // height taken from unwrapped rows would be too short.
        json.getAsJsonArray("places").get(0).getAsJsonObject().addProperty("name", String.join(" ", Collections.nCopies(30, "Park Square")));
        ListView list = Tours.open(json).placesListView;

        // All three rows must be laid out, and the last one must end inside the list.
        assertEquals(2, list.getLastVisiblePosition());
        assertTrue(list.getChildAt(2).getBottom() <= list.getHeight());
    }

    @Test
    public void noPhotosShowsLabel() throws Exception {
        JsonObject json = Tours.example();
        // Removing the tour image and every place's image leaves no photo URL at all.
        json.remove("defaultImage");
        for (int i = 0; i < 3; i++) {
            json.getAsJsonArray("places").get(i).getAsJsonObject().remove("image");
        }
        TourActivity activity = Tours.open(json);

        assertEquals(View.VISIBLE, activity.noPhotoView.getVisibility());
        // With nothing to page, the pager gets no adapter and the label shows instead.
        assertNull(activity.photoPager.getAdapter());
        assertTrue(activity.photoUrls.isEmpty());
    }

    @Test
    public void iframeDescriptionSkipsMarkdown() throws Exception {
        JsonObject json = Tours.example();
        // A description holding an iframe goes into the page as written: the asterisks stay, and
        // the embed placeholders come first in the body.
        json.addProperty("description", "**Watch**<iframe src=\"https://www.example.org/embed\"></iframe>");
        TourActivity activity = Tours.open(json);

        assertTrue(html(activity).contains("<body><div id=\"bribera-audio-embed\"></div><div id=\"bribera-video-container\">"
                + "<div id=\"bribera-video-embed\"></div></div>**Watch**<iframe"));
        // JavaScript must be enabled for such a page.
        assertTrue(activity.descriptionWebView.getSettings().getJavaScriptEnabled());
    }
}
