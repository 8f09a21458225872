/*
 * An ImageView whose measured height follows the drawable's aspect ratio at the full available
 * width.
 */
package com.calrorio.read.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 漫画图片：宽度铺满，高度按图片比例
 */
public class CartoonImageView extends AppCompatImageView {

    public CartoonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Without a drawable, or with no intrinsic width, normal measuring applies, which also
        // avoids dividing by zero.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Multiplying before dividing keeps integer precision: width 1080 and an 800x1200 image
        // give 1080 * 1200 / 800 = 1620. The height spec is ignored.
        setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
    }
}
