/*
 * Keeps a failed envelope's code and msg apart for the callbacks; the exception message joins them
 * as "code: msg", for example "500: busy".
 */
package com.example.skn.framework.http;

/**
 * A non-success envelope, carried through onError to RequestCallBack.
 */
public class ApiException extends RuntimeException {
    private final String code;
    private final String msg;

    public ApiException(String code, String msg) {
        super(code + ": " + msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
