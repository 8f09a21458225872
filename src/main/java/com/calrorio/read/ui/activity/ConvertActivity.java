/*
 * Shows a conversion screen with three integer input fields, each previewing its converted amount,
 * and submits one of three exchanges. initData asks the presenter for conversion ratios, and the
 * presenter returns them through setConvertRatio. Each text watcher then multiplies the typed
 * number by its own ratio and shows the product next to the field. Each button checks its field
 * and calls getConvertExchange with a type code of 1, 2 or 3. The presenter brackets requests with
 * onSubscribe and onComplete, which show and hide the dialog, and setConvertExchange closes the
 * screen once an exchange succeeds.
 */
package com.calrorio.read.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.R;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.mode.bean.UserRatioBean;
import com.calrorio.read.mode.contract.ConvertContract;
import com.calrorio.read.mode.presenter.ConvertPresenter;
import com.calrorio.read.ui.dialog.LoadingDialog;
import com.calrorio.read.utils.SystemUtil;

import java.math.BigInteger;

public class ConvertActivity extends BaseActivtiy<ConvertPresenter> implements ConvertContract.View {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.et_xianjin)
    EditText etXianjin;
    @BindView(R.id.tv_xianjin)
    TextView tvXianjin;
    @BindView(R.id.et_jifen)
    EditText etJifen;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.et_yuedubi)
    EditText etYuedubi;
    @BindView(R.id.tv_yuedubi)
    TextView tvYuedubi;
    @BindView(R.id.btn_yuedubi)
    TextView btnYuedubi;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    /**
     * Stays null until setConvertRatio runs. While it is null the watchers show no preview, and
     * text typed before the ratios arrive is not recalculated when they do.
     */
    private UserRatioBean mUserRatioBean;
    /**
     * Built in initLoadBefore; onSubscribe and onComplete rely on it already existing.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convert;
    }

    @Override
    protected void initLoadBefore() {
        titleTxt.setText("余额转换");
        showLoading(llLoading);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initView() {
        // The presenter is created here, so initData's getConvertRatio call depends on this having
        // run first.
        mPresenter = new ConvertPresenter();
        etXianjin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Without loaded ratios there is nothing to multiply by, so the preview is left as
                // it was.
                if (mUserRatioBean == null) return;
                // Clearing the field also clears the preview, so a stale product never stays
                // beside an empty input.
                if (TextUtils.isEmpty(s.toString())) {
                    tvXianjin.setText("");
                } else {
                    // BigInteger keeps the product exact for long digit strings that would
                    // overflow an int or long, for example 12 × 100 shows 1200.
                    BigInteger money = new BigInteger(s.toString());
                    // The cash field uses the money-to-remain ratio.
                    BigInteger result = money.multiply(BigInteger.valueOf(mUserRatioBean.getMoney_to_remain()));
                    tvXianjin.setText(String.valueOf(result));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etJifen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mUserRatioBean == null) return;
                if (TextUtils.isEmpty(s.toString())) {
                    tvJifen.setText("");
                } else {
                    BigInteger money = new BigInteger(s.toString());
                    // The points field uses the money-to-integral ratio, so the same typed amount
                    // can preview differently from the cash field.
                    BigInteger result = money.multiply(BigInteger.valueOf(mUserRatioBean.getMoney_to_integral()));
                    tvJifen.setText(String.valueOf(result));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etYuedubi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mUserRatioBean == null) return;
                if (TextUtils.isEmpty(s.toString())) {
                    tvYuedubi.setText("");
                } else {
                    BigInteger money = new BigInteger(s.toString());
                    // This field converts points, so it uses the integral-to-remain ratio rather
                    // than a money ratio.
                    BigInteger result = money.multiply(BigInteger.valueOf(mUserRatioBean.getIntegral_to_remain()));
                    tvYuedubi.setText(String.valueOf(result));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.back_img, R.id.btn_yuedubi, R.id.btn_xianjin, R.id.btn_jifen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_yuedubi:
                // Empty or blank input stops the request with a toast, and so does input that
                // trims to exactly "0".
                if (TextUtils.isEmpty(etYuedubi.getText().toString().trim())) {
                    ToastUtils.showShort("请输入兑换积分");
                    return;
                }
                if (etYuedubi.getText().toString().trim().equals("0")) {
                    ToastUtils.showShort("兑换积分不能为 0");
                    return;
                }
                // Type 3 marks the points exchange; 2 and 1 below mark the cash and
                // points-from-money exchanges.
                mPresenter.getConvertExchange(3, etYuedubi.getText().toString());
                break;
            case R.id.btn_xianjin:
                if (TextUtils.isEmpty(etXianjin.getText().toString().trim())) {
                    ToastUtils.showShort("请输入兑换金额");
                    return;
                }
                if (etXianjin.getText().toString().trim().equals("0")) {
                    ToastUtils.showShort("兑换金额不能为 0");
                    return;
                }
                mPresenter.getConvertExchange(2, etXianjin.getText().toString());
                break;
            case R.id.btn_jifen:
                if (TextUtils.isEmpty(etJifen.getText().toString().trim())) {
                    ToastUtils.showShort("请输入兑换金额");
                    return;
                }
                if (etJifen.getText().toString().trim().equals("0")) {
                    ToastUtils.showShort("兑换金额不能为 0");
                    return;
                }
                mPresenter.getConvertExchange(1, etJifen.getText().toString());
                break;
        }
    }

    @Override
    protected void initData() {
        mPresenter.getConvertRatio();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is passed to SystemUtil.keyboardPackUp before normal dispatch, so views still
        // receive the event afterwards.
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setConvertRatio(UserRatioBean userRatioBean) {
        // Only stores the ratios; the previews update on the next edit of a field.
        mUserRatioBean = userRatioBean;
    }

    @Override
    public void setConvertExchange() {
        // Called after a successful exchange, and closing the screen discards whatever is in the
        // fields.
        finish();
    }

    @Override
    public void onSubscribe() {
        loadingDialog.show();
    }

    @Override
    public void onComplete() {
        loadingDialog.dismiss();
    }
}
