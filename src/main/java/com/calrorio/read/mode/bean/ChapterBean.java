/*
 * Holds one chapter entry: an id, a subhead, and is_vip and is_paid int flags. is_paid has the
 * only setter, so it can be updated in place after loading.
 */
package com.calrorio.read.mode.bean;

public class ChapterBean {
    private int chapterid;
    private String subhead;
    private int is_vip;
    private int is_paid;

    public int getChapterid() {
        return chapterid;
    }

    public String getSubhead() {
        return subhead;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(int is_paid) {
        this.is_paid = is_paid;
    }
}
