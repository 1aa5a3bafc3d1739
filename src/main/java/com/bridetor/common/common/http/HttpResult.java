/*
 * Generic response wrapper with getters only and no setters; data holds the typed payload.
 */
package com.bridetor.common.common.http;

/**
 * 接口返回的统一外壳: code(200成功), msg, data
 */
public class HttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
