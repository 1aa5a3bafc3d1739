/*
 * Home-page ad entry holding a link and an image path, both read-only.
 */
package com.bridetor.common.model;

/**
 * 首页广告
 */
public class AdvertisementModel {

    private String url;
    private String filePath;

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }
}
