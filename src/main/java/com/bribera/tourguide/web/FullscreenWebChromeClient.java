/*
 * Lets a web page's full-screen request take over the screen. onShowCustomView hides the scroll
 * view, adds the page's view to the layout at full size and sets the window full screen;
 * onHideCustomView undoes these steps and then tells the web view. customView is the state shared
 * between the two calls, so only one view is shown at a time.
 */
package com.bribera.tourguide.web;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Shows the page's full-screen view (a video) in the layout in place of the scroll view, with
 * the status bar hidden, until the page leaves full screen.
 */
public class FullscreenWebChromeClient extends WebChromeClient {

    private final Activity activity;
    private final LinearLayout layout;
    private final ScrollView scrollView;
    private View customView;
    private CustomViewCallback customViewCallback;

    public FullscreenWebChromeClient(Activity activity, LinearLayout layout, ScrollView scrollView) {
        this.activity = activity;
        this.layout = layout;
        this.scrollView = scrollView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second request while one view is showing is refused at once by reporting it hidden,
        // and the first view stays.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        scrollView.setVisibility(View.GONE);
        layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onHideCustomView() {
        // Nothing is shown, so there is nothing to undo, and the stored callback is not called a
        // second time.
        if (customView == null) {
            return;
        }
        layout.removeView(customView);
        scrollView.setVisibility(View.VISIBLE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Tells the web view that its full-screen view is gone, so the page can leave full screen.
        customViewCallback.onCustomViewHidden();
        // Cleared last, so a later show request is accepted again.
        customView = null;
    }
}
