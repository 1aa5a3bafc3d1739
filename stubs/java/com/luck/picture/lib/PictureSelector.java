// Stand-in for the PictureSelector 2.x library (not served by any registry): opens the system picker/camera
// and reads the result back: a file:// Uri gives its path, a content:// Uri and a camera thumbnail
// (extra "data") are copied into the cache folder; no result gives an empty list.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /**
     * Set by create() because the static obtainMultipleResult needs a context; before any
     * create(), a content Uri or thumbnail gives an empty list.
     */
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) return list;
        Uri uri = data.getData();
        Object thumb = data.getExtras() == null ? null : data.getExtras().get("data");
        try {
            if (uri != null && "file".equals(uri.getScheme())) {
                list.add(new LocalMedia(uri.getPath()));
            } else if (appContext != null && (uri != null || thumb instanceof Bitmap)) {
                File file = new File(appContext.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    if (uri != null) {
                        try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                            byte[] buf = new byte[8192];
                            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                        }
                    } else {
                        ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                }
                list.add(new LocalMedia(file.getPath()));
            }
        } catch (Exception e) {
            // Any failure while copying gives an empty list here instead of an exception.
            list.clear();
        }
        return list;
    }
}
