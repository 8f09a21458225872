/*
 * Gives every list item the same pixel inset on all four sides.
 */
package com.calrorio.read.utils;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表每一项四周的间距（px）
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public MarginDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Insets of neighbouring items add up. With margin 10, adjacent items are 20px apart and
        // the list edges get 10px.
        outRect.set(margin, margin, margin, margin);
    }
}
