/*
 * On click, writes an autoplaying audio element for the tour's audio URL into the description page
 * by script. Nothing happens while the activity has no tour. The static embed method is shared
 * with the video button.
 */
package com.bribera.tourguide;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

/**
 * Puts a player for the tour's audio into the description page's audio div, where
 * TourActivity.stopEmbeddedMedia clears it again.
 */
public class PlayAudioClickListener implements View.OnClickListener {

    private final TourActivity activity;

    public PlayAudioClickListener(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (null == activity.tour) {
            return;
        }
        // htmlEncode escapes quotes, ampersands and angle brackets, so the URL stays inside the
        // src attribute.
        embed(activity.descriptionWebView, "bribera-audio-embed",
                "<audio controls autoplay src=\"" + TextUtils.htmlEncode(activity.tour.getAudioUrl()) + "\"></audio>");
    }

    /**
     * Sets the HTML of the page's element with that id, by script, which is switched on for it.
     */
    static void embed(WebView page, String elementId, String html) {
        page.getSettings().setJavaScriptEnabled(true);
        // Turns the HTML into a single-quoted JavaScript string. Backslashes are doubled first, so
        // the backslashes added later for quotes are not doubled again: it's becomes 'it\'s'.
        String literal = "'" + html.replace("\\", "\\\\").replace("'", "\\'") + "'";
        // The result callback is null, so nothing waits for the script, and this method does not
        // report a page that lacks the element.
        page.evaluateJavascript("document.getElementById('" + elementId + "').innerHTML = " + literal + ";", null);
    }
}
