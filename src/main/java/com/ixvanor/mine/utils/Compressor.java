/*
 * Decodes an image at the smallest power-of-two sample size that brings its longer side to at most
 * 1280. If the bitmap is still larger it is scaled again, then written as JPEG at quality 80 to a
 * new cache file. A failed decode or write returns the input file.
 */
package com.ixvanor.mine.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩: 长边缩到 MAX_SIZE 以内, 以JPEG写入缓存目录
 */
public class Compressor {

    public static final int MAX_SIZE = 1280;
    public static final int QUALITY = 80;
    private final Context context;

    private Compressor(Context context) {
        // The application context is kept, so a passed Activity is not held.
        this.context = context.getApplicationContext();
    }

    public static Compressor getDefault(Context context) {
        return new Compressor(context);
    }

    /** 返回压缩后的文件; 无法解码或写入时返回原文件 */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // Example: a 4000x3000 image gives 4000, then 2000, then 1000 at sample 4. If the bounds
        // cannot be read the size is -1 and sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE)
            sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null)
            return file;
        // 解码器未按采样缩小时再按比例缩放
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIZE) {
            // Example: a 2000x1500 bitmap gives scale 0.64 and 1280x960; Math.max keeps each side
            // at least 1.
            float scale = (float) MAX_SIZE / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        // Each call writes a new name taken from the current time, so earlier outputs are not
        // overwritten.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } catch (IOException e) {
            return file;
        }
        return out;
    }
}
