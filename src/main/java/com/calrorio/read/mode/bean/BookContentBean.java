/*
 * Holds one text chapter: its id, subhead, body text, price and remain count. It has only getters,
 * so the ints read 0 when unset.
 */
package com.calrorio.read.mode.bean;

public class BookContentBean {
    private int chapterid;
    private String subhead;
    private String content;
    private int price;
    private int remain;

    public int getChapterid() {
        return chapterid;
    }

    public String getSubhead() {
        return subhead;
    }

    public String getContent() {
        return content;
    }

    public int getPrice() {
        return price;
    }

    public int getRemain() {
        return remain;
    }
}
