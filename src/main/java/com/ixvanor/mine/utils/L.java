/*
 * Logs error messages under the fixed mine tag.
 */
package com.ixvanor.mine.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {

    public static final String TAG = "mine";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
