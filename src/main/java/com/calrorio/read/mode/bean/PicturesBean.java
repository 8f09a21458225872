/*
 * Holds a list under result of picture entries, each with an id, a title, and a list of cover
 * strings rather than a single cover.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class PicturesBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String title;
        private List<String> cover;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getCover() {
            return cover;
        }
    }
}
