/*
 * Holds two top-level lists: banner items and res_pos sections. Banner items carry an article id,
 * image and link. Each res_pos section has an id, a type, a title and its own content list, whose
 * items repeat the banner's id, image and link and add text fields, keywords and a grade. Every
 * list is returned as stored, so any of them can be null.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class ChoicenessBean {
    private List<BannerBean> banner;
    private List<ResPosBean> res_pos;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ResPosBean> getRes_pos() {
        return res_pos;
    }

    public static class BannerBean {
        private int articleid;
        private String image;
        /**
         * Both banners and content items carry a link beside the article id, so either kind can
         * point somewhere other than an article.
         */
        private String link;

        public int getArticleid() {
            return articleid;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }

    public static class ResPosBean {
        private int id;
        /**
         * type is kept as a plain int, and no constant or check in this class limits its values.
         */
        private int type;
        private String title;
        private List<ContentBean> content;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private int articleid;
            private String image;
            private String link;
            private String title;
            private String desc;
            private String author;
            private List<String> keywords;
            /**
             * grade is a String, not a number, so it is kept exactly as received with no parsing.
             */
            private String grade;

            public int getArticleid() {
                return articleid;
            }

            public String getImage() {
                return image;
            }

            public String getLink() {
                return link;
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

            public String getGrade() {
                return grade;
            }
        }
    }
}
