/*
 * Static helpers. Two overloads delegate login checks to CommonUtils with LoginActivity as the
 * login screen. showPicSelectDialog opens a two-item camera/album chooser whose results return to
 * the calling activity's onActivityResult under REQUEST_CAMERA (100) or REQUEST_ALBUM (101).
 */
package com.bridetor.recovery.utils;

import android.app.Activity;
import android.os.Bundle;

import com.bridetor.common.utils.CommonUtils;
import com.bridetor.common.utils.PicStartUtils;
import com.bridetor.recovery.activity.start.LoginActivity;
import com.ixvanor.mine.utils.DialogUtils;

public class Utils {


    /**
     * Callers compare these codes in onActivityResult, so any change here must be matched there.
     */
    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_ALBUM = 101;
    /**
     *  登录检测跳转
     */
    public static boolean isLoginStartActivity(Activity context) {
        // CommonUtils' boolean is passed through unchanged; no target class or bundle is given.
        return CommonUtils.isLoginStartActivity(context, null, null, LoginActivity.class, null);
    }

    /**
     * 登录检测跳转
     */
    public static void isLoginStartActivity(Activity context, Class<? extends Activity> clazz, Bundle bundle) {
        // The same check, but with a target class and bundle, and its result is discarded.
        CommonUtils.isLoginStartActivity(context, clazz, bundle, LoginActivity.class, null);
    }

    /**
     * 图片选择提示框 相机 相册
     */
    public static void showPicSelectDialog( Activity activity) {
        DialogUtils.creatItemsDialog(activity, new String[]{"相机","相册"}, (dialog, which) -> {
            // which 0 is the first label, the camera; 1 is the album.
            if (which == 0) {
                PicStartUtils.startCamera(activity, REQUEST_CAMERA);
            } else if (which == 1) {
                PicStartUtils.selectSinglePicture(activity,REQUEST_ALBUM);
            }
        });
    }
}
