/*
 * Shows one picture set fetched by id. The loading view appears before layout, the presenter is
 * created in initView and asked for details in initData, and the contract callback
 * setPicturesDetails fills in the title, a vertical stack of images and the like counter. Tapping
 * the counter needs a token and otherwise opens the login screen. A successful like request
 * disables the counter, adds one to the number shown and swaps its icon locally, so the details
 * are not fetched again.
 */
package com.calrorio.read.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.bean.PicturesDetailBean;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.mode.contract.PicturesContract;
import com.calrorio.read.mode.presenter.PicturesPresenter;
import com.calrorio.read.utils.GlideAppUtil;
import com.calrorio.read.utils.SystemUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 美图详情
 */
public class PicturesDetailActivity extends BaseActivtiy<PicturesPresenter> implements PicturesContract.View {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.ll_loading)
    LinearLayout loading;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.tv_like)
    TextView tvLike;
    /**
     * Picture id from the "id" extra; it is 0 when the extra is missing and is sent as is to both
     * the detail and the like request.
     */
    private int mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pictures_detail;
    }

    @Override
    protected void initLoadBefore() {
        showLoading(loading);
        mId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initView() {
        // The presenter must exist before initData runs, because initData calls it without a null
        // check.
        mPresenter = new PicturesPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getPicturesDetails(mId);
    }

    @Override
    public void setPicturesDetails(PicturesDetailBean picturesDetailBean) {
        titleTxt.setText(picturesDetailBean.getTitle());
        // Clearing first keeps a second delivery from appending a duplicate set of images.
        llImg.removeAllViews();
        for (String url : picturesDetailBean.getImage()) {
            ImageView imageView = new ImageView(this);
            // Adjusted bounds with a WRAP_CONTENT height let each image keep its own aspect ratio
            // at full width.
            imageView.setAdjustViewBounds(true);
            GlideAppUtil.loadImage(this, url, R.mipmap.default_cover, imageView);
            llImg.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        tvLike.setText(String.valueOf(picturesDetailBean.getLike()));
        // An is_like of 0 means not yet liked, so only then does the counter stay clickable with
        // the plain praise icon; any other value disables it and shows the selected icon.
        tvLike.setEnabled(picturesDetailBean.getIs_like() == 0);
        SystemUtil.setTextViewLeftDrawable(tvLike, picturesDetailBean.getIs_like() == 0 ? R.mipmap.details_praise : R.mipmap.details_praise_opt);
    }

    @OnClick({R.id.back_view, R.id.tv_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_like:
                // An empty TOKEN counts as logged out, and no like request is sent.
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                    return;
                }
                ServerApi.getPicturesLike(mId).compose(bindToLife()).subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        if (response.getCode() == 1) {
                            tvLike.setEnabled(false);
                            // Increments the displayed number locally, so "12" becomes "13"; this
                            // relies on the text still being the integer set in
                            // setPicturesDetails.
                            tvLike.setText(String.valueOf(Integer.parseInt(tvLike.getText().toString()) + 1));
                            SystemUtil.setTextViewLeftDrawable(tvLike, R.mipmap.details_praise_opt);
                        }
                        // The server message is toasted whatever the code, so a refused like still
                        // gives feedback.
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
                break;
        }
    }
}
