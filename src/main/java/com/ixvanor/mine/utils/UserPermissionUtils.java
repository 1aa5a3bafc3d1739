/*
 * Runtime permission helpers: checkPermissionsAuthorization requests only the permissions not yet
 * granted, and the activity's onRequestPermissionsResult can pass its arrays to
 * checkPermissionsResult to learn whether every one was granted.
 */
package com.ixvanor.mine.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class UserPermissionUtils {

    /** 申请结果是否全部授予 */
    public static boolean checkPermissionsResult(String[] permissions, int[] grantResults) {
        // An empty result array, which Android delivers when the request is cancelled, counts as
        // not granted; the permissions array is never read.
        if (grantResults == null || grantResults.length == 0)
            return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /** 已全部授予返回true; 否则申请未授予的权限(结果在onRequestPermissionsResult)并返回false */
    public static boolean checkPermissionsAuthorization(Activity activity, int requestCode, String... permissions) {
        List<String> denied = new ArrayList<>();
        // With no permissions the loop is skipped and true is returned. Example: camera already
        // granted and storage not, so only storage is requested and false is returned.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                denied.add(permission);
        }
        if (denied.isEmpty())
            return true;
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        return false;
    }
}
