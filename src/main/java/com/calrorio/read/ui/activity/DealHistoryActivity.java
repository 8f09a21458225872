/*
 * Shows an account screen that links to the history lists, to payment and to withdrawal, and
 * tracks a money amount to pass on. mMoney starts from the launching intent's MONEY extra and is
 * replaced by EventBus events that report a successful withdrawal. The screen registers with
 * EventBus in initLoadBefore and unregisters in onDestroy, so events are received only while it
 * exists. The three list rows all open MoneyHistoryActivity, each with its own title and type
 * code.
 */
package com.calrorio.read.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrorio.read.R;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.constants.Constant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealHistoryActivity extends BaseActivtiy {

    /**
     * Intent extra key for the starting amount, read in initView with a default of 0.
     */
    public static String MONEY = "money";

    @BindView(R.id.title_txt)
    TextView titleTxt;

    /**
     * The value passed on to IncarnateActivity; it holds the latest reported amount rather than
     * only the launch value.
     */
    private int mMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_history;
    }

    /**
     * Runs on the main thread. Only arrays whose first element equals EB_INCARNATE_SUC are used,
     * and their second element must be integer text or parseInt throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String[] args) {
        if (args[0].equals(Constant.EB_INCARNATE_SUC)) mMoney = Integer.parseInt(args[1]);
    }

    @Override
    protected void initLoadBefore() {
        titleTxt.setText("我的账户");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        mMoney = getIntent().getIntExtra(MONEY, 0);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back_img, R.id.rl_yuedubi_history, R.id.rl_jifen_history, R.id.rl_duihuan_history, R.id.rl_tixian_history, R.id.tv_pay, R.id.tv_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.rl_tixian_history:
                Intent intent = new Intent(this, MoneyHistoryActivity.class);
                intent.putExtra(MoneyHistoryActivity.TITLE, "提现明细");
                // Type 3 selects the withdrawal list, while 2 and 1 below select the points and
                // coin lists.
                intent.putExtra(MoneyHistoryActivity.TYPE, 3);
                startActivity(intent);
                break;
            case R.id.rl_duihuan_history:
                Intent shopHistoryIntent = new Intent(this, ShopHistoryActivity.class);
                startActivity(shopHistoryIntent);
                break;
            case R.id.rl_jifen_history:
                Intent integralHistoryIntent = new Intent(this, MoneyHistoryActivity.class);
                integralHistoryIntent.putExtra(MoneyHistoryActivity.TITLE, "积分明细");
                integralHistoryIntent.putExtra(MoneyHistoryActivity.TYPE, 2);
                startActivity(integralHistoryIntent);
                break;
            case R.id.rl_yuedubi_history:
                Intent coinHistoryIntent = new Intent(this, MoneyHistoryActivity.class);
                coinHistoryIntent.putExtra(MoneyHistoryActivity.TITLE, "书币明细");
                coinHistoryIntent.putExtra(MoneyHistoryActivity.TYPE, 1);
                startActivity(coinHistoryIntent);
                break;
            case R.id.tv_pay:
                startPayActivity();
                break;
            case R.id.tv_tixian:
                Intent incarnateIntent = new Intent(this, IncarnateActivity.class);
                // Passes the current mMoney, which may already reflect an event received after
                // launch.
                incarnateIntent.putExtra(IncarnateActivity.MONEY, mMoney);
                startActivity(incarnateIntent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initLoadBefore so EventBus no longer holds this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
