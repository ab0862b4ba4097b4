/*
 * Starts an ACTION_VIEW intent from the stored context for each link the description page would
 * load. Returning true stops the web view from navigating to the link itself.
 */
package com.bribera.tourguide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A link tapped in the description opens outside the app, and the description stays.
 */
public class DescriptionWebViewClient extends WebViewClient {

    private final Context context;

    public DescriptionWebViewClient(Context context, TourActivity activity) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
