/*
 * Lists tasks with their name, reward points and an action label whose text, colour and background
 * depend on the task's status. Status 0, status 1 and any other value each build their own
 * drawable at bind time. The same TextView is therefore fully restyled on every bind, so a
 * recycled row does not keep the look of another task.
 */
package com.calrorio.read.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.TaskBean;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

/**
 * 任务
 */
public class TaskAdapter extends BaseQuickAdapter<TaskBean.ResultBean, BaseViewHolder> {
    public TaskAdapter(@Nullable List<TaskBean.ResultBean> data) {
        super(R.layout.adapter_task, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean.ResultBean item) {

        helper.setText(R.id.tv_item_title, item.getTask_name())
                .setText(R.id.tv_item_jifen, "+" + item.getReward_integral());

        TextView tvLingqu = helper.getView(R.id.tv_item_lingqu);
        // Status 0 gets a 1dp blue_88 outline with 6dp corners and no fill, blue_88 text, and the
        // label that sends the user off to complete the task.
        if (item.getStatus() == 0) {
            Drawable shape = new DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(6))
                    .setStrokeWidth(SizeUtils.dp2px(1))
                    .setStrokeColor(ContextCompat.getColor(mContext, R.color.blue_88))
                    .build();

            tvLingqu.setText("去完成");
            tvLingqu.setTextColor(ContextCompat.getColor(mContext, R.color.blue_88));
            tvLingqu.setBackground(shape);

        } else if (item.getStatus() == 1) {
            // Status 1 gets a solid blue_88 fill with 6dp corners and the claim label.
            Drawable shape = new DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(6))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.blue_88))
                    .build();

            tvLingqu.setText("领取");
            tvLingqu.setTextColor(ContextCompat.getColor(mContext, R.color.transparent));
            tvLingqu.setBackground(shape);
        } else {
            // Any other status, such as 2, falls through to here and gets a white_cc fill,
            // black_66 text and the completed label.
            Drawable shape = new DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(6))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.white_cc))
                    .build();

            tvLingqu.setText("已完成");
            tvLingqu.setTextColor(ContextCompat.getColor(mContext, R.color.black_66));
            tvLingqu.setBackground(shape);
        }

    }
}
