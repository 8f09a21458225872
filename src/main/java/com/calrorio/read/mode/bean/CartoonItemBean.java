/*
 * Plain mutable holder for one cartoon item's values, with a setter for every field and getters
 * for most; the int fields start at 0 and the two strings at null until they are set.
 */
package com.calrorio.read.mode.bean;

public class CartoonItemBean {
    private int price;
    private int remain;
    private String title;
    private int chapterId;
    private int chapterPosition;
    private int type;
    private int pos;
    private int sum;
    private String img;

    public int getPrice() {
        return price;
    }

    /**
     * Setters store the value as given with no range check, so zero or negative numbers are kept
     * as they are.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getChapterPosition() {
        return chapterPosition;
    }

    public void setChapterPosition(int chapterPosition) {
        this.chapterPosition = chapterPosition;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    /**
     * Returns null when setImg was never called, so any caller that loads this image has to handle
     * that case.
     */
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
