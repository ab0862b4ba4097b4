/*
 * Base for the app's screens. Its onCreate builds a single-line, end-ellipsized TextView and
 * installs it as the support action bar's only content, in place of the default title. Subclasses
 * must call super.onCreate before setHeaderTitle or setHeaderAlpha, because both write to that
 * view.
 */
package com.bribera.tourguide;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bribera.DowntownPittsfield.R;

/**
 * The screens' common action bar: its custom view, the header, shows the screen's title.
 */
public class BaseActivity extends AppCompatActivity {

    public TextView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerView = new TextView(this);
        headerView.setTextColor(getColor(R.color.action_bar_text_color));
        headerView.setTextSize(18);
        headerView.setSingleLine();
        headerView.setEllipsize(TextUtils.TruncateAt.END);
        // getSupportActionBar returns null when the theme has no action bar, so these screens need
        // a theme that has one.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(headerView);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    }

    public void setHeaderTitle(String title, boolean allCaps) {
        headerView.setText(title);
        headerView.setAllCaps(allCaps);
    }

    /**
     * @param alpha 0 (transparent) to 255 (opaque)
     */
    public void setHeaderAlpha(int alpha) {
        // Maps the 0–255 range onto the view's 0–1 alpha; 128 gives about 0.5.
        headerView.setAlpha(alpha / 255f);
    }
}
