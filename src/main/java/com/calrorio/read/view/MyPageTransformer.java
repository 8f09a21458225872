/*
 * Scales each ViewPager page by its distance from the center, so side pages shrink for a gallery
 * look.
 */
package com.calrorio.read.view;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播图画廊效果：两侧的页面缩小
 */
public class MyPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Position 0 gives 1.0, ±0.5 gives 0.95, and ±1 or beyond hits the 0.9 floor.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
