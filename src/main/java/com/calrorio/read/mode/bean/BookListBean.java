/*
 * Wraps a list of book entries under result, where each entry carries an article id, cover image,
 * title, description, author and keyword list.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class BookListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * getKeywords, like getResult, returns the stored list itself, so null stays null and a
     * caller's edits change this object.
     */
    public static class ResultBean {
        private int articleid;
        private String image;
        private String title;
        private String desc;
        private String author;
        private List<String> keywords;

        public int getArticleid() {
            return articleid;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getAuthor() {
            return author;
        }

        public List<String> getKeywords() {
            return keywords;
        }
    }
}
