/*
 * Builds a Bundle that holds one Parcelable under the content key; calls chain, and build returns
 * the same Bundle each time.
 */
package com.ixvanor.mine.utils;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Bundle构建, 内容放在 "content" 下
 */
public class BundleBuilder {

    public static final String CONTENT = "content";
    private final Bundle bundle = new Bundle();

    public BundleBuilder putContent(Parcelable content) {
        bundle.putParcelable(CONTENT, content);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
