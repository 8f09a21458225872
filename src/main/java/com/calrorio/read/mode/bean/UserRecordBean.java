/*
 * Holds a list under result of records, each with a description, a created_at string, a type int
 * and a num amount. type and num are passed through unchanged.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class UserRecordBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String desc;
        private String created_at;
        private int type;
        private int num;

        public String getDesc() {
            return desc;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getType() {
            return type;
        }

        public int getNum() {
            return num;
        }
    }
}
