/*
 * Read-only price snapshot holding a creation time and four prices, all stored as strings rather
 * than numbers.
 */
package com.bridetor.common.model;

/**
 * 参考价
 */
public class ReferenceModel {

    private String createTime;
    private String price1;
    private String price2;
    private String price3;
    private String price4;

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice1() {
        return price1;
    }

    public String getPrice2() {
        return price2;
    }

    public String getPrice3() {
        return price3;
    }

    public String getPrice4() {
        return price4;
    }
}
