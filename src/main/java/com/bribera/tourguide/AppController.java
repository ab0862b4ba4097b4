/*
 * Keeps the running Application reachable from static code through getInstance, which holds null
 * until onCreate runs, and reports the display's width in pixels from the current display metrics.
 */
package com.bribera.tourguide;

import android.app.Application;

/**
 * The application: gives the screens what they share about the device.
 */
public class AppController extends Application {

    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
