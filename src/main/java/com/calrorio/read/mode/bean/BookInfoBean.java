/*
 * Holds three int flags about a book. Only is_shelf has a setter, so it can be changed locally
 * after loading while the other two stay as loaded.
 */
package com.calrorio.read.mode.bean;

public class BookInfoBean {
    private int is_auto_paid;
    private int is_shelf;
    private int user_grade;

    public int getIs_auto_paid() {
        return is_auto_paid;
    }

    public int getIs_shelf() {
        return is_shelf;
    }

    public void setIs_shelf(int is_shelf) {
        this.is_shelf = is_shelf;
    }

    public int getUser_grade() {
        return user_grade;
    }
}
