/*
 * Home-page payload holding the list of ad entries.
 */
package com.bridetor.common.model;

import java.util.List;

/**
 * 首页
 */
public class HomeModel {

    private List<AdvertisementModel> imgs;

    public List<AdvertisementModel> getImgs() {
        return imgs;
    }
}
