/*
 * Sends every URL the comments page would load to whatever handles ACTION_VIEW for it. Returning
 * true keeps the comments view on its current page.
 */
package com.bribera.tourguide;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A link tapped in the comments opens for result 1: TourActivity.onActivityResult reloads the
 * comments when it comes back OK.
 */
public class CommentsWebViewClient extends WebViewClient {

    private final TourActivity activity;

    public CommentsWebViewClient(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 1);
        return true;
    }
}
