/*
 * Reads and writes values in the private "yd_share_data" SharedPreferences file; writes use apply,
 * so they return before reaching disk, and a missing string reads back as "".
 */
package auth.helper;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpStorage {
    /**
     * Stores the value under the "timeend" key.
     */
    public static void saveTimeEnd(Context context, long end) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("yd_share_data", 0);
        sharedPreferences.edit().putLong("timeend", end).apply();
    }

    public static void saveString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("yd_share_data", 0);
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static String getString2(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("yd_share_data", 0);
        return sharedPreferences.getString(key, "");
    }
}
