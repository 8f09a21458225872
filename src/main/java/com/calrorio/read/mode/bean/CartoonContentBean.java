/*
 * Like a text chapter, but content is a list of strings instead of one string. It keeps the same
 * id, subhead, price and remain ints.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class CartoonContentBean {
    private int chapterid;
    private String subhead;
    private List<String> content;
    private int price;
    private int remain;

    public int getChapterid() {
        return chapterid;
    }

    public String getSubhead() {
        return subhead;
    }

    public List<String> getContent() {
        return content;
    }

    public int getPrice() {
        return price;
    }

    public int getRemain() {
        return remain;
    }
}
