/*
 * User profile holding contact, payment-account and role fields. filePath is the only field with a
 * setter, so that path can be replaced on an existing object while the other fields stay
 * read-only.
 */
package com.bridetor.common.model;

/**
 * 用户信息
 */
public class UserInfoModel {

    private String phone;
    private String name;
    private String address;
    private String alipayNumber;
    private String wxpayNumber;
    private String filePath;
    private String roleName;

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAlipayNumber() {
        return alipayNumber;
    }

    public String getWxpayNumber() {
        return wxpayNumber;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getRoleName() {
        return roleName;
    }
}
