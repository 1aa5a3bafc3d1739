/*
 * Water order record. status is its only mutable field, so callers can update an order's state on
 * the existing object. The snake_case names such as receiver_address carry over unchanged into the
 * getters.
 */
package com.bridetor.common.model;

import java.math.BigDecimal;

/**
 * 水订单, status: 0未配送 1已配送 2已完成
 */
public class WaterOrderModel {

    private int id;
    private int status;
    private String time;
    private String receiver_address;
    private String sender;
    private String receiver_mobile;
    private int number;
    private BigDecimal money;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public int getNumber() {
        return number;
    }

    public BigDecimal getMoney() {
        return money;
    }
}
