/*
 * Lists recharge packages with their coin amount, description and price, and highlights the chosen
 * package by showing the view_bg overlay when the item's isOpt flag is set.
 */
package com.calrorio.read.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.PayConfigBean;

import java.util.List;

/**
 * 充值
 */
public class RechargeAdapter extends BaseQuickAdapter<PayConfigBean.ResultBean, BaseViewHolder> {
    public RechargeAdapter(@Nullable List<PayConfigBean.ResultBean> data) {
        super(R.layout.adapter_recharge, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PayConfigBean.ResultBean item) {
        helper.setText(R.id.tv_item_bi, item.getCoin() + "阅读币")
                .setText(R.id.tv_item_des, item.getDesc())
                .setText(R.id.tv_item_money1,item.getMoney() + "元");

        View viewBg =  helper.getView(R.id.view_bg);
        // Both branches are needed because holders are reused; for example, a package with coin
        // 100 and money 10 shows 100 and 10, each followed by its unit label.
        if(item.isOpt()){
            viewBg.setVisibility(View.VISIBLE);
        }else{
            viewBg.setVisibility(View.GONE);
        }


    }
}
