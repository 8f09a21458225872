/*
 * Holds a list under result of options, each with an id, a coin amount, a description, money as an
 * int, and a local isOpt flag.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class PayConfigBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private int coin;
        private String desc;
        private int money;
        /**
         * isOpt is the only mutable field and defaults to false, so an option can be flagged after
         * loading without changing its loaded values.
         */
        private boolean isOpt;

        public int getId() {
            return id;
        }

        public int getCoin() {
            return coin;
        }

        public String getDesc() {
            return desc;
        }

        public int getMoney() {
            return money;
        }

        public boolean isOpt() {
            return isOpt;
        }

        public void setOpt(boolean opt) {
            isOpt = opt;
        }
    }
}
