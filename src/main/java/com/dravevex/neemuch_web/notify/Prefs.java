/*
 * Static wrapper over one private SharedPreferences file named after the package, holding int
 * values such as the latest_notified threshold.
 */
package com.dravevex.neemuch_web.notify;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences. init must run first; an unset key reads 0.
 */
public class Prefs {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static int readInt(String key) {
        return preferences.getInt(key, 0);
    }

    public static void writeInt(String key, int value) {
        // apply writes to disk in the background, but the next readInt already sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

}
