/*
 * Holds a quantity and a unit price and works out the order total from them.
 */
package com.bridetor.common.bean;

import java.math.BigDecimal;

/**
 * 换水订单: 数量和单价
 */
public class WaterOrderBoxBean {

    private int number;
    private BigDecimal price;

    public WaterOrderBoxBean(int number, BigDecimal price) {
        this.number = number;
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    //  总金额 = 单价 x 数量
    public BigDecimal getTotalMoney() {
        // The product is exact decimal; for example, a price of 12.50 and a number of 3 give
        // 37.50.
        return price.multiply(BigDecimal.valueOf(number));
    }
}
