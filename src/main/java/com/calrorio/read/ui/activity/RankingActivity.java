/*
 * Hosts one ranking list. initView adds a RankingChildFragment built from the channel id in the
 * Intent, and back finishes the activity. This class fetches no data itself, so initData is empty.
 */
package com.calrorio.read.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrorio.read.R;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.ui.fragment.RankingChildFragment;

/**
 * 排行榜
 */
public class RankingActivity extends BaseActivtiy {
    /**
     * Intent extra key for the channel id; a missing extra passes 0 to the fragment.
     */
    public static final String CHANNELID = "channel_id";
    @BindView(R.id.title_txt)
    TextView titleTxt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initLoadBefore() {
        titleTxt.setText("排行榜");
    }

    @Override
    protected void initView() {
        // The fragment is placed in the fl_content container with add, each time initView runs.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, RankingChildFragment.newInstance(getIntent().getIntExtra(CHANNELID, 0)))
                .commit();
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.back_view)
    public void onClick(View view) {
        finish();
    }
}
