/*
 * Opens system screens: an image picker whose choice comes back to onActivityResult under the
 * given code, and a browser view of a URL.
 */
package com.ixvanor.mine.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开系统页面
 */
public class StartUtils {

    /** 打开相册, 结果在 onActivityResult(requestCode) */
    public static void startAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** 浏览器打开url */
    public static void startBrowser(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
