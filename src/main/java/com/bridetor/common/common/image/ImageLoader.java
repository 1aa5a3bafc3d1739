/*
 * Glide helpers that load a URL into an ImageView, either cut to a circle or as it comes.
 */
package com.bridetor.common.common.image;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 图片加载(Glide)
 */
public class ImageLoader {

    //  圆形图片, placeholderRes同时作为加载失败的图片
    public static void loadCircleCropImager(String url, ImageView imageView, int placeholderRes) {
        // A bitmap target lets setResource wrap the decoded image in a circular drawable instead
        // of setting the bitmap directly.
        Glide.with(imageView.getContext()).load(url).asBitmap().centerCrop()
                .placeholder(placeholderRes).error(placeholderRes)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                        drawable.setCircular(true);
                        view.setImageDrawable(drawable);
                    }
                });
    }

    public static void loadBannerImager(String url, ImageView imageView, int placeholderRes) {
        // Unlike the circle loader, this sets no error image and no crop.
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderRes).into(imageView);
    }
}
