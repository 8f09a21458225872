// Stand-in for hongyang's TagAdapter (com.zhy.view.flowlayout): the tags of a TagFlowLayout and which are checked.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds tag data and checked positions; setSelectedList replaces them and refreshes an attached
 * layout.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    final Set<Integer> checked = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    public void setSelectedList(int... positions) {
        checked.clear();
        for (int position : positions) {
            checked.add(position);
        }
        if (layout != null) {
            layout.showChecked();
        }
    }
}
