/*
 * Resets a password in two steps. The user requests a verification code for an 11-character phone
 * number and logs in with that code through LoginPresenter; on success the new password from etPwd
 * is sent with ServerApi.getPwd. The presenter reports back through the LoginContract.View
 * callbacks setVCode and setLogin. A 60-second countdown keeps the send-code button disabled after
 * each request, and onDestroy cancels it.
 */
package com.calrorio.read.ui.activity;

import android.support.v4.content.ContextCompat;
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
import com.calrorio.read.mode.bean.LoginBean;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.mode.contract.LoginContract;
import com.calrorio.read.mode.presenter.LoginPresenter;
import com.calrorio.read.ui.dialog.LoadingDialog;
import com.calrorio.read.utils.CountDownTimerUtils;
import com.calrorio.read.utils.SystemUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 忘记密码: 验证码登录后设置新密码
 */
public class ForgetActivity extends BaseActivtiy<LoginPresenter> implements LoginContract.View, View.OnClickListener {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private LoadingDialog loadingDialog;
    private CountDownTimerUtils countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initLoadBefore() {
        titleTxt.setText("忘记密码");
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        // The presenter is handed the loading dialog, so loadingDialog must be created first.
        mPresenter = new LoginPresenter(loadingDialog);
        // Only back is bound through @OnClick; these two views are wired by hand to the same
        // onClick, so all three share one switch.
        tvSendCode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_send_code:
                // Checks only the character count: any 11 characters pass, while fewer or more
                // show a toast and stop.
                if (etPhone.getText().toString().length() != 11) {
                    ToastUtils.showShort(getString(R.string.login_et_phone));
                    return;
                }
                mPresenter.getVCode(etPhone.getText().toString());
                break;
            case R.id.btn_login:
                if (etPhone.getText().toString().length() != 11) {
                    ToastUtils.showShort(getString(R.string.login_et_phone));
                    return;
                }
                // The password is trimmed before the empty check but the code is not, so a code
                // made only of spaces passes this step.
                if (TextUtils.isEmpty(etCode.getText().toString()) || TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    ToastUtils.showShort("输入信息为空");
                    return;
                }
                // Logs in with the phone number and the code; the new password is not sent here
                // but later, from setLogin.
                mPresenter.getLogin(etPhone.getText().toString(), etCode.getText().toString(), "");
                break;
        }
    }

    @Override
    public void setVCode() {
        // Disabled before the timer starts, so no new code can be requested until onFinish enables
        // the button again.
        tvSendCode.setEnabled(false);
        countDownTimer = CountDownTimerUtils.getCountDownTimer();
        // Ticks every 1000 ms for 60000 ms in total.
        countDownTimer.setCountDownInterval(1000);
        countDownTimer.setMillisInFuture(60000);
        tvSendCode.setTextColor(ContextCompat.getColor(this, R.color.black_99));
        countDownTimer.setTickDelegate(new CountDownTimerUtils.TickDelegate() {
            @Override
            public void onTick(long l) {
                // Shows whole seconds left: with 59500 ms remaining, 59500 / 1000 gives "59 s".
                tvSendCode.setText(l / 1000 + " s");
            }
        });
        countDownTimer.setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
            @Override
            public void onFinish() {
                tvSendCode.setEnabled(true);
                tvSendCode.setTextColor(ContextCompat.getColor(ForgetActivity.this, R.color.blue_88));
                tvSendCode.setText(getString(R.string.login_tv_code_anew));
            }
        });
        countDownTimer.start();
    }

    /**
     * 验证码登录成功, 再设置新密码
     */
    @Override
    public void setLogin(LoginBean bean, int type) {
        // The token is stored in preferences and in Constant.TOKEN before getPwd is called, so
        // anything that reads Constant.TOKEN while building that request already sees it.
        SPUtils.getInstance().put(Constant.SP_TOKEN, bean.getToken());
        Constant.TOKEN = bean.getToken();
        ServerApi.getPwd(etPwd.getText().toString().trim())
                .compose(bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog opens on subscribe and closes in onError or onComplete,
                        // whichever ends the stream.
                        loadingDialog.show();
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        ToastUtils.showShort(response.getMsg());
                        // The server message is shown in every case; only code 1 closes the
                        // screen.
                        if (response.getCode() == 1) {
                            finish();
                        }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested; cancelling stops ticks that would otherwise keep
        // updating tvSendCode after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reaches keyboardPackUp first, including touches that a child view consumes
        // later.
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
