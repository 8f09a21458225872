/*
 * Read-only holder for one item's details: title, image, author, description, keyword list, grade,
 * type, is_shelf, is_auto_paid, user_grade, a comment list and a related-item list. It has no
 * setters, so its values change only if something writes the fields directly; each list getter
 * returns the stored list, or null when the field was never filled.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class DetailsBean {
    private String title;
    private String image;
    private String author;
    private String desc;
    private List<String> keywords;
    private String grade;
    private int type;
    private int is_shelf;
    private int is_auto_paid;
    private int user_grade;
    /**
     * Holds the nested DetailsBean.CommentBean, not the top-level CommentBean class; the two share
     * field names but are not interchangeable.
     */
    private List<CommentBean> comment;
    private List<RelateBean> relate;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getAuthor() {
        return author;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getGrade() {
        return grade;
    }

    public int getType() {
        return type;
    }

    public int getIs_shelf() {
        return is_shelf;
    }

    public int getIs_auto_paid() {
        return is_auto_paid;
    }

    public int getUser_grade() {
        return user_grade;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public List<RelateBean> getRelate() {
        return relate;
    }

    /**
     * Same fields and accessors as CommentBean.ResultBean but a separate type, so code written for
     * one cannot take the other without copying values across.
     */
    public static class CommentBean {
        private int pid;
        private String image;
        private String username;
        private String content;
        private String create_time;
        private int like;
        private int comment_num;
        private int is_like;

        public int getPid() {
            return pid;
        }

        public String getImage() {
            return image;
        }

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getLike() {
            return like;
        }

        /**
         * Only like and is_like are settable, so these two can be updated in place on an instance
         * held in the comment list.
         */
        public void setLike(int like) {
            this.like = like;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }
    }

    /**
     * Related entry with articleid, image and title; it has no setters, so its values stay fixed
     * once filled.
     */
    public static class RelateBean {
        private int articleid;
        private String image;
        private String title;

        public int getArticleid() {
            return articleid;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}
