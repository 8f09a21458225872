/*
 * Holds a list under result of tasks, each with an id, a name, an integral reward and an int
 * status.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class TaskBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String task_name;
        private int reward_integral;
        /**
         * status is passed through as received, and TaskPresenter hands the whole list to its view
         * without filtering on it.
         */
        private int status;

        public int getId() {
            return id;
        }

        public String getTask_name() {
            return task_name;
        }

        public int getReward_integral() {
            return reward_integral;
        }

        public int getStatus() {
            return status;
        }
    }
}
