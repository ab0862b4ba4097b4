/*
 * Gives a ViewPager one inflated page per photo URL. Each page loads its image off the main thread
 * and shows the credit at the same index, hidden when empty. The adapter adds and removes its own
 * pages, and each page view serves as its own key.
 */
package com.bribera.tourguide.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bribera.DowntownPittsfield.R;
import com.bribera.tourguide.AppUtils;

import java.util.List;

/**
 * A page per photo: the image at its URL, with its credit (the list at the same index).
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> urls;
    private final List<String> credits;

    public PhotoPagerAdapter(Context context, List<String> urls, List<String> credits) {
        this.context = context;
        this.urls = urls;
        this.credits = credits;
    }

    @Override
    public int getCount() {
        // The count comes from the URL list only, so the credits list must be at least as long, or
        // get fails in instantiateItem.
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check pairs
        // them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_photo, container, false);
        AppUtils.loadImage((ImageView) page.findViewById(R.id.photo_imageView), urls.get(position));
        TextView creditView = (TextView) page.findViewById(R.id.photo_textViewCredit);
        String credit = credits.get(position);
        creditView.setText(credit);
        // A null or empty credit takes no space, instead of leaving an empty line under the photo.
        creditView.setVisibility(credit == null || credit.isEmpty() ? View.GONE : View.VISIBLE);
        // PagerAdapter leaves adding the page to the adapter; without this call the page would
        // never show.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
