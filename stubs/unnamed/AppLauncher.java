package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's launcher (not rebuilt here): it keeps what the app hands it and shows
 * no ads.
 */
public final class AppLauncher {
    public static Context context;
    public static String appKey;
    public static Class<?> launcherActivity;
    public static List<AdConfig> adConfigs = new ArrayList<>();

    public static void init(Context context, String appKey, Class<?> launcherActivity, List<AdConfig> adConfigs) {
        AppLauncher.context = context;
        AppLauncher.appKey = appKey;
        AppLauncher.launcherActivity = launcherActivity;
        AppLauncher.adConfigs = adConfigs;
    }
}
