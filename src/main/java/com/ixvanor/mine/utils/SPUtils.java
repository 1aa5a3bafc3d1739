/*
 * Stores, removes and reads string values in one private preferences file. Writes use apply, so
 * the disk write is queued while the in-memory value changes at once, and a missing key reads as
 * an empty string.
 */
package com.ixvanor.mine.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class SPUtils {

    public static final String NAME = "mine_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putSharePre(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void removeSharePre(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static String getSharePreStr(Context context, String key) {
        return sp(context).getString(key, "");
    }
}
