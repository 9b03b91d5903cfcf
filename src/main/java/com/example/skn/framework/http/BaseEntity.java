package com.example.skn.framework.http;

/**
 * The server's envelope {"code", "msg", "data"}: code "000" is success.
 */
public class BaseEntity<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
