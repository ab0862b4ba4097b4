/*
 * Shows the detail screen for one tour and draws a route overview map that cannot be panned or
 * zoomed. The tour comes from the launching intent's "TOUR" extra, which is passed to
 * AppUtils.saveTour; when that extra is absent, the tour comes from AppUtils.loadTour instead.
 * onCreate sets the tour first, then calls initViews to bind the views and request the map, then
 * renderTour to fill the views from the tour. The map callback, onMapReady, can fire inside
 * initViews; its style callback draws the full route, per-place segments through drawPlaceRoutes,
 * and numbered markers. The tour, the view fields, mapboxMap and the two annotation managers are
 * shared by these methods, and drawPlaceRoutes relies on lineManager, which the style callback
 * creates just before calling it.
 */
package com.bribera.tourguide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.bribera.DowntownPittsfield.R;
import com.bribera.tourguide.adapters.PhotoPagerAdapter;
import com.bribera.tourguide.adapters.PlaceListAdapter;
import com.bribera.tourguide.config.AppTheme;
import com.bribera.tourguide.models.Place;
import com.bribera.tourguide.models.Tour;
import com.bribera.tourguide.util.FormattedDistance;
import com.bribera.tourguide.web.FullscreenWebChromeClient;

import im.delight.android.webview.AdvancedWebView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * This activity shows a list of places in
 * the selected tour, as well as a description
 * of the tour.
 */
