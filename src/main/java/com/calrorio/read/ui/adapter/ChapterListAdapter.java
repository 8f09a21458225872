/*
 * Lists chapters with an optional VIP or purchased badge and colours one chapter title as the
 * selected one. The selected position is stored as a string by setCheckTextColor and read during
 * each bind. The setter only stores the value, so rows already on screen change colour only when
 * they are bound again.
 */
package com.calrorio.read.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.ChapterBean;

import java.util.List;

/**
 *
 * 章节列表
 */

public class ChapterListAdapter extends BaseQuickAdapter<ChapterBean,BaseViewHolder> {


    /**
     * Null or empty means nothing is highlighted; any other value must parse as an int, or
     * Integer.parseInt throws while binding.
     */
    private String mPosition;


    public ChapterListAdapter(@Nullable List<ChapterBean> data) {
        super(R.layout.adapter_chapterlist,data);


    }

    public void setCheckTextColor(String position) {
        mPosition = position;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ChapterBean item) {


        helper.setText(R.id.tv_item_chapter_name,item.getSubhead());

        // An is_vip value of 1 shows the badge, reading "VIP" when is_paid is 0 and the purchased
        // label otherwise; setGone(id, true) makes it visible and false hides it.
        if (item.getIs_vip()==1){
            if (item.getIs_paid()==0){
                helper.setText(R.id.tv_item_chapter_vip,"VIP");
            }else {
                helper.setText(R.id.tv_item_chapter_vip,"已购");
            }
            helper.setGone(R.id.tv_item_chapter_vip,true);
        }else {
            helper.setGone(R.id.tv_item_chapter_vip,false);
        }


        // For example, "3" turns the fourth row blue_88; every other row is set back to black_33
        // explicitly because recycled rows keep their previous colour.
        if (!TextUtils.isEmpty(mPosition) && Integer.parseInt(mPosition)==helper.getLayoutPosition()){
            helper.setTextColor(R.id.tv_item_chapter_name, ContextCompat.getColor(mContext,R.color.blue_88));
        }else {
            helper.setTextColor(R.id.tv_item_chapter_name, ContextCompat.getColor(mContext,R.color.black_33));
        }


    }

}
