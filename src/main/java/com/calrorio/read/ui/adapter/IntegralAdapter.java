/*
 * Binds each exchangeable goods item on the points page to the adapter_integral cell: a rounded
 * cover image, its price in points, how many have been exchanged, and its name.
 */
package com.calrorio.read.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.IntegralBean;
import com.calrorio.read.utils.GlideAppUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 我的积分-积分兑换
 */
public class IntegralAdapter extends BaseQuickAdapter<IntegralBean.ResultBean.GoodsBeanX.GoodsBean, BaseViewHolder> {
    public IntegralAdapter(@Nullable List<IntegralBean.ResultBean.GoodsBeanX.GoodsBean> data) {
        super(R.layout.adapter_integral, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean.ResultBean.GoodsBeanX.GoodsBean item) {


        RoundedImageView ivItemSp = helper.getView(R.id.iv_item_sp);
        GlideAppUtil.loadImage(mContext, item.getCover(), R.mipmap.default_cover, ivItemSp);

        // Price and sold count are joined into text, so a price of 200 with 15 sold shows 200
        // followed by the points label, and the exchanged label followed by 15.
        helper.setText(R.id.tv_item_jifen, item.getPrice() + "积分")
                .setText(R.id.tv_item_history, "已换:" + item.getSold())
                .setText(R.id.tv_item_name, item.getName());


    }
}
