/*
 * Builds explicit intents to open activities, with or without a request code and extras. The
 * result helpers set RESULT_OK, optionally with a bundle or a single Parcelable, and then finish
 * the activity.
 */
package com.ixvanor.mine.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * 页面跳转与返回结果
 */
public class IntentUtils {

    public static final String RESULT = "result";

    private static Intent intent(Activity activity, Class<? extends Activity> target, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        // A null bundle adds no extras, which the overloads without a bundle rely on.
        if (bundle != null)
            intent.putExtras(bundle);
        return intent;
    }

    public static void startActivity(Activity activity, Class<? extends Activity> target) {
        startActivity(activity, target, null);
    }

    public static void startActivity(Activity activity, Class<? extends Activity> target, Bundle bundle) {
        activity.startActivity(intent(activity, target, bundle));
    }

    public static void startResultActivity(Activity activity, Class<? extends Activity> target, int requestCode) {
        startResultActivity(activity, target, null, requestCode);
    }

    public static void startResultActivity(Activity activity, Class<? extends Activity> target, Bundle bundle, int requestCode) {
        activity.startActivityForResult(intent(activity, target, bundle), requestCode);
    }

    /** RESULT_OK 并关闭 */
    public static void setResultActivity(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
        // setResult comes before finish so the result reaches the caller.
        activity.finish();
    }

    /** RESULT_OK 带上bundle 并关闭 */
    public static void setResultBundleActivity(Activity activity, Bundle bundle) {
        Intent data = new Intent();
        if (bundle != null)
            data.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /** RESULT_OK 结果放在 "result" 下 并关闭 */
    public static void setResultParcelableActivity(Activity activity, Parcelable parcelable) {
        // The caller reads the value back under the result key in its onActivityResult data.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT, parcelable));
        activity.finish();
    }
}
