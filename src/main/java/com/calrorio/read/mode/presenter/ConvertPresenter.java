/*
 * Reads the user's conversion ratio and submits an exchange request through ServerApi for a
 * ConvertContract.View. The ratio load drives the page states: code 1 shows success and passes the
 * data, other codes show empty, and failures show error. The exchange reports progress through
 * onSubscribe and onComplete, and toasts the server's message for every reply.
 */
package com.calrorio.read.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BasePresenter;
import com.calrorio.read.mode.bean.UserRatioBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.mode.contract.ConvertContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ConvertPresenter
        extends BasePresenter<ConvertContract.View>
        implements ConvertContract.Presenter {

    @Override
    public void getConvertRatio() {
        ServerApi.getConvertRatio()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<UserRatioBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UserRatioBean> value) {
                        if (value.getCode() == 1) {
                            mView.showSuccess();
                            mView.setConvertRatio(value.getData());
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    // Completion of the ratio load is not reported to the view; the page state
                    // comes only from onNext or onError.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * type and money are passed to the server unchanged. money stays a String, so no parsing or
     * range check happens here.
     */
    @Override
    public void getConvertExchange(int type, String money) {
        ServerApi.getConvertExchange(type,money)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.onSubscribe();
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> value) {
                        if (value.getCode() == 1) {
                            // Only code 1 tells the view the exchange succeeded; the message toast
                            // below runs for every code.
                            mView.setConvertExchange();
                        }
                        ToastUtils.showShort(value.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete is not delivered after an error, so the view's onComplete is
                        // called here too before the exception message is toasted.
                        mView.onComplete();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
