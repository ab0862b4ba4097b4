/*
 * Builds plain text from the activity's current tour and opens the system chooser, titled with the
 * tour's name. The text is the name, then the canonical URL when it is non-empty, then the hashtag
 * when enabled and non-empty, each after a space. The name alone is the subject.
 */
package com.bribera.tourguide;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bribera.tourguide.models.Tour;

/**
 * Shares the tour: its name, its canonical URL and, when enabled, its hashtag.
 */
public class ShareClickListener implements View.OnClickListener {

    private final Context context;
    private final TourActivity activity;

    public ShareClickListener(Context context, TourActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Tour tour = activity.tour;
        String text = tour.getName();
        if (tour.getCanonicalUrl() != null && !tour.getCanonicalUrl().isEmpty()) {
            text += " " + tour.getCanonicalUrl();
        }
        // The hashtag is only checked for emptiness, so it must not be null when enabled. With
        // name "Main Street", no URL and hashtag "#main", the text is "Main Street #main".
        if (tour.getHashtagEnabled() && !tour.getHashtag().isEmpty()) {
            text += " " + tour.getHashtag();
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, tour.getName());
        send.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, tour.getName()));
    }
}
