/*
 * Reads and writes boolean flags in one private preferences file named by NAME. A key never
 * written reads as false, and apply() saves in the background without blocking the caller.
 */
package com.ixrilor.hcrzzyc4.vivo;

import android.content.Context;

/**
 * Flags kept in the app's preferences, so they survive a restart.
 */
public class SdCard {

    private static final String NAME = "SdCard";

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
