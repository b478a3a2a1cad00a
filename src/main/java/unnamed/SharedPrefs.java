/*
 * Wraps one SharedPreferences store; create opens the store of the given name in private mode, so
 * other apps get no access to it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's named preferences.
 */
public class SharedPrefs {
    public final SharedPreferences sharedPreferences;

    public SharedPrefs(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public static SharedPrefs create(Context context, String name) {
        return new SharedPrefs(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
