/*
 * Read-only order record holding the creation time and the receiver's name and mobile; the
 * completed-order model extends it.
 */
package com.bridetor.common.model;

/**
 * 已领取订单
 */
public class OrderReceivedModel {

    private String createTime;
    private String receiverName;
    private String receiverMobile;

    public String getCreateTime() {
        return createTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }
}
