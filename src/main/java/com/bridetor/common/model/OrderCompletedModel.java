/*
 * Adds an id to the received-order fields it inherits.
 */
package com.bridetor.common.model;

/**
 * 已完成订单: 与已领取订单同样的字段, 加上确认收货用的id
 */
public class OrderCompletedModel extends OrderReceivedModel {

    private int id;

    public int getId() {
        return id;
    }
}
