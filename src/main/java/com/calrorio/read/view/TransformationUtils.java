/*
 * A Glide target that shows the loaded drawable and then sets the view's layout height to match
 * the image's aspect ratio at the view's current width.
 */
package com.calrorio.read.view;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide加载目标：宽度铺满，高度按图片比例自适应
 */
public class TransformationUtils extends ImageViewTarget<Drawable> {

    public TransformationUtils(ImageView target) {
        super(target);
    }

    @Override
    protected void setResource(@Nullable Drawable resource) {
        view.setImageDrawable(resource);
        // Height is set only once the view has a width: width 720 and a 1000x1500 image give 720 *
        // 1500 / 1000 = 1080. Otherwise the layout height stays as it was.
        if (resource != null && resource.getIntrinsicWidth() > 0 && view.getWidth() > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = view.getWidth() * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
            view.setLayoutParams(params);
        }
    }
}
