package com.ixnofen.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The SDK's saved values, as JSON in the app's SharedPreferences.
 */
public class SPUtil {
    private static final String NAME = "jz_sdk";
    /**
     * Set by init; every other method needs init to have run first.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        // apply writes to disk in the background, but a following get already sees the new value.
        preferences.edit().putString(key, new Gson().toJson(value)).apply();
    }

    /**
     * Null when nothing is saved under the key.
     */
    public static <T> T get(String key, Class<T> type) {
        return new Gson().fromJson(preferences.getString(key, null), type);
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
