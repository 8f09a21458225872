/*
 * Handles the login screen: requesting a verification code, logging in with phone, code and
 * password, and logging in with a third-party account. Each request passes through the view's
 * bindToLife transformer. A LoadingDialog given to the constructor is shown when the first two
 * requests subscribe, and it is dismissed when any of the three ends, by completion or error. A
 * code of 1 hands the result to the LoginContract view, and any other code toasts the server
 * message.
 */
package com.calrorio.read.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BasePresenter;
import com.calrorio.read.mode.bean.LoginBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.mode.contract.LoginContract;
import com.calrorio.read.ui.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**

 * 登录页
 */

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * The single dialog that every request in this presenter dismisses. It must not be null, since
     * no callback checks it before use.
     */
    private LoadingDialog mLoadingDialog;

    public LoginPresenter(LoadingDialog loadingDialog) {
        this.mLoadingDialog = loadingDialog;
    }

    /**
     * Asks the server for a code for phone. On success the view's setVCode is called and nothing
     * is toasted.
     */
    @Override
    public void getVCode(String phone) {
        ServerApi.getVCode(phone)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mLoadingDialog.show();
                    }

                    @Override
                    public void onNext(SimpleResponse response) {
                        if (mView != null) {
                            if (response.getCode() == 1) {
                                mView.setVCode();
                            } else {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    // A failed request only dismisses the dialog and shows no message, unlike
                    // getOtherLogin.
                    @Override
                    public void onError(Throwable e) {
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Logs in with phone, vCode and pwd. The dialog stays up from subscription until the stream
     * completes or fails.
     */
    @Override
    public void getLogin(String phone, String vCode, String pwd) {
        ServerApi.getLogin(phone, vCode, pwd)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mLoadingDialog.show();
                    }

                    @Override
                    public void onNext(HttpResponse<LoginBean> response) {
                        if (mView != null) {
                            if (response.getCode() == 1) {
                                // The second argument marks the path: 0 here and 1 in
                                // getOtherLogin. The view receives the same LoginBean type from
                                // both and can tell them apart by this value.
                                mView.setLogin(response.getData(), 0);
                            } else {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mLoadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void getOtherLogin(String username, String sex, String openid, String image) {
        ServerApi.getOtherLogin(username, sex, openid, image)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<LoginBean>>() {
                    // The dialog is not shown on subscribe here, unlike the two methods above, yet
                    // the end callbacks below still dismiss it.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<LoginBean> response) {
                        if (mView != null) {
                            if (response.getCode() == 1) {
                                mView.setLogin(response.getData(), 1);
                            } else {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoadingDialog.dismiss();
                        // Unlike the phone login, a failed third-party login also toasts the
                        // exception message.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mLoadingDialog.dismiss();
                    }
                });
    }


}
