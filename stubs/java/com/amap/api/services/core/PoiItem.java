// Stand-in for the AMap search SDK (not served by any registry): a point of interest.
package com.amap.api.services.core;

public class PoiItem {
    private final String title, cityName, adName, snippet;

    public PoiItem(String title, String cityName, String adName, String snippet) {
        this.title = title;
        this.cityName = cityName;
        this.adName = adName;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public String getSnippet() {
        return snippet;
    }
}
