/*
 * Binds content items of a featured section to one of several row styles, chosen by the type given
 * at construction together with its layout. The cover is loaded for every type. Type 1 sets only
 * the title. Type 2 sets title, description and author and fills keyword tags, and type 3 sets the
 * same text without tags. Type 4 sets title, author and grade text and drives a star rating from
 * the grade. Any other type shows only the cover.
 */
package com.calrorio.read.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.ChoicenessBean;
import com.calrorio.read.utils.GlideAppUtil;
import com.calrorio.read.utils.SystemUtil;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ChoicenessChildItemAdapter extends BaseQuickAdapter<ChoicenessBean.ResPosBean.ContentBean, BaseViewHolder> {


    private int mType;

    /**
     * The layout must hold iv_item_cover and every view that the chosen type writes to, because
     * the type and the layout are supplied independently.
     */
    public ChoicenessChildItemAdapter(int type, int layoutId, @Nullable List<ChoicenessBean.ResPosBean.ContentBean> data) {
        super(layoutId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoicenessBean.ResPosBean.ContentBean item) {

        ImageView ivCover = helper.getView(R.id.iv_item_cover);
        GlideAppUtil.loadImage(mContext,item.getImage(), R.mipmap.default_cover,ivCover);

        if (mType == 1) {
            helper.setText(R.id.tv_item_title, item.getTitle());
        } else if (mType == 2) {
            helper.setText(R.id.tv_item_title, item.getTitle())
                    .setText(R.id.tv_item_des, item.getDesc())
                    .setText(R.id.tv_item_author, item.getAuthor());

            TagFlowLayout flowLayout = helper.getView(R.id.fl_item);
            SystemUtil.setFlowLayoutView(mContext,flowLayout,item.getKeywords());

        } else if (mType == 3) {
            helper.setText(R.id.tv_item_title, item.getTitle())
                    .setText(R.id.tv_item_des, item.getDesc())
                    .setText(R.id.tv_item_author, item.getAuthor());
        } else if (mType == 4) {
            helper.setText(R.id.tv_item_title, item.getTitle())
                    .setText(R.id.tv_item_author, item.getAuthor())
                    .setText(R.id.tv_item_score, item.getGrade());

            ScaleRatingBar ratingBar = helper.getView(R.id.srb_start);
            // The grade arrives as a string, so "4.5" becomes a rating of 4.5; a non-numeric grade
            // throws NumberFormatException and a null grade throws NullPointerException.
            ratingBar.setRating(Float.parseFloat(item.getGrade()));

        }

    }
}
