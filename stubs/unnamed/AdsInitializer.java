package unnamed;

import android.content.Context;

import com.facebook.FacebookSdk;

/**
 * Stand-in for the ad SDK's start-up (not rebuilt here): it hands the application's context to
 * the analytics SDK's stand-in and loads no ads.
 */
public final class AdsInitializer {
    public static void initialize(Context context) {
        FacebookSdk.setApplicationContext(context.getApplicationContext());
    }
}
