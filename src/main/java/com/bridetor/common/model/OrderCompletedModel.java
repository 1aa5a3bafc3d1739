package com.bridetor.common.model;

/**
 * 已完成订单
 */
public class OrderCompletedModel {

    private int id;
    private String createTime;
    private String receiverName;
    private String receiverMobile;

    public int getId() {
        return id;
    }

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
