/*
 * Holds one keyName string, with a getter and no setter.
 */
package com.calrorio.read.mode.bean;

public class SearchListBean {
    private String keyName;

    public String getKeyName() {
        return keyName;
    }
}
