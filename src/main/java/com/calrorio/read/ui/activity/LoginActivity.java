/*
 * Login screen for phone login with either a verification code or a password, plus third-party
 * login through ShareSDK's WeChat and QQ platforms. onClick validates input and hands requests to
 * LoginPresenter, which reports back through setVCode and setLogin. The social buttons instead
 * fetch the user profile, and this class, acting as PlatformActionListener, turns that profile
 * into getOtherLogin in onComplete. One LoadingDialog is shared with the presenter and is
 * dismissed here when a social login fails or is cancelled. On login the token is saved, then the
 * screen either opens password setup or broadcasts the result on EventBus.
 */
package com.calrorio.read.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.R;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.bean.LoginBean;
import com.calrorio.read.mode.contract.LoginContract;
import com.calrorio.read.mode.presenter.LoginPresenter;
import com.calrorio.read.ui.dialog.LoadingDialog;
import com.calrorio.read.utils.CountDownTimerUtils;
import com.calrorio.read.utils.SystemUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivtiy<LoginPresenter> implements LoginContract.View, PlatformActionListener {

    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    private LoadingDialog loadingDialog;
    private CountDownTimerUtils countDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    @SuppressLint("NewApi")
    protected void initLoadBefore() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        viewTitleLine.setVisibility(View.INVISIBLE);
        titleTxt.setText("快捷登录");
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        // The presenter receives the same dialog instance, so it can show or hide it for its own
        // requests.
        mPresenter = new LoginPresenter(loadingDialog);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.btn_login, R.id.back_view, R.id.tv_login_phone, R.id.tv_forget, R.id.tv_send_code, R.id.tv_privacy, R.id.tv_login_wx, R.id.tv_login_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Only the length is checked: exactly 11 characters passes, whatever they are.
                if (etPhone.getText().toString().length() != 11) {
                    ToastUtils.showShort(getString(R.string.login_et_phone));
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtils.showShort("输入信息为空");
                    return;
                }
                // The toggle label decides which slot of getLogin gets the typed text. When the
                // label matches this string the text goes in the third argument, otherwise in the
                // second, and the unused slot gets an empty string.
                if (tvLoginPhone.getText().toString().equals("快捷登录")) {
                    mPresenter.getLogin(etPhone.getText().toString(), "", etCode.getText().toString());
                } else {
                    mPresenter.getLogin(etPhone.getText().toString(), etCode.getText().toString(), "");
                }
                break;
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_login_phone:
                // Clears the input on every switch so text typed for one mode is not sent as the
                // other.
                etCode.setText("");
                // Each tap flips between two states, changing the label, title, forgot-link and
                // send-code visibility, hint and top icon together; the btn_login branch reads
                // this same label to know which state is active.
                if (tvLoginPhone.getText().toString().equals("快捷登录")) {
                    tvLoginPhone.setText("密码登录");
                    titleTxt.setText("快捷登录");
                    tvForget.setVisibility(View.GONE);
                    tvSendCode.setVisibility(View.VISIBLE);
                    etCode.setHint("请求输入验证码");
                    SystemUtil.setTextViewTopDrawable(tvLoginPhone, R.mipmap.login_ic_phone);
                } else {
                    tvLoginPhone.setText("快捷登录");
                    titleTxt.setText("密码登录");
                    tvForget.setVisibility(View.VISIBLE);
                    tvSendCode.setVisibility(View.GONE);
                    etCode.setHint("请求输入密码");
                    SystemUtil.setTextViewTopDrawable(tvLoginPhone, R.mipmap.login_ic_password);
                }
                break;
            case R.id.tv_privacy:

                break;
            case R.id.tv_send_code:
                if (etPhone.getText().toString().length() != 11) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                mPresenter.getVCode(etPhone.getText().toString());
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.tv_login_wx:
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                if (!wechat.isClientValid()) {
                    ToastUtils.showShort("请安装微信客户端");
                    return;
                }
                // Shown before the profile request; onError and onCancel close it.
                loadingDialog.show();
                // Removing the stored account makes each tap authorize again instead of reusing an
                // earlier session.
                wechat.removeAccount(true);
                wechat.SSOSetting(false);
                wechat.setPlatformActionListener(this);
                //获取用户资料
                wechat.showUser(null);
                break;
            case R.id.tv_login_qq:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                if (!qq.isClientValid()) {
                    ToastUtils.showShort("请安装QQ客户端");
                    return;
                }
                loadingDialog.show();
                qq.removeAccount(true);
                qq.SSOSetting(false);
                qq.setPlatformActionListener(this);
                qq.showUser(null);
                break;
            default:
                break;

        }
    }


    @Override
    public void setVCode() {
        // Locks the resend button for 60000 ms counted in 1000 ms steps. The tick delegate shows
        // whole seconds, so 59000 ms left reads "59 s". On finish the button is re-enabled and
        // shows the resend text.
        tvSendCode.setEnabled(false);
        countDownTimer = CountDownTimerUtils.getCountDownTimer();
        countDownTimer.setCountDownInterval(1000);
        countDownTimer.setMillisInFuture(60000);
        tvSendCode.setTextColor(ContextCompat.getColor(this, R.color.black_99));
        countDownTimer.setTickDelegate(new CountDownTimerUtils.TickDelegate() {
            @Override
            public void onTick(long l) {
                tvSendCode.setText(l / 1000 + " s");
            }
        });
        countDownTimer.setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
            @Override
            public void onFinish() {
                tvSendCode.setEnabled(true);
                tvSendCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.blue_88));
                tvSendCode.setText(getString(R.string.login_tv_code_anew));
            }
        });
        countDownTimer.start();
    }

    /**
     * 登录
     *
     * @param bean
     * @param type
     */
    @Override
    public void setLogin(LoginBean bean, int type) {
        // The token goes both to persistent preferences and to the in-memory constant, so later
        // requests can use it at once.
        SPUtils.getInstance().put(Constant.SP_TOKEN, bean.getToken());
        Constant.TOKEN = bean.getToken();
        // Only type 0 with new_user equal to 1 opens PasswordActivity. Every other case posts a
        // two-element string array holding the login event key and the new_user flag. The screen
        // closes in both cases.
        if (type == 0 && bean.getNew_user() == 1) {
            //新用户
            Intent intent = new Intent(this, PasswordActivity.class);
            startActivity(intent);
        } else {
            EventBus.getDefault().post(new String[]{Constant.EB_LOGIN, String.valueOf(bean.getNew_user())});
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a code has been sent, hence the null check; cancelling it
        // stops ticks from touching the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch before normal dispatch, so the keyboard handling happens whichever
        // view consumes the event.
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> resultObj) {
        // These profile fields are read from the platform's local store once showUser has
        // completed.
        String userId = platform.getDb().getUserId();
        String userGender = platform.getDb().getUserGender();
        String userIcon = platform.getDb().getUserIcon();
        String userName = platform.getDb().getUserName();
        String userSex;
        //sex 男 0  女 1 ,微信的 性别 男 m  女 f
        if ("m".equals(userGender)) {
            userSex = "0";
        } else {
            // Any gender other than "m", including null or empty, maps to "1".
            userSex = "1";
        }
        mPresenter.getOtherLogin(userName, userSex, userId, userIcon);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The throwable's message becomes the toast text.
        ToastUtils.showShort(throwable.getMessage());
        loadingDialog.dismiss();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        loadingDialog.dismiss();
    }
}
