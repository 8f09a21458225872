/*
 * Binds search results into adapter_item_list rows, colouring the current search keyword inside
 * each title. The caller stores the keyword with setKeyword; convert reads it on every bind, loads
 * the cover, sets title, description and author, and fills a flow layout with the result's keyword
 * tags.
 */
package com.calrorio.read.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.BookListBean;
import com.calrorio.read.utils.GlideAppUtil;
import com.calrorio.read.utils.SpanStringUtil;
import com.calrorio.read.utils.SystemUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 搜索
 */
public class SearchAdapter extends BaseQuickAdapter<BookListBean.ResultBean, BaseViewHolder> {

    /**
     * Null until setKeyword is called; rows already bound keep their old highlight until the
     * adapter rebinds them.
     */
    private String mKeyword;

    public SearchAdapter(@Nullable List<BookListBean.ResultBean> data) {
        super(R.layout.adapter_item_list, data);
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListBean.ResultBean item) {
        ImageView ivCover = helper.getView(R.id.iv_item_cover);
        GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_cover, ivCover);

        // The title is passed through SpanStringUtil with the red_ff77 colour and the stored
        // keyword.
        helper.setText(R.id.tv_item_title, SpanStringUtil.updateTextColor(item.getTitle(),
                ContextCompat.getColor(mContext, R.color.red_ff77), mKeyword))
                .setText(R.id.tv_item_des, item.getDesc())
                .setText(R.id.tv_item_author, item.getAuthor());
        TagFlowLayout tagLayout = helper.getView(R.id.tagLayout);

        // The tag views are rebuilt from this result's keywords on every bind, since the row may
        // be recycled from another result.
        SystemUtil.setFlowLayoutView(mContext, tagLayout, item.getKeywords());
    }
}
