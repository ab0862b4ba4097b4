/*
 * Like the audio button, writes an autoplaying video element for the tour's video URL into the
 * page through PlayAudioClickListener.embed, and does nothing without a tour. playsinline asks the
 * page to play the video in place.
 */
package com.bribera.tourguide;

import android.text.TextUtils;
import android.view.View;

/**
 * Puts a player for the tour's video into the description page's video div, where
 * TourActivity.stopEmbeddedMedia clears it again. Its full screen is shown by
 * FullscreenWebChromeClient.
 */
public class PlayVideoClickListener implements View.OnClickListener {

    private final TourActivity activity;

    public PlayVideoClickListener(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (null == activity.tour) {
            return;
        }
        PlayAudioClickListener.embed(activity.descriptionWebView, "bribera-video-embed",
                "<video controls autoplay playsinline src=\"" + TextUtils.htmlEncode(activity.tour.getVideoUrl()) + "\"></video>");
    }
}
