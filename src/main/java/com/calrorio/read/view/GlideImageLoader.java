/*
 * Supplies banner images by passing each path to GlideAppUtil, with default_banner shown while
 * loading, on failure and for a null path.
 */
package com.calrorio.read.view;

import android.content.Context;
import android.widget.ImageView;

import com.calrorio.read.R;
import com.calrorio.read.utils.GlideAppUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path is cast to String, so banner items must be given as URL strings.
        GlideAppUtil.loadImage(context, (String) path, R.mipmap.default_banner, imageView);
    }
}
