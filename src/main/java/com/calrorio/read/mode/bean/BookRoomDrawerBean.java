/*
 * A titled group of id and name pairs, where ListBean is the element type of list. The list is
 * returned as stored and is null when never set.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class BookRoomDrawerBean {
    private String title;
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
