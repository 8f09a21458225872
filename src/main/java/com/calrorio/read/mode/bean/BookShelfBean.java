/*
 * Groups three parts of a shelf: the last-read book with its chapter name and ratio, a
 * recommendation block, and the shelf list itself. Only ShelfBean is mutable, through its isOpt
 * flag, so entries can be marked locally without touching the loaded fields.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class BookShelfBean {
    private LastReadBean lastRead;
    private RecBean rec;
    private List<ShelfBean> shelf;

    public LastReadBean getLastRead() {
        return lastRead;
    }

    public RecBean getRec() {
        return rec;
    }

    public List<ShelfBean> getShelf() {
        return shelf;
    }

    /**
     * type and ratio are plain ints, and this class does not check or limit their values.
     */
    public static class LastReadBean {
        private int articleid;
        private int type;
        private String title;
        private String image;
        private String chapter_name;
        private int ratio;

        public int getArticleid() {
            return articleid;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public int getRatio() {
            return ratio;
        }
    }

    /**
     * Adds one level of nesting, so callers reach the items through getRec().getData() and must
     * allow either step to be null.
     */
    public static class RecBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int articleid;
            private String title;
            private String image;

            public int getArticleid() {
                return articleid;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }
        }
    }

    /**
     * isOpt defaults to false and is the only field here with a setter, so it can be toggled per
     * entry after loading.
     */
    public static class ShelfBean {
        private int articleid;
        private int type;
        private String title;
        private String image;
        private boolean isOpt;

        public int getArticleid() {
            return articleid;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public boolean isOpt() {
            return isOpt;
        }

        public void setOpt(boolean opt) {
            isOpt = opt;
        }
    }
}
