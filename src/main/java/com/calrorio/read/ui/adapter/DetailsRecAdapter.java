/*
 * Shows the related books of a details page as cells with a cover and a title. It reuses the
 * adapter_mybookshelf layout that MyBookShelfVipAdapter also uses, so both lists render the same
 * cells.
 */
package com.calrorio.read.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.DetailsBean;
import com.calrorio.read.utils.GlideAppUtil;

import java.util.List;

public class DetailsRecAdapter extends BaseQuickAdapter<DetailsBean.RelateBean, BaseViewHolder> {
    public DetailsRecAdapter(@Nullable List<DetailsBean.RelateBean> data) {
        super(R.layout.adapter_mybookshelf, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsBean.RelateBean item) {

        ImageView ivImg = helper.getView(R.id.iv_bookCover);
        // The default_cover mipmap is passed with the URL as the cover's default picture.
        GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_cover, ivImg);

        helper.setText(R.id.tv_bookName, item.getTitle());
    }
}
