/*
 * Shows the reading-background choices as swatches. Each item's colour resource becomes a rounded,
 * outlined drawable behind tv_item_ng, and iv_item_ng marks the selected swatch.
 */
package com.calrorio.read.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.ReadBgBean;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

/**
 * 阅读背景
 */
public class ReadBgAdapter extends BaseQuickAdapter<ReadBgBean, BaseViewHolder> {
    public ReadBgAdapter(@Nullable List<ReadBgBean> data) {
        super(R.layout.adapter_read_bg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadBgBean item) {
        // A new drawable is built on every bind with 4dp corners and a 1dp black_66 outline;
        // getItemColor must return a colour resource id, since ContextCompat.getColor resolves it.
        Drawable shape = new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(4))
                .setSolidColor(ContextCompat.getColor(mContext, item.getItemColor()))
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setStrokeColor(ContextCompat.getColor(mContext, R.color.black_66))
                .build();
        helper.getView(R.id.tv_item_ng).setBackground(shape);

        if (item.isOpt()) {
            // setGone with true shows the mark and with false hides it as GONE, so only items
            // whose isOpt flag is set display it.
            helper.setGone(R.id.iv_item_ng, true);
        } else {
            helper.setGone(R.id.iv_item_ng, false);
        }
    }
}
