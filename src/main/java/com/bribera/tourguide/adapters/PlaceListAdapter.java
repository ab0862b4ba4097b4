/*
 * Backs the places list with an ArrayAdapter over the tour's places, reusing recycled rows. Each
 * row shows the stop number and the name, and shows a photo when the place has an image. The photo
 * URL is the media base, the file name, "_large." and the extension.
 */
package com.bribera.tourguide.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribera.DowntownPittsfield.R;
import com.bribera.tourguide.AppUtils;
import com.bribera.tourguide.TourActivity;
import com.bribera.tourguide.models.Place;

import java.util.List;

/**
 * A row per place: its stop number, name and photo.
 */
public class PlaceListAdapter extends ArrayAdapter<Place> {

    private final String mediaBase;

    public PlaceListAdapter(Context context, String mediaBase, List<Place> places, TourActivity activity) {
        super(context, R.layout.item_place, places);
        this.mediaBase = mediaBase;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_place, parent, false);
        Place place = getItem(position);
        ((TextView) row.findViewById(R.id.place_textViewStopNumber)).setText(String.valueOf(place.getStopNumber()));
        ((TextView) row.findViewById(R.id.place_textViewName)).setText(place.getName());
        ImageView photoView = (ImageView) row.findViewById(R.id.place_imageView);
        // A recycled row still holds the previous place's photo and URL tag. Clearing both means a
        // place without an image shows none, and a load still running for the old place is
        // dropped, because loadImage checks the tag.
        photoView.setImageDrawable(null);
        photoView.setTag(null);
        if (place.getImage() != null) {
            // the same large variant that the tour's photo pager shows
            AppUtils.loadImage(photoView, mediaBase + place.getImage().getFilename() + "_large." + place.getImage().getExtension());
        }
        return row;
    }
}
