/*
 * Fetches the user's bookshelf and sends the sign-in request through ServerApi, reporting the
 * results to a BookShelfContract.View. Both streams go through the view's bindToLife transformer
 * and treat response code 1 as success. The shelf load drives the page states (success, empty,
 * error). Sign-in instead reports progress through onSubscribe and onComplete and shows its
 * failures as short toasts.
 */
package com.calrorio.read.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BasePresenter;
import com.calrorio.read.mode.bean.BookShelfBean;
import com.calrorio.read.mode.bean.SignBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.contract.BookShelfContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BookShelfPresenter extends BasePresenter<BookShelfContract.View>
        implements BookShelfContract.Presenter {
    @Override
    public void getBookShelf() {
        ServerApi.getBookShelf()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<BookShelfBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<BookShelfBean> value) {
                        if (mView != null) {
                            // Success switches the page state before handing over the data. Any
                            // non-1 code shows the empty state rather than the error state, which
                            // is kept for failed requests.
                            if (value.getCode() == 1) {
                                mView.showSuccess();
                                mView.setBookShelf(value.getData());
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
                        // Runs only on normal completion; after onError the view's onComplete is
                        // not called on this path.
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void getSign() {
        /*签到*/
        ServerApi.getSign()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<SignBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mView != null) {
                            // Notifies the view when the request is subscribed. The matching
                            // mView.onComplete comes from either onComplete or onError below.
                            mView.onSubscribe();
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<SignBean> value) {

                        if (mView != null) {
                            if (value.getCode() == 1) {
                                mView.setSign(value.getData());
                            } else {
                                // A rejected sign-in does not call setSign; the server's message
                                // is only shown as a toast.
                                ToastUtils.showShort(value.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // onComplete is not delivered after an error, so the view's onComplete
                            // is called here, so it runs on both outcomes. The exception message
                            // is then toasted.
                            mView.onComplete();
                            ToastUtils.showShort(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }
}
