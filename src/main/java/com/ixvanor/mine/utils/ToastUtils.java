/*
 * Shows short toasts with the application context stored by register, which must run before any
 * showShort because the stored context starts null.
 */
package com.ixvanor.mine.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具, 使用前在Application中register
 */
public class ToastUtils {

    private static Context sContext;

    public static void register(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showShort(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(sContext, resId, Toast.LENGTH_SHORT).show();
    }
}
