package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's entry point (sign-in, share and analytics are not rebuilt
 * here): it only holds the application's context that the ad SDK's stand-in hands it.
 */
public final class FacebookSdk {
    private static Context applicationContext;

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    /**
     * Gives null until set here, whereas the SDK throws when it is not initialized.
     */
    public static Context getApplicationContext() {
        return applicationContext;
    }
}
