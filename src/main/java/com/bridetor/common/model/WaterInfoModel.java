/*
 * Holds a read-only unit price as a BigDecimal and an integer count.
 */
package com.bridetor.common.model;

import java.math.BigDecimal;

/**
 * 水的价格和可换数量
 */
public class WaterInfoModel {

    private BigDecimal price;
    private int count;

    public BigDecimal getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }
}
