/*
 * Fetches the account data from the server and turns the result into view states. The request
 * stream is bound to the view's lifecycle before subscribing. A response code of 1 shows success
 * and passes the data on, any other code shows the empty state, and a stream error shows the error
 * state. Each callback checks that the view is still attached.
 */
package com.calrorio.read.mode.presenter;

import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BasePresenter;
import com.calrorio.read.mode.bean.AccountBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.contract.AccountContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AccountPresenter
        extends BasePresenter<AccountContract.View>
        implements AccountContract.Presenter {

    @Override
    public void getAccountBody() {
        // Composing with bindToLife lets the view end the subscription as its lifecycle ends.
        ServerApi.getAccountBody()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<AccountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<AccountBean> value) {
                        if (mView != null) {
                            // Only code 1 counts as success; a response with code 0, for example,
                            // shows the empty state and its data is never passed on.
                            if (value.getCode() == 1) {
                                mView.showSuccess();
                                mView.setAccountBody(value.getData());
                            } else {
                                mView.showEmpty();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Reached on any stream failure, such as a failed request, instead of
                            // onNext.
                            mView.showError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
