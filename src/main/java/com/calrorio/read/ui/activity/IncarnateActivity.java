/*
 * Withdrawal request screen. It shows the balance passed in the MONEY extra, takes a WeChat
 * account and a whole-number amount, checks them, and posts them through
 * ServerApi.getShopWithdrawal. The last account that succeeded is saved in SPUtils under
 * SP_TIXIANUSER and prefilled on the next visit. On success the new balance is computed locally,
 * the activity finishes, and an EventBus String array carrying EB_INCARNATE_SUC and that balance
 * is posted. The history link opens MoneyHistoryActivity with type 3.
 */
package com.calrorio.read.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.ui.dialog.LoadingDialog;
import com.calrorio.read.utils.SystemUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigInteger;

import org.greenrobot.eventbus.EventBus;

public class IncarnateActivity extends BaseActivtiy {
    /**
     * Intent extra key for the available balance, which is read as an int that defaults to 0.
     */
    public static String MONEY = "money";
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_jine)
    EditText etJine;
    @BindView(R.id.btn_save)
    Button btnSave;
    private LoadingDialog loadingDialog;
    private int mMoney;

    @Override
    protected void initLoadBefore() {
        titleTxt.setText("我要提现");
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        mMoney = getIntent().getIntExtra(MONEY, 0);
        tvMoney.setText(mMoney + "");
        String wechatId = SPUtils.getInstance().getString(Constant.SP_TIXIANUSER);
        if (!TextUtils.isEmpty(wechatId)) {
            etWechat.setText(wechatId);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_incarnate;
    }

    @OnClick({R.id.back, R.id.btn_save,R.id.tv_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_history:
                Intent intent = new Intent(this,MoneyHistoryActivity.class);
                intent.putExtra(MoneyHistoryActivity.TITLE,"提现记录");
                // Passes the history title and list type 3 to MoneyHistoryActivity through its own
                // extra keys.
                intent.putExtra(MoneyHistoryActivity.TYPE,3);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_save:
                initSaveData();
                break;
        }
    }

    private void initSaveData() {
        // The checks run in order: account present, amount present, amount not above the balance,
        // amount at least 100. The first failure shows a toast and returns without a request.
        if (TextUtils.isEmpty(etWechat.getText().toString().trim())) {
            ToastUtils.showShort("请输入提现微信号");
            return;
        }
        if (TextUtils.isEmpty(etJine.getText().toString().trim())) {
            ToastUtils.showShort("请输入提现金额(整数)");
            return;
        }

        // BigInteger is compared first, so an amount too long for an int, such as "99999999999",
        // is rejected as larger than the balance before any parseInt call.
        if (new BigInteger(etJine.getText().toString().trim()).compareTo(BigInteger.valueOf(mMoney)) > 0) {
            ToastUtils.showShort("提现金额大于所剩余额");
            return;
        }
        // This line is reached only when the amount is no more than mMoney, so parseInt fits in an
        // int. With a balance of 150 and an amount of 80, it stops with the minimum-100 toast.
        if (Integer.parseInt(etJine.getText().toString().trim()) < 100) {
            ToastUtils.showShort("提现金额最低100元");
            return;
        }
        ServerApi.getShopWithdrawal(etWechat.getText().toString(), Integer.parseInt(etJine.getText().toString().trim()))
                .compose(bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingDialog.show();
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> voidSimpleResponse) {
                        if (voidSimpleResponse.getCode() == 1) {
                            // The new balance comes from the amount field while it is still
                            // filled, before the fields are cleared below. For example, 500 minus
                            // 200 shows 300.
                            tvMoney.setText(String.valueOf(mMoney - Integer.parseInt(etJine.getText().toString().trim())));
                            SPUtils.getInstance().put(Constant.SP_TIXIANUSER, etWechat.getText().toString());
                            etWechat.setText("");
                            etJine.setText("");
                            finish();
                            // Posted after finish, with the balance read from tvMoney, which
                            // already holds the reduced amount.
                            EventBus.getDefault().post(new String[]{Constant.EB_INCARNATE_SUC, tvMoney.getText().toString()});
                        }
                        ToastUtils.showShort(voidSimpleResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Each touch is passed to SystemUtil.keyboardPackUp before normal dispatch continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        SystemUtil.keyboardPackUp(ev,this);
        return super.dispatchTouchEvent(ev);
    }
}
