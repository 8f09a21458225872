/*
 * Holds four read-only strings: title, image, link and content. Each is null when unset.
 */
package com.calrorio.read.mode.bean;

public class ShareInfoBean {
    private String title;
    private String image;
    private String link;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }
}
