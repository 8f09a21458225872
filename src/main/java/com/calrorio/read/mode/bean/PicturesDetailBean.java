/*
 * Holds a title, an image list, a like count and an is_like int flag, all read-only.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class PicturesDetailBean {
    private String title;
    private List<String> image;
    private int like;
    private int is_like;

    public String getTitle() {
        return title;
    }

    public List<String> getImage() {
        return image;
    }

    public int getLike() {
        return like;
    }

    public int getIs_like() {
        return is_like;
    }
}
