package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's app event logger (analytics is not rebuilt here): newLogger
 * gives the logger for a context and logEvent writes the event's name and parameters to Logcat.
 */
public class AppEventsLogger {
    public static final String TAG = "AppEvents";
    public final Context context;

    public AppEventsLogger(Context context) {
        this.context = context;
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.i(TAG, eventName + " " + parameters);
    }
}
