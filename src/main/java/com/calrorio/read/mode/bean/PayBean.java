/*
 * Wraps a single result string, read-only, with no code or message of its own.
 */
package com.calrorio.read.mode.bean;

public class PayBean {
    private String result;

    public String getResult() {
        return result;
    }
}
