/*
 * Static helpers for screens and requests. They read the "result" Parcelable from an Intent and
 * convert it to a class. They wrap a file path as a multipart form part, pick a target or login
 * screen by login state, and append the "/斤" unit to a quantity string.
 */
package com.bridetor.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bridetor.common.base.UserModelDao;
import com.ixvanor.mine.utils.IntentUtils;
import com.ixvanor.mine.utils.MineUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 通用工具类
 */
public class CommonUtils {

    /**
     * 解析可序列化
     */
    public static Parcelable obtainResultParcelable(Intent data) {
        // A null Intent would throw here, so parcelableTransformation checks for null before
        // calling this.
        return data.getParcelableExtra("result");
    }

    public static <T> T parcelableTransformation(Class<T> clazz, Intent data) {
        if (data == null) {
            return null;
        }
        // Conversion to clazz is delegated to MineUtils.transformation. A null Intent
        // short-circuits to null before the extra is read.
        return MineUtils.transformation(obtainResultParcelable(data), clazz);
    }

    public static MultipartBody.Part creatMultipartBodyPart(String name, String filePath) {
        // Returns null when either argument is empty by MineUtils.isEmptyFromArray;
        // RequestUtils.reqeustHead treats that null as a reason to send nothing.
        if (MineUtils.isEmptyFromArray(name, filePath)) {
            return null;
        }
        File file = new File(filePath);
        // The file's own name becomes the part's filename, so path "/sdcard/a.jpg" with name
        // "head" is sent as field head with filename a.jpg.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), requestBody);
    }

    public static boolean isLoginStartActivity(Activity activity, Class<? extends Activity> activityClass, Bundle bundle, Class<? extends Activity> loginActivityClass, Bundle loginBundle) {
        boolean result = UserModelDao.isLogin();
        // When logged out, loginActivityClass opens and activityClass is ignored; when logged in,
        // activityClass opens only if non-null. The return value is the login state, not whether a
        // screen was started.
        if (!result) {
            IntentUtils.startActivity(activity, loginActivityClass, loginBundle);
        } else {
            if (activityClass != null) {
                IntentUtils.startActivity(activity, activityClass, bundle);
            }
        }
        return result;
    }

    public static String addUnitCatty(String catty) {
        // Null or empty input yields "无" instead of a bare unit.
        return TextUtils.isEmpty(catty) ? "无" : MineUtils.toStringBuilder(catty, "/斤");
    }
}
