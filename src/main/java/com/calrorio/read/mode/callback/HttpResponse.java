/*
 * A generic envelope holding an int code, a msg string and a typed data payload. TaskPresenter
 * treats code 1 as success.
 */
package com.calrorio.read.mode.callback;

public class HttpResponse<T> {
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
