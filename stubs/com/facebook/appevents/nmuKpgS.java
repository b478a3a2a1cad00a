package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's app event logger (analytics is not rebuilt here): onB7 gives
 * the logger for a context and Es2FD writes the event's name and parameters to Logcat.
 */
public class nmuKpgS {
    public static final String TAG = "AppEvents";
    public final Context context;

    public nmuKpgS(Context context) {
        this.context = context;
    }

    public static nmuKpgS onB7(Context context) {
        return new nmuKpgS(context);
    }

    public void Es2FD(String eventName, Bundle parameters) {
        Log.i(TAG, eventName + " " + parameters);
    }
}
