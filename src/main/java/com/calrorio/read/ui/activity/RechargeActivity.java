/*
 * Shows a grid of recharge options and lets the user pick one option and a payment channel, then
 * starts an Alipay or WeChat payment for it. initData asks the presenter for the options, which
 * come back through setPayConfig. The pay button sends the chosen option's id to the presenter,
 * and its reply arrives in setPayZFB or setPayWx. The selected option is kept as the isOpt flag on
 * the adapter's items, and the channel is kept in mPayStaus. The Alipay result travels from a
 * worker thread to mHandler, which on success posts an event and closes the screen.
 */
package com.calrorio.read.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrorio.read.R;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.mode.bean.PayBean;
import com.calrorio.read.mode.bean.PayConfigBean;
import com.calrorio.read.mode.bean.PayWeChatBean;
import com.calrorio.read.mode.contract.RechargeContract;
import com.calrorio.read.mode.presenter.RechargePresenter;
import com.calrorio.read.ui.adapter.RechargeAdapter;
import com.calrorio.read.ui.dialog.LoadingDialog;
import com.calrorio.read.utils.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RechargeActivity extends BaseActivtiy<RechargePresenter> implements RechargeContract.View {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.iv_wechat)
    ImageView ivWeChat;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    private LoadingDialog     loadingDialog;
    private RechargeAdapter   rechargeAdapter;
    /**
     * Payment channel chosen by the user: 0 (the default) means Alipay and 1 means WeChat, as the
     * pay button reads it.
     */
    private int mPayStaus = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initLoadBefore() {
        showLoading(llLoading);
        loadingDialog = new LoadingDialog(this);
        titleTxt.setText("充值中心");
    }

    @Override
    protected void initView() {
        mPresenter = new RechargePresenter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter starts empty; its items arrive later through setPayConfig.
        rechargeAdapter = new RechargeAdapter(null);
        recyclerView.setAdapter(rechargeAdapter);
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PayConfigBean.ResultBean> result = rechargeAdapter.getData();
                for (int i = 0; i < result.size(); i++) {
                    // Selection compares ids, not positions, so every item whose id equals the
                    // tapped one is flagged and all others are cleared; for example, tapping
                    // position 2 of ids [5, 7, 9] leaves only id 9 selected.
                    if (result.get(i).getId() == result.get(position).getId()) {
                        result.get(i).setOpt(true);
                    } else {
                        result.get(i).setOpt(false);
                    }
                }
                // A full refresh redraws both the old and the new selection.
                rechargeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getPayConfig();
    }

    /**
     * 返回、选择支付方式和发起支付
     */
    @OnClick({R.id.back_view, R.id.rl_pay, R.id.rl_wechat, R.id.btn_duihuan})
    public void onClick(View view) {
        // Stays 0 if no item is flagged, and that 0 is then sent to the presenter.
        int confID = 0;
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.rl_pay:
                mPayStaus = 0;
                ivPay.setImageResource(R.mipmap.read_dingyue_opt);
                ivWeChat.setImageResource(R.mipmap.read_dingyue);
                break;
            case R.id.rl_wechat:
                mPayStaus = 1;
                ivPay.setImageResource(R.mipmap.read_dingyue);
                ivWeChat.setImageResource(R.mipmap.read_dingyue_opt);
                break;
            case R.id.btn_duihuan:
                // The loop does not stop at the first flagged item, so if several are flagged the
                // last one's id is used.
                for (int i = 0; i < rechargeAdapter.getData().size(); i++) {

                    if (rechargeAdapter.getData().get(i).isOpt()) {
                        confID = rechargeAdapter.getData().get(i).getId();
                    }
                }

                if (mPayStaus == 0) {
                    //支付宝支付
                    mPresenter.getPayZFB(confID);
                } else {
                    //微信支付
                    mPresenter.getPayWx(confID);
                }


                break;

        }

    }

    @Override
    public void setPayConfig(List<PayConfigBean.ResultBean> list) {
        // Preselects the first option so the pay button has a choice without a tap; the list needs
        // at least one entry, since get(0) is read.
        list.get(0).setOpt(true);
        rechargeAdapter.setNewData(list);
    }

    @Override
    public void setPayWx(PayWeChatBean payWeChatBean) {
        PayWeChatBean.ResultBean resultBean = payWeChatBean.getResult();
        // The app id from the server reply is used both to create and to register the API before
        // the install check.
        IWXAPI api = WXAPIFactory.createWXAPI(this, resultBean.getAppid(), false);
        api.registerApp(resultBean.getAppid());

        // Without the WeChat client installed, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {

            ToastUtils.showShort("需要安装微信客户端后才能进行支付");
            return;
        }

        PayReq request = new PayReq();
        request.appId = resultBean.getAppid();
        request.partnerId = resultBean.getPartnerid();
        request.prepayId = resultBean.getPrepayid();
        request.packageValue = resultBean.getPackageX();
        request.nonceStr = resultBean.getNoncestr();
        // PayReq takes the timestamp as a string, so the number is converted by concatenation.
        request.timeStamp = resultBean.getTimestamp() + "";
        request.sign = resultBean.getSign();
        api.sendReq(request);



    }

    /**
     * Created with the activity on the UI thread, so handleMessage runs there and may show toasts
     * and call finish.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            String resultStatus = payResult.getResultStatus();

            // Only status "9000" counts as success; any other status leaves the screen open with
            // no message.
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.showShort("支付成功");
                // Subscribers receive a one-element String array holding "eb_pay" before this
                // screen closes.
                EventBus.getDefault().post(new String[]{"eb_pay"});
                finish();
            }
        }
    };

    @Override
    public void setPayZFB(PayBean payBean) {
        final String orderInfo = payBean.getResult();

        // payV2 blocks until the payment flow ends, so it runs on a new thread and hands its
        // result map back through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onSubscribe() {
        // Shown when a presenter request starts and dismissed in onComplete.
        loadingDialog.show();
    }

    @Override
    public void onComplete() {
        loadingDialog.dismiss();
    }


}
