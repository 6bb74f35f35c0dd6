/*
 * Wrappers over private SharedPreferences that open the named file on each call. Because apply
 * commits in the background but updates memory at once, a read right after a put already sees the
 * new value.
 */
package unnamed;

import android.content.Context;

/**
 * Reads and writes one string in a named preference file.
 */
public class PreferenceUtil {

    public static String getString(Context context, String file, String key, String defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
