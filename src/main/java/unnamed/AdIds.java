package unnamed;

/**
 * Ad network app ids, placeholders to be filled in for a release.
 */
public final class AdIds {
    /**
     * Compile-time constants, so the code that uses them copies the values in when it is compiled.
     */
    public static final String fbAppId = "YOUR_FB_APP_ID";
    public static final String admobAppId = "YOUR_ADMOB_APP_ID";
    public static final String secondFbAppId = "YOUR_SECOND_FB_APP_ID";
}
