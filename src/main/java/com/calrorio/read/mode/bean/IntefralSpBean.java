/*
 * Holds a list under result whose entries each have a cover, a name, an int price, a created_at
 * string and an int order_status. Nothing here converts created_at or maps order_status to
 * meanings.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class IntefralSpBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String cover;
        private String name;
        private int price;
        private String created_at;
        private int order_status;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getOrder_status() {
            return order_status;
        }
    }
}
