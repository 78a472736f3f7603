package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlalix.base.BaseApplication;

/**
 * The app's settings, kept in one SharedPreferences file. A missing key reads as 0, false or "",
 * unless the caller gives its own default.
 */
public class SpUtils {

    /**
     * Renaming this starts every setting from its default, because the old file is no longer read.
     */
    public static final String NAME = "garlalix_step";

    private static SharedPreferences sp() {
        // Opened on each call; Android caches SharedPreferences by name, so the file is not reread
        // each time.
        return BaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putInt(String key, int value) {
        // apply writes to disk in the background; a read right after it already sees the new
        // value.
        sp().edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * A key written here must be read as a long; reading it through getInt throws
     * ClassCastException.
     */
    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }
}
