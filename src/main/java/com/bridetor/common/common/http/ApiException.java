/*
 * Runtime exception that carries a numeric result code alongside its message, read back with
 * getResultCode.
 */
package com.bridetor.common.common.http;

/**
 * 错误码处理
 *
 */
public class ApiException extends RuntimeException{
    private int resultCode;


    public ApiException(int resultCode,String message) {
        super(message);
        this.resultCode = resultCode;
    }


    public int getResultCode() {
        return resultCode;
    }

}
