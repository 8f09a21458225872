/*
 * Shows the recommended books on the bookshelf as cells of the shared adapter_mybookshelf layout,
 * each with a title and a cover image.
 */
package com.calrorio.read.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.BookShelfBean;
import com.calrorio.read.utils.GlideAppUtil;

import java.util.List;

/**
 * 我的书架VIP 推荐
 */
public class MyBookShelfVipAdapter extends BaseQuickAdapter<BookShelfBean.RecBean.DataBean, BaseViewHolder> {
    public MyBookShelfVipAdapter(@Nullable List<BookShelfBean.RecBean.DataBean> data) {
        super(R.layout.adapter_mybookshelf, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BookShelfBean.RecBean.DataBean item) {
        helper.setText(R.id.tv_bookName, item.getTitle());
        ImageView ivImg = helper.getView(R.id.iv_bookCover);
        // Title and cover are both set on every bind because cells are recycled between books;
        // default_cover is passed with the URL as the default picture.
        GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_cover, ivImg);

    }
}
