/*
 * Binds each reply of a comment-reply list to the adapter_comment_reply row, putting the poster's
 * avatar in a circular image view and the name, time and reply text in three text views.
 * BaseQuickAdapter inflates the layout given to the constructor and calls convert once for each
 * row it shows.
 */
package com.calrorio.read.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.CommentReplyBean;
import com.calrorio.read.utils.GlideAppUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 评论回复
 */
public class CommentReplyAdapter extends BaseQuickAdapter<CommentReplyBean.ResultBean.ListBean, BaseViewHolder> {
    public CommentReplyAdapter(@Nullable List<CommentReplyBean.ResultBean.ListBean> data) {
        // A null list is accepted; BaseQuickAdapter then starts with an empty list.
        super(R.layout.adapter_comment_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplyBean.ResultBean.ListBean item) {

        CircleImageView itemHead = helper.getView(R.id.civ_item_head);
        GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_head, itemHead);

        helper.setText(R.id.tv_item_name, item.getUsername())
                .setText(R.id.tv_item_time, item.getCreate_time())
                .setText(R.id.tv_item_comment, item.getContent());
    }
}
