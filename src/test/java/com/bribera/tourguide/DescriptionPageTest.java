/*
 * Checks the tour screen's description page under Robolectric. The audio and video buttons write
 * players into the page by script, and the chrome client's full screen swaps the scroll view out
 * and back. Description links open outside the app, while comment links return a result that
 * reloads the comments only when OK. Up clears both players and finishes the screen. Each test
 * reads the outcome from shadows, such as the last evaluated script and the started intents.
 */
package com.bribera.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;

import com.bribera.DowntownPittsfield.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DescriptionPageTest {

    @Test
    public void playsAudioAndVideoInPageAndShowsFullScreen() throws Exception {
        TourActivity activity = Tours.open(Tours.example());

        // performClick runs PlayAudioClickListener, so the last script is its embed call, with the
        // URL escaped into the src attribute.
        activity.playAudioButton.performClick();
        String script = shadowOf(activity.descriptionWebView).getLastEvaluatedJavascript();
        assertTrue(script.startsWith("document.getElementById('bribera-audio-embed').innerHTML = '<audio"));
        assertTrue(script.contains("src=\"https://www.example.org/media/downtown-pittsfield.mp3\""));
        // embed switches scripting on as it runs, so it must be on afterwards.
        assertTrue(activity.descriptionWebView.getSettings().getJavaScriptEnabled());

        activity.playVideoButton.performClick();
        script = shadowOf(activity.descriptionWebView).getLastEvaluatedJavascript();
        assertTrue(script.startsWith("document.getElementById('bribera-video-embed').innerHTML = '<video"));
        assertTrue(script.contains("src=\"https://www.example.org/media/downtown-pittsfield.mp4\""));

        // Gets the chrome client the activity installed and drives it by hand, since no real video
        // enters full screen here.
        WebChromeClient chrome = shadowOf(activity.descriptionWebView).getWebChromeClient();
        LinearLayout layout = (LinearLayout) activity.findViewById(R.id.tour_linearLayout);
        View video = new View(activity);
        // A one-element array, so the anonymous callback can set the flag; it must be true once
        // the view is hidden.
        final boolean[] hidden = {false};
        chrome.onShowCustomView(video, new WebChromeClient.CustomViewCallback() {
            @Override
            public void onCustomViewHidden() {
                hidden[0] = true;
            }
        });
        // The full-screen view is added after the layout's one existing child, so it sits at index
        // 1 while the scroll view is gone.
        assertSame(video, layout.getChildAt(1));
        assertEquals(View.GONE, activity.scrollView.getVisibility());

        chrome.onHideCustomView();
        assertEquals(1, layout.getChildCount());
        assertEquals(View.VISIBLE, activity.scrollView.getVisibility());
        assertTrue(hidden[0]);
    }

    @Test
    public void linksOpenOutsideAndCommentsReloadOnResult() throws Exception {
        TourActivity activity = Tours.open(Tours.example());
        ShadowActivity shadow = shadowOf(activity);

        // Returning true means the web view won't load the link itself; the intent started in its
        // place is read next.
        assertTrue(shadowOf(activity.descriptionWebView).getWebViewClient()
                .shouldOverrideUrlLoading(activity.descriptionWebView, "https://www.example.org/downtown-pittsfield"));
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.org/downtown-pittsfield", view.getDataString());

        shadowOf(activity.commentsWebView).getWebViewClient()
                .shouldOverrideUrlLoading(activity.commentsWebView, "https://www.example.org/comments/new");
        // The comments client starts its activity for a result, which the shadow records along
        // with the request code.
        ShadowActivity.IntentForResult comment = shadow.getNextStartedActivityForResult();
        assertEquals(1, comment.requestCode);
        assertEquals("https://www.example.org/comments/new", comment.intent.getDataString());

        // A cancelled result must not reload the comments: the count stays 0 until an OK result
        // comes, and then it is 1.
        shadow.receiveResult(comment.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, shadowOf(activity.commentsWebView).getReloadInvocations());
        shadow.receiveResult(comment.intent, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(activity.commentsWebView).getReloadInvocations());
    }

    @Test
    public void upStopsEmbeddedMediaAndCloses() throws Exception {
        TourActivity activity = Tours.open(Tours.example());
        activity.playVideoButton.performClick();

        // android.R.id.home is the Up button's id, and handling it must return true.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        // The last evaluated script must contain both clearings, so one script empties both the
        // audio and the video elements.
        String script = shadowOf(activity.descriptionWebView).getLastEvaluatedJavascript();
        assertTrue(script.contains("document.getElementById('bribera-audio-embed').innerHTML = '';"));
        assertTrue(script.contains("document.getElementById('bribera-video-embed').innerHTML = '';"));
        // Up also finishes the screen after stopping the media.
        assertTrue(activity.isFinishing());
    }
}
