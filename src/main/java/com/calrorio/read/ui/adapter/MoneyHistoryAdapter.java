/*
 * Renders each account record as a row with its description, its creation time and a signed
 * amount.
 */
package com.calrorio.read.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.UserRecordBean;

import java.util.List;

public class MoneyHistoryAdapter extends BaseQuickAdapter<UserRecordBean.ResultBean, BaseViewHolder> {
    public MoneyHistoryAdapter(@Nullable List<UserRecordBean.ResultBean> data) {
        super(R.layout.adapter_money_history, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserRecordBean.ResultBean item) {
        helper.setText(R.id.tv_item_name, item.getDesc())
                .setText(R.id.tv_item_time, item.getCreated_at());
        // Type 1 is shown as a deduction and every other type as a gain, so a record with num 30
        // shows -30 when its type is 1 and +30 otherwise; the sign is added only to the text, and
        // num itself is left unchanged.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_item_money, "-" + item.getNum());
        } else {
            helper.setText(R.id.tv_item_money, "+" + item.getNum());
        }

    }
}
