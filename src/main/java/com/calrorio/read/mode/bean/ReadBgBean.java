/*
 * Holds one reading-background option: a color value and a flag marking it, which start as 0 and
 * false until set.
 */
package com.calrorio.read.mode.bean;

public class ReadBgBean {
    private int itemColor;
    private boolean isOpt;

    public int getItemColor() {
        return itemColor;
    }

    public void setItemColor(int itemColor) {
        this.itemColor = itemColor;
    }

    public boolean isOpt() {
        return isOpt;
    }

    public void setOpt(boolean opt) {
        isOpt = opt;
    }
}
