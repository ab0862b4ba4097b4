/*
 * Static helpers the screens share, with no state of their own besides one file. saveTour writes
 * the whole tour as a serialized object to the app's private files and loadTour reads it back,
 * giving null until a save has created the file. The other helpers convert units and colours,
 * build the description page's Markdown and HTML head and style, draw a number onto a marker
 * bitmap, compare route coordinates, and load images on a worker thread.
 */
package com.bribera.tourguide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.ImageView;

import com.bribera.DowntownPittsfield.R;
import com.bribera.tourguide.config.AppTheme;
import com.bribera.tourguide.models.Tour;
import com.bribera.tourguide.util.FormattedDistance;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Helpers shared by the screens.
 */
public final class AppUtils {

    // the last opened tour, in the app's files, so that it outlives the process
    private static final String TOUR_FILE = "last_tour.ser";

    /**
     * Each save replaces the file, since MODE_PRIVATE truncates it. Every object reachable from
     * the tour must be Serializable, as Tour, Place and PlaceImage are, and the transient map
     * fields of Place are not written.
     */
    public static void saveTour(Context context, Tour tour) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(TOUR_FILE, Context.MODE_PRIVATE))) {
            out.writeObject(tour);
        }
    }

    /**
     * A file that can't be read, or that holds an unknown class, throws to the caller; a stored
     * object that isn't a Tour fails at the cast with ClassCastException.
     */
    public static Tour loadTour(Context context) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(TOUR_FILE))) {
            return (Tour) in.readObject();
        } catch (FileNotFoundException e) {
            // no tour stored yet
            return null;
        }
    }

    /**
     * Converts device-independent pixels to physical ones by the screen density: at density 2.0,
     * 14dp gives 28px.
     */
    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * commonmark parses the Markdown and renders it to HTML, then the platform's Html.fromHtml
     * turns that HTML into styled text in legacy mode.
     */
    public static Spanned parseMarkdown(String markdown) {
        String html = HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown));
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The viewport tag lays the page out at the device's width at zoom 1, instead of a wider
     * desktop width.
     */
    public static String getHeadTags() {
        return "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">";
    }

    /**
     * The description page's font, colours, and the video container that the video player fills.
     */
    public static String getStyleTags(Context context) {
        // The font is read from the app's assets by file URL. Both colours come from resources,
        // turned into CSS rgba by colorToRgbaString. The last rule sizes any video or iframe
        // inside the container to the page width.
        return "<style>@font-face{font-family:TourFont;src:url('file:///android_asset/" + AppTheme.FONT_NORMAL + "')}"
                + "body{font-family:TourFont,sans-serif;margin:10px;color:" + colorToRgbaString(context.getColor(R.color.page_text_color)) + "}"
                + "a{color:" + colorToRgbaString(context.getColor(R.color.page_link_color)) + "}img{max-width:100%}"
                + "#bribera-video-container video,#bribera-video-container iframe{width:100%;border:0}</style>";
    }

    /**
     * @param distance in miles
     * @param imperial miles if true, else kilometres
     */
    public static FormattedDistance formatDistance(float distance, boolean imperial) {
        // Miles are kept as they are, or multiplied by 1.609344 to get km. "0.#" keeps at most one
        // decimal and drops a zero after the point, so 2.0 miles gives "2" miles, or "3.2" km.
        float value = imperial ? distance : distance * 1.609344f;
        return new FormattedDistance(new DecimalFormat("0.#").format(value), imperial ? "miles" : "km");
    }

    /** The colour as CSS, such as "rgba(211, 84, 0, 1.00)". */
    public static String colorToRgbaString(int color) {
        // Locale.US keeps the decimal separator a dot whatever the device language, as CSS needs.
        // Alpha 255 gives 1.00 and alpha 128 gives 0.50.
        return String.format(Locale.US, "rgba(%d, %d, %d, %.2f)",
                Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f);
    }

    /**
     * The marker image with the text (a stop number) drawn on its middle, or null if the image
     * can't be decoded.
     */
    public static BitmapDrawable createMarkerDrawable(Context context, int markerResId, String text, int fontSize) {
        Bitmap marker = BitmapFactory.decodeResource(context.getResources(), markerResId);
        if (marker == null) {
            return null;
        }
        // Drawing needs a mutable bitmap, so the text goes onto a mutable ARGB copy of the decoded
        // image.
        Bitmap bitmap = marker.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dpToPx(fontSize, context));
        // Centres the text vertically: ascent is negative and descent positive, so subtracting
        // their average from the middle puts the glyphs' middle there. A 100px bitmap with ascent
        // -20 and descent 6 gives a baseline of 50 + 7 = 57.
        float baseline = bitmap.getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        new Canvas(bitmap).drawText(text, bitmap.getWidth() / 2f, baseline, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Whether a place's coordinate and one of the route's are the same point. The route is written
     * with fewer decimals than the place, so they match within 0.00001 degrees (about a metre).
     */
    public static boolean coordinatesMatch(double coordinate, String routeCoordinate) {
        // A route coordinate that isn't a number throws NumberFormatException. The test is
        // inclusive, so a difference right at the bound still counts as a match.
        return Math.abs(coordinate - Double.parseDouble(routeCoordinate)) <= 0.00001;
    }

    /**
     * Loads the image at the URL (file: or http:) off the main thread into the view, unless the
     * view has been given another URL meanwhile (a recycled list row).
     */
    public static void loadImage(final ImageView view, final String url) {
        // The tag records which URL this view wants now. The posted callback compares against it,
        // so an image that arrives late for a reused row is dropped.
        view.setTag(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each call gets a new thread. On an IOException the error is only logged, and the
                // view keeps what it had.
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // Views may only be changed on the main thread, so the result is posted to the
                    // view's queue.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (IOException e) {
                    Log.e("AppUtils", "Unable to load " + url + ": " + e.getMessage());
                }
            }
        }).start();
    }
}
