package com.bribera.tourguide.config;

/**
 * The white-label build's settings for this app.
 */
public final class AppTheme {

    public static final boolean USE_TRANSLUCENT_SCROLL_EFFECTS = true;
    public static final boolean CONVERT_MARKDOWN_TO_HTML = true;
    // shows the share button
    public static final boolean WHITE_LABEL_MODE = true;

    // paths under src/main/assets
    public static final String FONT_BOLD = "fonts/DejaVuSans-Bold.ttf";
    public static final String FONT_NORMAL = "fonts/DejaVuSans.ttf";
    public static final String FONT_LABEL = "fonts/DejaVuSansCondensed.ttf";
    public static final float FONT_SIZE_SMALL = 14.0f;

    public static final String BUTTON_START_TOUR_TEXT = "Start Tour";
}
