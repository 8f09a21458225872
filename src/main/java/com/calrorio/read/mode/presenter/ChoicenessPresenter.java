/*
 * Loads the choiceness content for a channel given as a String and reports it to a
 * ChoicenessContract.View. Code 1 switches the page to its success state and passes the whole
 * HttpResponse, not just its data, to setChoicenessBody. Any other code shows the empty state, and
 * a failed request shows the error state.
 */
package com.calrorio.read.mode.presenter;

import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BasePresenter;
import com.calrorio.read.mode.bean.ChoicenessBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.contract.ChoicenessContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ChoicenessPresenter extends BasePresenter<ChoicenessContract.View>
        implements ChoicenessContract.Presneter {
    @Override
    public void getChoicenessBody(String channel) {
        ServerApi.getChoicenessBody(channel)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<ChoicenessBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<ChoicenessBean> value) {
                        if (mView != null) {
                            if (value.getCode() == 1) {
                                mView.showSuccess();
                                // The view gets the full response, so it must call getData itself
                                // to reach the payload.
                                mView.setChoicenessBody(value);
                            } else {
                                mView.showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            // Runs only when the request completes normally; the error path above
                            // does not call mView.onComplete.
                            mView.onComplete();
                        }
                    }
                });
    }
}
