/*
 * Binds each book-list entry to an adapter_item_list row: the cover is loaded through GlideAppUtil
 * with default_cover as the fallback image, the title, description and author are set as text, and
 * the keywords are handed to SystemUtil to fill the row's TagFlowLayout.
 */
package com.calrorio.read.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.BookListBean;
import com.calrorio.read.utils.GlideAppUtil;
import com.calrorio.read.utils.SystemUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 *
 * 书单
 */

public class BookListAdapter extends BaseQuickAdapter<BookListBean.ResultBean,BaseViewHolder> {


    /**
     * Every row uses the same layout, and the given list, which may be null, is passed to
     * BaseQuickAdapter.
     */
    public BookListAdapter(@Nullable List<BookListBean.ResultBean> data) {
        super(R.layout.adapter_item_list,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final BookListBean.ResultBean item) {

        ImageView ivCover = helper.getView(R.id.iv_item_cover);
        GlideAppUtil.loadImage(mContext,item.getImage(), R.mipmap.default_cover,ivCover);
        helper.setText(R.id.tv_item_title,item.getTitle())
                .setText(R.id.tv_item_des,item.getDesc())
                .setText(R.id.tv_item_author,item.getAuthor());


        // The flow layout is handed over on every bind, so a recycled row gets this item's
        // keywords.
        TagFlowLayout flowLayout = helper.getView(R.id.fl_item);
        SystemUtil.setFlowLayoutView(mContext,flowLayout,item.getKeywords());

    }


}
