package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's helper that Home starts when the user comes back from a screen (not
 * rebuilt here): it records whether it runs and shows nothing.
 */
public class CaptureHelper {
    public static CaptureHelper running;
    public final Activity activity;

    public CaptureHelper(Activity activity, boolean autoShow, boolean showNow) {
        this.activity = activity;
    }

    public void start() {
        running = this;
    }

    public void stop() {
        if (running == this) {
            running = null;
        }
    }
}
