/*
 * Read-only record pairing a creation time with a result string.
 */
package com.bridetor.common.model;

/**
 * 交易记录
 */
public class TransactionRecordModel {

    private String createTime;
    private String result;

    public String getCreateTime() {
        return createTime;
    }

    public String getResult() {
        return result;
    }
}
