/*
 * Wraps a comment under result with its author image and name, text, creation time, like and reply
 * counts, an is_like flag, and a list of replies. Each reply in ListBean has the same four display
 * fields as the comment but no counters.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class CommentReplyBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String image;
        private String username;
        private String content;
        /**
         * create_time is kept as a String, so no parsing or time zone handling happens here.
         */
        private String create_time;
        /**
         * like is a count and is_like is a separate int flag, and this class does not keep the two
         * consistent.
         */
        private int like;
        private int comment_num;
        private int is_like;
        private List<ListBean> list;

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

        public int getComment_num() {
            return comment_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String image;
            private String username;
            private String content;
            private String create_time;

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
        }
    }
}
