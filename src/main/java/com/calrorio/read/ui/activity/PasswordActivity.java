/*
 * Lets a new user set a password: btn_save sends the trimmed text of etPwd with ServerApi.getPwd.
 * The screen closes through loginFinish when the server answers with code 1 or when back is
 * pressed. loginFinish always posts the login event first, so leaving by back also reports a
 * login.
 */
package com.calrorio.read.ui.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import org.greenrobot.eventbus.EventBus;

/**
 * 新用户设置密码
 */
public class PasswordActivity extends BaseActivtiy {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    protected void initLoadBefore() {
        titleTxt.setText("设置密码");
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back_view, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                loginFinish();
                break;
            case R.id.btn_save:
                // Trimmed before the check, so input made only of spaces counts as empty; the same
                // trimmed text is what gets sent.
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                ServerApi.getPwd(etPwd.getText().toString().trim())
                        .compose(bindToLife())
                        .subscribe(new Observer<SimpleResponse<Void>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The loading dialog is shown on subscribe and dismissed in
                                // onError or onComplete.
                                loadingDialog.show();
                            }

                            @Override
                            public void onNext(SimpleResponse<Void> response) {
                                ToastUtils.showShort(response.getMsg());
                                // The server message is shown in every case; only code 1 finishes
                                // the screen.
                                if (response.getCode() == 1) {
                                    loginFinish();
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
                break;
        }
    }

    private void loginFinish() {
        // Posts a String array of Constant.EB_LOGIN and "1" to the default EventBus before finish
        // is called.
        EventBus.getDefault().post(new String[]{Constant.EB_LOGIN, "1"});
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch reaches keyboardPackUp before the normal dispatch runs.
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
