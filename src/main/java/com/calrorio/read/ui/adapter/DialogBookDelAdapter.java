/*
 * Lists shelf books in the book-removal dialog, each with a cover, a title and a selection icon.
 * convert only reads the isOpt flag of each ShelfBean, so toggling a book takes a change to that
 * flag and then a rebind of the row.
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
 * 书架删除书籍
 */
public class DialogBookDelAdapter extends BaseQuickAdapter<BookShelfBean.ShelfBean, BaseViewHolder> {
    public DialogBookDelAdapter(@Nullable List<BookShelfBean.ShelfBean> data) {
        super(R.layout.adapter_dialog_bookdel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShelfBean.ShelfBean item) {
        helper.setText(R.id.tv_bookName, item.getTitle());
        ImageView ivImg = helper.getView(R.id.iv_bookCover);
        GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_cover, ivImg);


        ImageView ivOpt = helper.getView(R.id.iv_item_opt);
        // Both branches set an image because row views are recycled; without the else branch, a
        // deselected book could keep the checked icon of an earlier row.
        if (item.isOpt()) {
            ivOpt.setImageResource(R.mipmap.read_dingyue_opt);
        } else {
            ivOpt.setImageResource(R.mipmap.read_dingyue);

        }

    }
}
