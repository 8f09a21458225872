/*
 * An envelope holding only code and msg. TaskPresenter reads just these two for the task-finish
 * call.
 */
package com.calrorio.read.mode.callback;

public class SimpleResponse<T> {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
