/*
 * Read-only pending order holding an id, a creation time and five weights. The weights are kept as
 * strings, so any number formatting is up to the caller.
 */
package com.bridetor.common.model;

/**
 * 待接单: weight1黄板 2花板 3书本 4报纸 5其他
 */
public class OrderUnacceptedModel {

    private int id;
    private String createTime;
    private String weight1;
    private String weight2;
    private String weight3;
    private String weight4;
    private String weight5;

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getWeight1() {
        return weight1;
    }

    public String getWeight2() {
        return weight2;
    }

    public String getWeight3() {
        return weight3;
    }

    public String getWeight4() {
        return weight4;
    }

    public String getWeight5() {
        return weight5;
    }
}
