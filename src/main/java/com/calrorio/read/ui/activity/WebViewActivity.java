/*
 * Opens the url from the extras in a WebView with JavaScript on, sending the current token as a
 * "token" header on the first load. A title passed in the extras wins, and when it is empty the
 * page's own title fills the bar. A share button appears only for invite page urls; it fetches
 * share info and opens the share dialog. Back, from the system key or the toolbar, first walks the
 * WebView history and only then leaves the screen.
 */
package com.calrorio.read.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.bean.ShareInfoBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.ui.dialog.DialogShare;
import com.calrorio.read.ui.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collections;

/**
 * 网页(邀请页可分享收徒)
 */
public class WebViewActivity extends BaseActivtiy {
    /**
     * Intent extra keys read in initLoadBefore.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Must be non-null, because initView calls endsWith on it.
     */
    private String mUrl;
    private String mTitle;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initLoadBefore() {
        mUrl = getIntent().getStringExtra(URL);
        mTitle = getIntent().getStringExtra(TITLE);
        titleTxt.setText(mTitle);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        // Only urls ending exactly in "user/invite" show the button; a trailing slash or query
        // string hides it.
        tvShare.setVisibility(mUrl.endsWith("user/invite") ? View.VISIBLE : View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when the next load
                // reports progress.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title from the intent takes priority; page titles are used only when none was
                // passed.
                if (TextUtils.isEmpty(mTitle)) {
                    titleTxt.setText(title);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Additional headers go with this request only, so later in-page navigations are loaded
        // without the token header.
        webView.loadUrl(mUrl, Collections.singletonMap("token", Constant.TOKEN));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.back_view, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                // Sends the toolbar back through the same history check as the system back key.
                onBackPressed();
                break;
            case R.id.tv_share:
                // The loading dialog shows from subscription until completion or error; a code
                // other than 1 only toasts the server message.
                ServerApi.getShareInfo(2, 0).compose(bindToLife()).subscribe(new Observer<HttpResponse<ShareInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingDialog.show();
                    }

                    @Override
                    public void onNext(HttpResponse<ShareInfoBean> response) {
                        if (response.getCode() == 1) {
                            new DialogShare(WebViewActivity.this, response.getData(), "收徒").show();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so the dialog is dismissed
                        // here too.
                        loadingDialog.dismiss();
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });
                break;
        }
    }
}
