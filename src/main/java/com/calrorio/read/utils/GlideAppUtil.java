/*
 * Wraps a single Glide load into an ImageView, showing the result without a fade-in animation.
 */
package com.calrorio.read.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.calrorio.read.app.GlideApp;

public class GlideAppUtil {

    //加载图片，res同时作为占位图和失败图（url为空时也显示res）
    public static void loadImage(Context context, String url, @DrawableRes int res, ImageView view) {
        GlideApp.with(context).load(url).placeholder(res).error(res).fallback(res).dontAnimate().into(view);
    }
}
