/*
 * Has the same item shape as the record list, plus a total int beside the result list. total is
 * stored on its own and is not derived from the list size.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class UserSaleLogBean {
    private int total;
    private List<ResultBean> result;

    public int getTotal() {
        return total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String desc;
        private int num;
        private String created_at;

        public String getDesc() {
            return desc;
        }

        public int getNum() {
            return num;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
