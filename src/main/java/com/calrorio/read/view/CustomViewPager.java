/*
 * Subclasses the banner library's pager without adding behavior, exposing only the constructor
 * used for XML inflation.
 */
package com.calrorio.read.view;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.view.BannerViewPager;

/**
 * 精选页轮播图的ViewPager（画廊效果：负页距 + MyPageTransformer）
 */
public class CustomViewPager extends BannerViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
