/*
 * Holds one read-only order string for a payment request.
 */
package com.bridetor.common.model;

/**
 * 支付宝支付信息
 */
public class AlipayModel {

    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
