package com.bridetor.common.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Builders that launch the picture selector. The int given to forResult is the request code the
 * activity receives back.
 */
public class PicStartUtils {

    /**
     * Shared gallery base: a single image, no camera entry, no GIFs, compression on, thumbnails at
     * 160x160. Callers chain their own options and then call forResult.
     */
    public static PictureSelectionModel getSinglePictureSelection(Activity activity) {
        return PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .compress(true)
                .cropCompressQuality(50)
                .glideOverride(160, 160)
                .isGif(false)
                .openClickSound(false);
    }

    /**
     * Avatar pick from the album, cropped square at 1:1.
     */
    public static void selectHeadFormAlumb(Activity activity, int requestCode) {
        getSinglePictureSelection(activity)
                .enableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(requestCode);
    }

    /**
     * Same gallery base with no crop step.
     */
    public static void selectSinglePicture(Activity activity, int requestCode) {
        getSinglePictureSelection(activity)
                .forResult(requestCode);
    }

    /**
     * Camera base. Its cropCompressQuality is 10, against 50 in the gallery base, and it already
     * sets minimumCompressSize to 100.
     */
    private static PictureSelectionModel getPictureSelectionCamera(Activity activity) {
        return PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .compress(true)
                .cropCompressQuality(10)
                .glideOverride(160, 160)
                .minimumCompressSize(100);
    }

    /**
     * Avatar from the camera, cropped square at 1:1. minimumCompressSize repeats the same 100 the
     * base already set.
     */
    public static void selectHeadFormCamera(Activity activity, int requestCode) {
        getPictureSelectionCamera(activity)
                .enableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(requestCode);
    }

    /**
     * Camera capture with no crop.
     */
    public static void startCamera(Activity activity, int requestCode) {
        getPictureSelectionCamera(activity)
                .forResult(requestCode);
    }
}
