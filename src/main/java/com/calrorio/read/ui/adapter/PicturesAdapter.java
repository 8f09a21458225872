/*
 * Builds each gallery row from a title and any number of cover images. Because the image count
 * differs from item to item, convert clears the row's LinearLayout and creates new ImageViews on
 * every bind instead of relying on views declared in the layout.
 */
package com.calrorio.read.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.PicturesBean;
import com.calrorio.read.utils.GlideAppUtil;

import java.util.List;

/**
 * 图集
 */
public class PicturesAdapter extends BaseQuickAdapter<PicturesBean.ResultBean, BaseViewHolder> {
    public PicturesAdapter(@Nullable List<PicturesBean.ResultBean> data) {
        super(R.layout.adapter_pictures, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicturesBean.ResultBean item) {
        helper.setText(R.id.tv_item_title, item.getTitle());

        LinearLayout llImg = helper.getView(R.id.ll_img);
        // Rows are recycled, so without this call the previous item's images would stay and the
        // new ones would be appended after them; an empty cover list leaves the row blank.
        llImg.removeAllViews();
        for (int i = 0; i < item.getCover().size(); i++) {

            ImageView mImageView = new ImageView(mContext);
            GlideAppUtil.loadImage(mContext, item.getCover().get(i), R.mipmap.default_cover, mImageView);

            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams mLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
            // A width of 0 with a weight of 1 splits the row evenly: with three covers, each image
            // gets a third of the space left after the margins, and neighbours sit 20dp apart.
            mLayoutParams.width = 0;
            mLayoutParams.weight = 1;
            mLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            mLayoutParams.leftMargin = SizeUtils.dp2px(10);
            mLayoutParams.rightMargin = SizeUtils.dp2px(10);
            mImageView.setLayoutParams(mLayoutParams);

            llImg.addView(mImageView);
        }
    }
}
