/*
 * Holds an id and name pair, with getters only.
 */
package com.calrorio.read.mode.bean;

public class PicturesTitleBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
