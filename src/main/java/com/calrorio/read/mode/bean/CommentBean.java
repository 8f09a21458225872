/*
 * Container for a list of comment results; it has no setters of its own, and on each result only
 * like and is_like can be changed after the object is filled.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class CommentBean {
    private List<ResultBean> result;

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes is seen by everyone
     * holding this bean; it is null if the field was never filled.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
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
         * No bounds check: any int is stored, including a negative one.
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
}