public class TourActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Assigned in onCreate before initViews runs, so every later step sees it; renderTour and the
     * map style callback both return early when it is null.
     */
    public Tour tour;

    public ScrollView scrollView;
    public MapView routeOverviewMapView;
    public TextView createdByView;
    public AdvancedWebView descriptionWebView;
    public WebView commentsWebView;
    public TextView nameView;
    public Button startTourButton;
    public Button shareButton;
    public Button playAudioButton;
    public Button playVideoButton;

    public ViewPager photoPager;
    /**
     * Refers to the same list handed to the photo pager in renderTour: the tour's default image
     * first, then each distinct place image in place order.
     */
    public LinkedList<String> photoUrls;
    public TextView noPhotoView;
    public TextView photoCountView;

    public TextView mileCountView;
    public TextView minuteCountView;
    public TextView placeCountView;

    public TextView mileCountLabelView;
    public TextView minuteCountLabelView;
    public TextView placeCountLabelView;

    public TextView category1View;
    public TextView category2View;
    public TextView category3View;

    public ListView placesListView;

    public View gradientTopView;
    public TextView routeOverviewLabel;
    public TextView whatYoullSeeLabel;
    public TextView tapPlaceLabel;

    public ActionBar supportActionBar;
    /**
     * Only created in translucent mode, where both it and the header start at alpha 0 inside
     * onCreate.
     */
    public Drawable actionBarBackground;
    public int mapPaddingStart;
    public int mapPaddingEnd;

    /**
     * Null until onMapReady runs; fitCameraToPoints and the style callback move the camera through
     * it.
     */
    public MapboxMap mapboxMap;
    /**
     * Marker images are registered on this style by name, and each symbol refers to its image by
     * that name.
     */
    public Style mapStyle;
    /**
     * Created in the style callback; each place keeps the symbol created for it as its marker.
     */
    public SymbolManager symbolManager;
    /**
     * Must exist before drawPlaceRoutes runs, because each per-place segment is created through
     * it.
     */
    public LineManager lineManager;
    /**
     * Set to true by fitCameraToPoints. After drawing the markers, the style callback refits to
     * them only while this is false or when the tour is free-roam.
     */
    public boolean cameraFitted = false;

    /**
     * The order matters here. Mapbox is initialised with the API key before setContentView
     * inflates the layout that holds the MapView. The enter transition waits until initViews
     * releases it, and listeners are attached only after initViews has bound the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize mapbox
        Mapbox.getInstance(this, getResources().getString(R.string.mapbox_api_key));

        setContentView(R.layout.activity_tour);

        // theme toolbar UI
        Drawable upArrow = getDrawable(R.drawable.abc_ic_ab_back_material);
        // SRC_ATOP keeps the arrow's shape and replaces its pixels with the action bar text
        // colour.
        upArrow.setColorFilter(getResources().getColor(R.color.action_bar_text_color), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // initViews calls supportStartPostponedEnterTransition at its end, so the transition
        // starts once the views are bound and the map is requested.
        supportPostponeEnterTransition();

        try {
            // grab tour data from the intent
            if(getIntent().getSerializableExtra("TOUR") != null) {
                // An intent tour wins over the stored one and is saved, so a later launch without
                // the extra can read it back through the else branch.
                tour = (Tour) getIntent().getSerializableExtra("TOUR");
                AppUtils.saveTour(this, tour);
            } else {
                // fall back to the stored tour
                tour = AppUtils.loadTour(this);
            }

            // initialize view components
            initViews(savedInstanceState);

            // load view contents
            renderTour();

        } catch (Exception ex) {
            // A failure while reading the tour, binding views or rendering is only logged, and the
            // listener setup below still runs.
            Log.d("TourActivity", "Unable to get tour: " + ex.getMessage());
        }

        // setup the start tour button
        startTourButton.setOnClickListener(new StartTourClickListener(this));

        // List view onclick (open place detail)
        placesListView.setOnItemClickListener(new PlaceItemClickListener(this));

        // Set page change listener
        PhotoPageChangeListener pageChangeListener = new PhotoPageChangeListener(this);
        // Each listener attached here is handed this activity.
        photoPager.addOnPageChangeListener(pageChangeListener);

        // scroll listener for the translucent effects (if enabled)
        if(AppTheme.USE_TRANSLUCENT_SCROLL_EFFECTS) {
            // Registered only in translucent mode, which is the same condition under which the
            // transparent action bar is set up at the end of this method.
            scrollView.setOnScrollChangeListener(new ScrollEffectListener(this));
        }


        // CONTINUED SETTING UP TOOLBAR
        ActionBar actionBar = getSupportActionBar();

        // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, so the
        // next call turns the up arrow back on.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayHomeAsUpEnabled( true );

        // Sets the place or tour name for the header
        if(null != tour) {

            // The show_titles boolean resource decides whether the tour name appears in the
            // header.
            boolean showTitles = getResources().getBoolean(R.bool.show_titles);
            if(showTitles) {
                setHeaderTitle(tour.getName(), false);
            }

            // headerView comes from BaseActivity; if attaching its listener fails, the error is
            // logged and the screen still opens.
            try {
                // Set the listener to the header (if applicable)
                headerView.setOnClickListener(new HeaderClickListener(this));
            } catch(Exception e) {
                Log.e("TourActivity", e.getMessage());
            }
        }
        supportActionBar = getSupportActionBar();

        // Apply translucent ActionBar background on scroll
        if(AppTheme.USE_TRANSLUCENT_SCROLL_EFFECTS) {
            // In translucent mode the bar starts fully see-through: it has no background, the
            // status bar is transparent, the header alpha is 0, and the replacement background
            // drawable is also set to alpha 0.
            actionBar.setBackgroundDrawable(null);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            setHeaderAlpha(0);
            actionBarBackground = getResources().getDrawable(R.drawable.action_bar_background);
            actionBarBackground.setAlpha(0);
            supportActionBar.setBackgroundDrawable(actionBarBackground);
        }
    }

    /**
     * Initialize UI component views
     * @param savedInstanceState
     */
    public void initViews(Bundle savedInstanceState) {

        // Every view field is bound here, and renderTour writes into them, so this method must run
        // first.
        scrollView = (ScrollView) findViewById(R.id.tour_scrollView);
        gradientTopView = findViewById(R.id.tour_viewGradientTop);
        photoPager = (ViewPager) findViewById(R.id.tour_viewPager);
        nameView = (TextView) findViewById(R.id.textViewTourName);
        createdByView = (TextView) findViewById(R.id.tour_textViewCreatedBy);
        shareButton = (Button) findViewById(R.id.tour_buttonShare);
        startTourButton = (Button) findViewById(R.id.buttonStartTour);
        playAudioButton = (Button) findViewById(R.id.tour_buttonPlayAudio);
        playVideoButton = (Button) findViewById(R.id.tour_buttonPlayVideo);
        mileCountView = (TextView) findViewById(R.id.tour_textViewMileCount);
        mileCountLabelView = (TextView) findViewById(R.id.tour_textViewMileCountLabel);
        minuteCountView = (TextView) findViewById(R.id.tour_textViewMinuteCount);
        minuteCountLabelView = (TextView) findViewById(R.id.tour_textViewMinuteCountLabel);
        placeCountView = (TextView) findViewById(R.id.tour_textViewPlaceCount);
        placeCountLabelView = (TextView) findViewById(R.id.tour_textViewPlaceCountLabel);
        category1View = (TextView) findViewById(R.id.tour_textViewCategory1);
        category2View = (TextView) findViewById(R.id.tour_textViewCategory2);
        category3View = (TextView) findViewById(R.id.tour_textViewCategory3);
        placesListView = (ListView) findViewById(R.id.tour_listViewPlaces);
        noPhotoView = (TextView) findViewById(R.id.tour_textViewNoPhoto);
        photoCountView = (TextView) findViewById(R.id.tour_photoCount);
        // These styles set sizes that the setTextSize calls in the typeface blocks below then
        // override, but only when those blocks complete.
        mileCountView.setTextAppearance(this, R.style.status_bar_large_text);
        minuteCountView.setTextAppearance(this, R.style.status_bar_xlarge_text);
        placeCountView.setTextAppearance(this, R.style.status_bar_large_text);
        mileCountLabelView.setTextAppearance(this, R.style.status_bar_small_text);
        minuteCountLabelView.setTextAppearance(this, R.style.status_bar_small_text);
        placeCountLabelView.setTextAppearance(this, R.style.status_bar_small_text);
        routeOverviewLabel = (TextView) findViewById(R.id.tour_textViewRouteOverview);
        whatYoullSeeLabel = (TextView) findViewById(R.id.tour_textViewWhatYoullSee);
        tapPlaceLabel = (TextView) findViewById(R.id.tour_textViewTapPlace);

        // force photo view height and width to match
        RelativeLayout.LayoutParams photoParams = ( RelativeLayout.LayoutParams) photoPager.getLayoutParams();
        if(null != photoParams) {
            // The pager becomes square, sized to the screen width; for example, a width of 1080
            // gives 1080 by 1080. The step is skipped when the pager has no layout params.
            photoParams.width = photoParams.height = AppController.getInstance().getScreenWidth();
        }

        // offset the first category when translucent effects are on
        if(AppTheme.USE_TRANSLUCENT_SCROLL_EFFECTS) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) category1View.getLayoutParams();
            // Adds a top margin of 85dp, converted by AppUtils.dpToPx and rounded to whole pixels,
            // to the first category, and only in translucent mode.
            relativeParams.setMargins(0, Math.round(AppUtils.dpToPx(85.0f, this)), 0, 0);
            category1View.setLayoutParams(relativeParams);
        }

        // Returns true only for ACTION_SCROLL. Every other action returns false, so the list's own
        // touch handling, including item clicks, still runs.
        placesListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Consume only scroll events
                return event.getAction() == MotionEvent.ACTION_SCROLL;
            }
        });

        // theme backgrounds
        category1View.setBackgroundResource(R.color.whitelabel_background_transparent);
        // The three category labels share the transparent background, and the photo pager gets the
        // dark one.
        category2View.setBackgroundResource(R.color.whitelabel_background_transparent);
        category3View.setBackgroundResource(R.color.whitelabel_background_transparent);
        photoPager.setBackgroundResource(R.color.whitelabel_dark_background);

        // apply configured typefaces
        try {
            // Each font asset (bold, normal, label) has its own try block, so a missing asset only
            // leaves its own group of views unstyled. Failures in the bold and label groups are
            // ignored silently, and only the normal group logs.
            Typeface typeface = Typeface.createFromAsset(getAssets(), AppTheme.FONT_BOLD);
            nameView.setTypeface(typeface, Typeface.NORMAL);
            nameView.setTextSize(getResources().getInteger(R.integer.tour_name_font_size));
            whatYoullSeeLabel.setTypeface(typeface, Typeface.NORMAL);
            whatYoullSeeLabel.setTextSize(getResources().getInteger(R.integer.tour_subtitle_font_size));
            routeOverviewLabel.setTypeface(typeface, Typeface.NORMAL);
            routeOverviewLabel.setTextSize(getResources().getInteger(R.integer.tour_subtitle_font_size));
            category1View.setTypeface(typeface, Typeface.NORMAL);
            category1View.setTextSize(getResources().getInteger(R.integer.tour_category_font_size));
            category2View.setTypeface(typeface, Typeface.NORMAL);
            category2View.setTextSize(getResources().getInteger(R.integer.tour_category_font_size));
            category3View.setTypeface(typeface, Typeface.NORMAL);
            category3View.setTextSize(getResources().getInteger(R.integer.tour_category_font_size));
            noPhotoView.setTypeface(typeface, Typeface.NORMAL);
            noPhotoView.setTextSize(getResources().getInteger(R.integer.no_photo_font_size));
            mileCountView.setTypeface(typeface, Typeface.NORMAL);
            mileCountView.setTextSize(getResources().getInteger(R.integer.stat_bar_count_font_size));
            minuteCountView.setTypeface(typeface, Typeface.NORMAL);
            // setTextSize takes scaled pixels, so the minute count is drawn 4 sp larger than the
            // mile and place counts.
            minuteCountView.setTextSize(getResources().getInteger(R.integer.stat_bar_count_font_size) + 4);
            placeCountView.setTypeface(typeface, Typeface.NORMAL);
            placeCountView.setTextSize(getResources().getInteger(R.integer.stat_bar_count_font_size));
        } catch(Exception ex) {
        }
        try {
            Typeface typeface = Typeface.createFromAsset(getAssets(), AppTheme.FONT_NORMAL);
            startTourButton.setTypeface(typeface, Typeface.NORMAL);
            startTourButton.setTextSize(AppTheme.FONT_SIZE_SMALL);
            playVideoButton.setTypeface(typeface, Typeface.NORMAL);
            playVideoButton.setTextSize(AppTheme.FONT_SIZE_SMALL);
            playAudioButton.setTypeface(typeface, Typeface.NORMAL);
            playAudioButton.setTextSize(AppTheme.FONT_SIZE_SMALL);
        } catch(Exception ex) {
            Log.e("TourActivity", ex.getMessage());
        }
        try {
            Typeface typeface = Typeface.createFromAsset(getAssets(), AppTheme.FONT_LABEL);
            photoCountView.setTypeface(typeface, Typeface.NORMAL);
            // Fixed at 10 sp instead of reading a size resource, and likewise for tapPlaceLabel
            // below.
            photoCountView.setTextSize(10.0f);
            mileCountLabelView.setTypeface(typeface, Typeface.NORMAL);
            mileCountLabelView.setTextSize(getResources().getInteger(R.integer.stat_bar_label_font_size));
            minuteCountLabelView.setTypeface(typeface, Typeface.NORMAL);
            minuteCountLabelView.setTextSize(getResources().getInteger(R.integer.stat_bar_label_font_size));
            placeCountLabelView.setTypeface(typeface, Typeface.NORMAL);
            placeCountLabelView.setTextSize(getResources().getInteger(R.integer.stat_bar_label_font_size));
            createdByView.setTypeface(typeface, Typeface.NORMAL);
            createdByView.setTextSize(getResources().getInteger(R.integer.tour_created_by_font_size));
            tapPlaceLabel.setTypeface(typeface, Typeface.NORMAL);
            tapPlaceLabel.setTextSize(10.0f);
        } catch(Exception ex) {
        }

        // Update start-tour button text based on tour type
        if (null != tour && (tour.getTourType() == Tour.TourType.DRIVING ||
            tour.getTourType() == Tour.TourType.EVENT || tour.getTourType() == Tour.TourType.DIRECTORY)) {
            // tour is already set at this point. Driving, event and directory tours get "See
            // Places", the same types that startTour routes differently and that the menu hides
            // its start item for.
            startTourButton.setText("See Places");
        } else {
            startTourButton.setText(AppTheme.BUTTON_START_TOUR_TEXT);
        }

        // configure the tour route overview mapboxMap
        routeOverviewMapView = (MapView) findViewById(R.id.tour_routeOverviewMapView);
        // The MapView must receive onCreate with the saved state before any other call; the
        // lifecycle overrides further down forward the rest of its events.
        routeOverviewMapView.onCreate(savedInstanceState);

        // use the map right away if it is ready, otherwise wait for it
        // onMapReady can therefore run here, during initViews, before renderTour has run.
        // Otherwise it runs later, when the map becomes ready.
        routeOverviewMapView.getMapAsync(this);

        // configure play audio button
        playAudioButton.setOnClickListener(new PlayAudioClickListener(this));

        // configure play video button
        playVideoButton.setOnClickListener(new PlayVideoClickListener(this));

        // tour description
        descriptionWebView = (AdvancedWebView) this.findViewById(R.id.webViewTourDescription);

        // tour comments/questions
        commentsWebView = (WebView) this.findViewById(R.id.tour_webViewComments);

        // set the web clients
        descriptionWebView.setWebViewClient(new DescriptionWebViewClient(this, this));

        // The chrome client is given this layout and the scroll view bound above.
        LinearLayout fullscreenLayout = (LinearLayout) findViewById(R.id.tour_linearLayout);
        descriptionWebView.setWebChromeClient(new FullscreenWebChromeClient(this, fullscreenLayout, scrollView));

        // Webclient to detect when URLs in the webview are clicked
        commentsWebView.setWebViewClient(new CommentsWebViewClient(this));

        // set web view web settings
        descriptionWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // apply gradient opacity based on translucency settings
        if(!AppTheme.USE_TRANSLUCENT_SCROLL_EFFECTS) {
            // Without translucency the top gradient is dimmed to 20% opacity; with translucency it
            // keeps the alpha set in the layout.
            gradientTopView.setAlpha(0.2f);
        }

        // post deferred work to the decor view
        getWindow().getDecorView().post(new PostLayoutRunnable(this));
        // The route label always gets the free-roam text here, whatever the tour type.
        routeOverviewLabel.setText(R.string.tour_free_roam_overview_text);

        // start the postponed enter transition
        supportStartPostponedEnterTransition();
    }

    /**
     * Set the places adapter and resize the height of the list view to fit all of its items
     */
    public void resizePlaceList() {

        // Create and initialize place list adapter
        PlaceListAdapter placeListAdapter = new PlaceListAdapter(this, tour.getMediaBase(), tour.getPlaces(), this);
        // A new adapter is built on every call, which includes each onResume. It reads tour
        // directly, so callers must make sure tour is non-null.
        placesListView.setAdapter(placeListAdapter);

        // Resize the height of the list view to fit all of its items
        ListAdapter listAdapter = placesListView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        // Rows are measured at the list's current width, as the list lays them out, so wrapped
        // text counts. That width is 0 until the list is laid out; PostLayoutRunnable then
        // measures again.
        int widthSpec = View.MeasureSpec.makeMeasureSpec (placesListView.getWidth(), View.MeasureSpec.EXACTLY);
        // The list's height becomes the sum of its measured rows plus the dividers between them.
        // That lets it show every row at full length inside the outer ScrollView.
        int height = 0;

        View listItem = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row is passed back as the convert view, so the adapter can reuse one
            // row view while the rows are measured one after another.
            listItem = listAdapter.getView(i, listItem, placesListView);
            if (i == 0) {
                listItem.setLayoutParams(new ViewGroup.LayoutParams(widthSpec, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // An UNSPECIFIED height lets each row report its full wrapped height at the given
            // width.
            listItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            height += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = placesListView.getLayoutParams();
        // Dividers come only between rows: with 3 rows of 120 px and a 2 px divider, the height is
        // 360 plus 2 times 2, which is 364.
        params.height = (height + (placesListView.getDividerHeight() * (listAdapter.getCount() - 1)));
        placesListView.setLayoutParams(params);
        placesListView.requestLayout();
    }

    /**
     * Populate views from tour data
     */
    public void renderTour() {

        // Everything below reads tour, so this guard is what keeps the method from throwing when
        // no tour was found.
        if(null == tour) {
            return;
        }

        // set tour name
        nameView.setText(tour.getName());

        // When the show_created_by resource is off, the view is removed from the layout. When it
        // is on, the text is set only for a non-empty organisation name; otherwise the layout's
        // text stays.
        boolean showCreatedBy = getResources().getBoolean(R.bool.show_created_by);
        if(!showCreatedBy) {
            createdByView.setVisibility(View.GONE);
        } else {
            if(null != tour.getOrganizationName() && !tour.getOrganizationName().isEmpty()) {
                createdByView.setText(getString(R.string.tour_by) + " " + tour.getOrganizationName());
            }
        }

        // set tour description
        String description = tour.getDescription();

        // build and inject content into webView
        WebView web = descriptionWebView;

        web.getSettings().setDefaultTextEncodingName("utf-8");

        // Remove all new lines
        description = description.replaceAll("(\r\n|\n|\r)", "");

        // Don't try hacky conversions if iframes are included
        if (description.contains("<iframe")) {
            // Descriptions containing an iframe get JavaScript enabled and skip Markdown
            // conversion, so their HTML is loaded as written.
            web.getSettings().setJavaScriptEnabled(true);
        } else if(AppTheme.CONVERT_MARKDOWN_TO_HTML) {
            // Convert Markdown to HTML
            description = Html.toHtml(AppUtils.parseMarkdown(description));
        }

        // Inject required HTML tags
        String tags = AppUtils.getHeadTags();

        // Create tags for embedding audio + video
        String mediaTags = "";
        // These empty placeholders come before the description in the body. stopEmbeddedMedia
        // clears them by these ids.
        String mediaAudioTags = "<div id=\"bribera-audio-embed\"></div>";
        String mediaVideoTags = "<div id=\"bribera-video-container\"><div id=\"bribera-video-embed\"></div></div>";
        mediaTags += mediaAudioTags + mediaVideoTags;

        // Builds a complete page: charset, style tags, format-detection hints that let the web
        // view treat email addresses, phone numbers and postal addresses as links, the extra head
        // tags, and then a body holding the media placeholders followed by the description.
        description = "<!doctype html><html lang=\"en\"><head><meta charset=\"utf-8\">" + AppUtils.getStyleTags(this) + "<meta name=\"format-detection\" content=\"email=yes\" />"+
                      "<meta name=\"format-detection\" content=\"telephone=yes\" />\n"+
                      "<meta name=\"format-detection\" content=\"address=yes\" />\n"+
                      tags+
                      "</head><body>"+mediaTags+description+"</body></html>";

        // A fixed https base URL lets relative references in the description resolve against it,
        // instead of the page loading with no origin.
        web.loadDataWithBaseURL("https://tours.example", description, "text/html; charset=utf-8", "UTF-8", null);

        // set tour photos

        if(null != tour) {
            // collect photo URLs and their attributions
            LinkedList<String> photoFilenames = new LinkedList<String>();
            // Both lists are always appended together, so the photo at index n and its credit at
            // index n stay paired and the lists stay the same size.
            LinkedList<String> photoCredits = new LinkedList<String>();

            // Use the tour's at-a-glance image
            if(null != tour.getDefaultImage() && !tour.getDefaultImage().isEmpty()) {
                // The default image always comes first, so it is the first page of the pager.
                photoFilenames.add(tour.getDefaultImage());
                photoCredits.add(tour.getDefaultImageAttribution());
            }

            // Use inline images from all places (if enabled)
            if (!getResources().getBoolean(R.bool.tour_show_primary_photo_only)) {
                // Each place image path is the media base, then the filename, then "_large." and
                // the extension; for example, base "m/", filename "p1" and extension "jpg" give
                // "m/p1_large.jpg". A path already in the list is skipped, and an exception for
                // one place only skips that place.
                for(int i=0; i< tour.getPlaces().size(); i++) {
                    try {
                        Place place = tour.getPlaces().get(i);
                        if(null != place.getImage() && !place.getImage().getFilename().isEmpty()) {
                            String imagePath = tour.getMediaBase()+place.getImage().getFilename();

                            imagePath += "_large." + place.getImage().getExtension();
                            if(!photoFilenames.contains(imagePath)) {
                                photoFilenames.add(imagePath);
                                photoCredits.add(place.getImage().getAttribution());
                            }
                        }
                    } catch(Exception ex) {
                    }
                }
            }

            // Hide photo (while loading) if no photo defined
            if(photoFilenames.size() > 0) {
                PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, photoFilenames, photoCredits);
                adapter.notifyDataSetChanged();
                photoPager.setAdapter(adapter);
                photoPager.getAdapter().notifyDataSetChanged();

                // INVISIBLE, not GONE, so the placeholder keeps its space in the layout.
                noPhotoView.setVisibility(View.INVISIBLE);
                if(photoFilenames.size() > 1 && getResources().getBoolean(R.bool.show_photo_count)) {
                    // The counter starts at the first photo; it is shown only for two or more
                    // photos and only when the show_photo_count resource is on.
                    photoCountView.setText("Photo 1 of " + photoFilenames.size());
                    photoCountView.setVisibility(View.VISIBLE);
                } else {
                    photoCountView.setVisibility(View.GONE);

                    // With one photo, or with the counter turned off, the counter is removed and
                    // the share button's bottom margin is set to 10dp.
                    RelativeLayout.LayoutParams shareButtonParams = (RelativeLayout.LayoutParams) shareButton.getLayoutParams();

                    int pixels = Math.round(AppUtils.dpToPx(10.0f, this));
                    shareButtonParams.setMargins(shareButtonParams.leftMargin, shareButtonParams.topMargin, shareButtonParams.rightMargin, pixels);

                    shareButton.setLayoutParams(shareButtonParams);


                }
            } else {
                noPhotoView.setVisibility(View.VISIBLE);
            }
            photoUrls = photoFilenames;
        }

        // set tour stat information
        String mileUnits = "miles long";
        String minuteUnits = "minute walk";
        String placeUnits = "stops";
        if(null != tour) {
            try {
                String mileCount;
                try {
                    // The label is the returned unit plus " long". If formatting throws, the count
                    // shows "-" and the label keeps "miles long".
                    FormattedDistance distance = AppUtils.formatDistance((float) tour.getDistance(), true);
                    mileCount = distance.value;
                    mileUnits = distance.unit + " long";
                } catch (Exception e) {
                    mileCount = "-";
                }
                mileCountView.setText(mileCount);
                mileCountLabelView.setText(mileUnits);

                String minuteCount;
                try {
                    minuteCount = Integer.toString(tour.getDurationMinutes());
                    // Durations over 90 minutes are shown in hours, rounded down to a quarter
                    // hour. For example, 2.6 hours gives floor(10.4) = 10, times 0.25, which is
                    // 2.5; exactly 90 minutes stays "90 minute walk".
                    if (tour.getDurationMinutes() > 90) {
                        // Round down to quarter of the hour

                        double durationHour = Math.floor(tour.getDurationHours() / 0.25) * 0.25;

                        // This pattern drops trailing zeros: 2.0 is shown as "2" and 1.75 as
                        // "1.75".
                        DecimalFormat formatter = new DecimalFormat("##.##");
                        minuteCount = formatter.format(durationHour);
                        minuteUnits = "hour walk";
                    }
                } catch (Exception e) {
                    minuteCount = "-";
                }
                minuteCountView.setText(minuteCount);
                minuteCountLabelView.setText(minuteUnits);

                // If we're showing driving duration, hide minutes
                if (tour.getTourType() == Tour.TourType.DRIVING) {
                    // For driving tours the walk figures are replaced by "-" and "hour drive",
                    // whatever duration was computed above.
                    minuteCountView.setText("-");
                    minuteCountLabelView.setText("hour drive");
                }

                String placeCount;
                try {
                    placeCount = Integer.toString(tour.getPlaces().size());
                    // Exactly one place reads "1 stop"; zero places read "0 stops".
                    if (tour.getPlaces().size() == 1) {
                        placeUnits = "stop";
                    }
                } catch (Exception e) {
                    placeCount = "?";
                }
                placeCountView.setText(placeCount);
                placeCountLabelView.setText(placeUnits);
            } catch (Exception e){
                // A failure that escapes the inner fallbacks is logged, and the stat views keep
                // whatever they held at that moment.
                Log.e("TourActivity", "Error rendering stat bar... " + e.getMessage());
            }
        }

        // Set tour category texts
        category1View.setVisibility(View.INVISIBLE);
        // All three categories start hidden, and each one is shown only when present and not
        // blank. For example, ["Art", " "] shows only the first, because index 1 is blank and
        // index 2 throws and is caught. INVISIBLE keeps each label's space.
        category2View.setVisibility(View.INVISIBLE);
        category3View.setVisibility(View.INVISIBLE);
        if(null != tour) {
            try {
                if (tour.getCategories().get(0) != null && !tour.getCategories().get(0).trim().isEmpty()) {
                    category1View.setVisibility(View.VISIBLE);
                    category1View.setText(tour.getCategories().get(0));
                }
            } catch (Exception ex) {
                category1View.setVisibility(View.INVISIBLE);
            }
            try {
                if (tour.getCategories().get(1) != null && !tour.getCategories().get(1).trim().isEmpty()) {
                    category2View.setVisibility(View.VISIBLE);
                    category2View.setText(tour.getCategories().get(1));
                }
            } catch (Exception ex) {
                category2View.setVisibility(View.INVISIBLE);
            }
            try {
                if (tour.getCategories().get(2) != null && !tour.getCategories().get(2).trim().isEmpty()) {
                    category3View.setVisibility(View.VISIBLE);
                    category3View.setText(tour.getCategories().get(2));
                }
            } catch (Exception ex) {
                category3View.setVisibility(View.INVISIBLE);
            }
        }

        // Resize the list of places
        resizePlaceList();

        // Completely hide the questions list
        commentsWebView.setVisibility(View.GONE);

        if (tour.getCanonicalUrl() != null && !tour.getCanonicalUrl().isEmpty()) {
            String url = tour.getCanonicalUrl();
        }
        String urlTitle = tour.getName();
        if (tour.getHashtagEnabled() && !tour.getHashtag().isEmpty()) {
            String urlExcerpt = tour.getHashtag();
        }

        // The listener is attached in every case, and only the visibility below depends on the
        // theme.
        shareButton.setOnClickListener(new ShareClickListener(this, this));

        // Hide the share button unless the theme enables it
        if (!AppTheme.WHITE_LABEL_MODE) {
            // Outside white-label mode the share button is hidden but still takes up its space.
            shareButton.setVisibility(View.INVISIBLE);
        }

        if (null != tour) {
            // Show the video button (if video exists)
            if(null != tour.getVideoUrl() && !tour.getVideoUrl().isEmpty()) {
                // Each media button appears only when its URL is non-empty; otherwise it is
                // removed from the layout with GONE.
                playVideoButton.setText(R.string.tour_play_video);
            } else {
                playVideoButton.setVisibility(View.GONE);
            }

            // Show the audio button (if audio exists)
            if(null != tour.getAudioUrl() && !tour.getAudioUrl().isEmpty()) {
                playAudioButton.setText(R.string.tour_play_audio);
            } else {
                playAudioButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Can run during initViews, before renderTour, yet tour is already set by then. Everything
     * except storing the map, its 20 px padding and disabling gestures waits for the style to
     * load, because the annotation managers need a loaded Style.
     */
    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        mapboxMap.setPadding(20, 20, 20, 20);

        // Disable mapboxMap UI handlers (disables map interaction)
        this.mapboxMap.getUiSettings().setAllGesturesEnabled(false);

        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {

            @Override
            public void onStyleLoaded(final Style style) {
                // The style is stored before the tour check, so mapStyle is set even when no tour
                // was found.
                mapStyle = style;
                if (null == tour) {
                    return;
                }

                // Create the polylines for the route
                try {
                    // Array of strings with "lat,lng" values
                    String[] coords = tour.getCoords().split("[|]");
                    // Straight lines, final route straight lines
                    ArrayList<LatLng> polylinePoints = new ArrayList<>();

                    for (int i = 0; i < coords.length; i++) {
                        String[] latLng = coords[i].split("[,]");

                        // A malformed pair, whether it fails to parse or lacks a comma, is logged
                        // and skipped, and the line is built from the remaining points.
                        try {
                            polylinePoints.add(new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])));
                        } catch (NumberFormatException e) {
                            Log.e("TourActivity", e.getMessage());
                        } catch (Exception e) {
                            Log.e("TourActivity", e.getMessage());
                        }
                    }

                    // Set up the LineManager and add the line
                    GeoJsonOptions options = new GeoJsonOptions();
                    // The simplification tolerance of the line source is 0.3, while the marker
                    // source below uses 0.4.
                    options.withTolerance(0.3f);
                    lineManager = new LineManager(routeOverviewMapView, TourActivity.this.mapboxMap, mapStyle, null, options);
                    LineOptions lineOptions = new LineOptions();
                    lineOptions.withLatLngs(polylinePoints);
                    lineOptions.withLineColor(AppUtils.colorToRgbaString(getColor(R.color.whitelabel_polyline_color)));
                    lineOptions.withLineJoin("round");
                    lineOptions.withLineWidth(8.0f);
                    // The full route is drawn at half opacity, while the per-place segments from
                    // drawPlaceRoutes set no opacity.
                    lineOptions.withLineOpacity(0.5f);
                    lineManager.create(lineOptions);

                    // drawPlaceRoutes parses the string again without per-pair catches, so a bad
                    // pair there throws into the catch below and skips the camera fit.
                    drawPlaceRoutes();

                    // Fit the camera to bounds of completed route
                    fitCameraToPoints(polylinePoints);
                } catch (Exception e) {
                    // A route failure is only logged, and markers are still added below.
                    Log.e("TourActivity", e.getMessage());
                }

                // Now, add markers for each place
                List<Place> places = tour.getPlaces();
                ArrayList<LatLng> locations = new ArrayList<LatLng>();
                GeoJsonOptions options = new GeoJsonOptions();
                options.withTolerance(0.4f);
                // Overlap is allowed for both icons and text, so every numbered marker stays
                // visible even when places sit close together.
                symbolManager = new SymbolManager(routeOverviewMapView, TourActivity.this.mapboxMap, mapStyle, null, options);
                symbolManager.setIconAllowOverlap(true);
                symbolManager.setTextAllowOverlap(true);
                int fontSize = getResources().getInteger(R.integer.map_marker_font_size);
                for (int i = 0; i < places.size(); i++) {

                    // The image name and the label are both the stop number counted from 1; the
                    // third place gets "3". When createMarkerDrawable returns null, no image is
                    // added under that name.
                    String number = String.valueOf(i + 1);
                    String markerImageName = String.valueOf(i + 1);
                    BitmapDrawable drawable = AppUtils.createMarkerDrawable(TourActivity.this, R.drawable.whitelabel_marker, number, fontSize);
                    if (drawable != null) {
                        mapStyle.addImage(markerImageName, drawable);
                    }

                    SymbolOptions symbolOptions = new SymbolOptions();
                    symbolOptions.withLatLng(new LatLng(places.get(i).getLocation().getLatitude(), places.get(i).getLocation().getLongitude()));
                    symbolOptions.withIconSize(1f);
                    symbolOptions.withIconImage(markerImageName);
                    // Earlier stops get larger keys; with 5 places, the first gets 15 and the last
                    // gets 11.
                    symbolOptions.withSymbolSortKey((tour.getPlaces().size() - i) + 10F);
                    symbolOptions.withIconOpacity(1f);
                    // A bottom anchor places the lower edge of the icon on the place's location.
                    symbolOptions.withIconAnchor("bottom");
                    symbolOptions.withDraggable(false);
                    // Each Place keeps its own symbol, so other code can reach the marker through
                    // the place.
                    places.get(i).setMarker(symbolManager.create(symbolOptions));
                    locations.add(new LatLng(places.get(i).getLocation().getLatitude(), places.get(i).getLocation().getLongitude()));
                }

                // Fit the camera to all points, if not done before
                if (!cameraFitted || tour.isFreeRoamTour()) {
                    ArrayList<LatLng> points = new ArrayList<>();
                    points.addAll(locations);

                    // Fewer than two places make no bounds: a single place is centred on, as
                    // fitCameraToPoints does, and with none the camera stays.
                    if (points.size() < 2) {
                        if (points.size() == 1) {
                            fitCameraToPoints(points);
                        }
                        return;
                    }
                    double neLat = 90;
                    double neLng = Double.MAX_VALUE;
                    double swLat = -90;
                    double swLng = -Double.MAX_VALUE;
                    for (LatLng point : points) {
                        double lat = point.getLatitude();
                        double lng = point.getLongitude();
                        neLat = Math.min(neLat, lat);
                        neLng = Math.min(neLng, lng);
                        swLat = Math.max(swLat, lat);
                        swLng = Math.max(swLng, lng);
                    }
                    LatLngBounds bounds = LatLngBounds.from(swLat, swLng, neLat, neLng);
                    int start = 0;
                    int top = 0;
                    int end = 0;
                    int bottom = 0;
                    int[] padding = new int[]{start, top, end, bottom};
                    CameraPosition position = TourActivity.this.mapboxMap.getCameraForLatLngBounds(bounds, padding);
                    TourActivity.this.mapboxMap.setCameraPosition(position);
                    // After the bounds fit, the camera zooms out by half a zoom level, the same as
                    // fitCameraToPoints does.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(-0.5);
                    TourActivity.this.mapboxMap.moveCamera(cameraUpdate);
                }
            }
        });
    }

    /**
     * Draws one segment per place. Scanning resumes at the coordinate that matched the previous
     * place, and points collect until one matches the current place. Example: for A,B,P1,C,P2 the
     * segments are [A,B,P1,loc1] and [P1,C,P2,loc2], and each segment's line is stored on its
     * place. A place with no match consumes the rest of the list, so it and every later place get
     * no segment.
     */
    public final void drawPlaceRoutes() {
        String[] coords = tour.getCoords().split("[|]");

        // Create individual segments inside the polyline
        ArrayList<String> tempPolylinePoints = new ArrayList<String>();
        ArrayList<LatLng> singlePolyline = new ArrayList<>();
        int lastLocation = 0;
        for (Place place : tour.getPlaces()) {

            // The next place continues from the coordinate matching this place
            int nextLocation = lastLocation;
            for (int i = lastLocation; i < coords.length; i++) {

                // Choose the segment ending with the current place's coordinates
                String[] latLng = coords[i].split("[,]");
                LatLng latLngObj = new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
                // The raw latitude and longitude strings are compared against the place through
                // AppUtils.coordinatesMatch.
                if (AppUtils.coordinatesMatch(place.getLatitude(), latLng[0]) && AppUtils.coordinatesMatch(place.getLongitude(), latLng[1])) {
                    singlePolyline.add(latLngObj);
                    singlePolyline.add(place.getLatLng());
                    Log.d("TourActivity", "Creating polyline for " + place.getStopNumber() + ": " + place.getName());
                    LatLng startPoint = singlePolyline.get(0);
                    LatLng endPoint = singlePolyline.get(singlePolyline.size() - 1);
                    Log.d("TourActivity", "From " + startPoint.getLatitude() + "," + startPoint.getLongitude() + " to " + endPoint.getLatitude() + "," + endPoint.getLongitude());
                    LineOptions lineOptions = new LineOptions();
                    lineOptions.withLatLngs(singlePolyline);
                    lineOptions.withLineJoin("round");
                    lineOptions.withLineColor(AppUtils.colorToRgbaString(getColor(R.color.whitelabel_polyline_color)));
                    lineOptions.withLineWidth(8.0f);
                    place.setPolyline(lineManager.create(lineOptions));

                    // Reset variables for future use
                    singlePolyline.clear();
                    break;
                } else {
                    nextLocation++;
                    singlePolyline.add(latLngObj);
                }
            }
            lastLocation = nextLocation;
        }
    }

    /**
     * Calculate map bounds to contain all points, if they exist.
     * <p>
     * Otherwise, zoom to the first place.
     *
     * @param points the list of points to contain in the map view.
     */
    public final void fitCameraToPoints(List<LatLng> points) {
        // Two or more points are fitted as bounds. Otherwise the camera goes to the tour's first
        // place, not to the point passed in; the style callback only passes a single point when it
        // is that same first place.
        if (points.size() > 1) {
            ArrayList<LatLng> mapPoints = new ArrayList<>();
            mapPoints.addAll(points);

            if (mapPoints.size() < 2) {
                throw new InvalidLatLngBoundsException(mapPoints.size());
            }
            double neLat = 90;
            double neLng = Double.MAX_VALUE;
            double swLat = -90;
            double swLng = -Double.MAX_VALUE;
            for (LatLng point : mapPoints) {
                double lat = point.getLatitude();
                double lng = point.getLongitude();
                neLat = Math.min(neLat, lat);
                neLng = Math.min(neLng, lng);
                swLat = Math.max(swLat, lat);
                swLng = Math.max(swLng, lng);
            }
            LatLngBounds bounds = LatLngBounds.from(swLat, swLng, neLat, neLng);
            int start = 0;
            int top = 0;
            int end = 0;
            int bottom = 0;
            int[] padding = new int[]{start, top, end, bottom};
            CameraPosition position = mapboxMap.getCameraForLatLngBounds(bounds, padding);
            mapboxMap.setCameraPosition(position);
            CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(-0.5);
            mapboxMap.moveCamera(cameraUpdate);
        } else {
            if (tour.getPlaces().get(0) == null) {
                return;
            }
            // Use the first place of the tour
            Place targetPlace = tour.getPlaces().get(0);
            LatLng location = targetPlace.getLatLng();

            // Zoom directly to the first place
            CameraPosition position = new CameraPosition(location, 22d, -1d, -1d, null);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
            mapboxMap.easeCamera(cameraUpdate, 1000);
        }
        // Both branches set this flag, except when the first place is null and the method returns
        // early.
        cameraFitted = true;
    }

    /**
     * Populate the menu bar
     *
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tour, menu);

        // Any failure while configuring the item is logged, and true is still returned, so the
        // menu is shown.
        try {
            // Load the configured typeface
            Typeface typeface = Typeface.createFromAsset(getAssets(), AppTheme.FONT_LABEL);
            SpannableStringBuilder startText = new SpannableStringBuilder(getString(R.string.all_start_tour));

            MenuItem item = menu.findItem(R.id.action_start_tour);
            item.setTitle(startText);

            // Hide start for driving, event and directory tours
            if (tour != null && (tour.getTourType() == Tour.TourType.DRIVING || tour.getTourType() == Tour.TourType.EVENT || tour.getTourType() == Tour.TourType.DIRECTORY)) {
                // The start item is hidden for the same three tour types whose button reads "See
                // Places".
                item.setVisible(false);
            }

        } catch (Exception e) {
            Log.e("TourActivity", e.getMessage());
        }
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Media is stopped while the web view still exists, then the web view and the map are torn
        // down before the superclass.
        stopEmbeddedMedia();
        descriptionWebView.destroy();
        routeOverviewMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Handle menu bar button presses
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_start_tour:
                startTour();
                return true;
            // The up arrow goes through onBackPressed, so it stops embedded media just as the back
            // key does.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both onSaveInstanceState overloads forward the bundle to the MapView; onCreate later
        // hands that same bundle back to it through initViews.
        routeOverviewMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        routeOverviewMapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        routeOverviewMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        // The place list is rebuilt and resized on every resume, but only when a tour exists,
        // since resizePlaceList reads it.
        if(null != tour) {
            resizePlaceList();
        }
        routeOverviewMapView.onResume();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The embed containers are emptied before the activity finishes.
        stopEmbeddedMedia();
        super.onBackPressed();
    }

    /**
     * This override, along with onStop and onPause, forwards its lifecycle event to the MapView
     * after the superclass call.
     */
    @Override
    public void onStart() {
        super.onStart();
        routeOverviewMapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        routeOverviewMapView.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        routeOverviewMapView.onPause();
    }

    /**
     * Stop embedded media objects
     */
    public void stopEmbeddedMedia() {
        // The ids match the placeholder divs that renderTour writes into the page, and the
        // class-name lookups also empty any elements with the same class names.
        descriptionWebView.stopLoading();
        String javascript = "";
        javascript += "document.getElementById('bribera-audio-embed').innerHTML = '';"+
                      "Array.from(document.getElementsByClassName('bribera-audio-embed')).forEach(el => el.innerHTML='');";
        javascript += "document.getElementById('bribera-video-embed').innerHTML = '';"+
                      "Array.from(document.getElementsByClassName('bribera-video-embed')).forEach(el => el.innerHTML='');";
        // Execute JavaScript

        descriptionWebView.evaluateJavascript(javascript, null);
    }

    /**
     * Opens the map or directory screen for the tour
     */
    public void startTour() {

        if (null != tour) {
            // Prepare map activity from intent
            // driving, event and directory tours open the directory screen; other tours open the map
            Intent intent = null;
            // For these three types, exactly one of DIRECTORY, EVENT and DRIVING is true, and all
            // three extras are added. Every other type opens MapActivity without them.
            if (tour.getTourType() == Tour.TourType.DRIVING || tour.getTourType() == Tour.TourType.EVENT || tour.getTourType() == Tour.TourType.DIRECTORY) {
                intent = new Intent(this, MapActivity.class);
                boolean directory = false;
                boolean event = false;
                boolean driving = false;
                if (tour.getTourType() == Tour.TourType.DIRECTORY) {
                    directory = true;
                    intent = new Intent(this, DirectoryActivity.class);
                } else if (tour.getTourType() == Tour.TourType.EVENT) {
                    event = true;
                    directory = false;
                    intent = new Intent(this, DirectoryActivity.class);
                } else if (tour.getTourType() == Tour.TourType.DRIVING) {
                    directory = false;
                    driving = true;
                    intent = new Intent(this, DirectoryActivity.class);
                }
                intent.putExtra("DIRECTORY", directory);
                intent.putExtra("EVENT", event);
                intent.putExtra("DRIVING", driving);
            } else {
                intent = new Intent(this, MapActivity.class);
            }
            // The tour travels under the same "TOUR" key that onCreate reads.
            intent.putExtra("TOUR", tour);

            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result for request code 1 reloads the comments view.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            commentsWebView.reload();
        }

        // Every result is also forwarded to the description web view, so it can handle replies to
        // requests it started.
        descriptionWebView.onActivityResult(requestCode,resultCode,data);
    }
}
