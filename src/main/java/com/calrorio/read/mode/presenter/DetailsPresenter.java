/*
 * Drives the book detail screen: each public method sends one ServerApi request, passes the stream
 * through the view's bindToLife transformer, and reports the outcome to the DetailsContract view
 * through an anonymous RxJava Observer. A response code of 1 counts as success throughout, and any
 * other code is shown as an empty state or toasted with the server message. The view held in mView
 * must be attached before any method is called, because bindToLife is invoked on it with no null
 * check. The callbacks in the first three methods do check it, since they run later.
 */
package com.calrorio.read.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BasePresenter;
import com.calrorio.read.mode.bean.DetailsBean;
import com.calrorio.read.mode.bean.ShareInfoBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.mode.contract.DetailsContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**

 * 详情页
 */

public class DetailsPresenter extends BasePresenter<DetailsContract.View> implements DetailsContract.Presenter {

    /**
     * Loads the detail body for bookId. The view's page state becomes success with data on code 1,
     * empty on any other code, and error when the request fails.
     */
    @Override
    public void getDetailsBody(int bookId) {
        ServerApi.getDetailsBody(bookId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<DetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<DetailsBean> response) {
                        if (mView != null) {
                            if (response.getCode() == 1) {
                                mView.showSuccess();
                                mView.setDetailsBody(response.getData());
                            } else {
                                // A reply that arrives with a code other than 1, for example 0,
                                // shows the empty state rather than the error state. The error
                                // state is kept for requests that fail outright.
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
                    }
                });
    }

    /**
     * Adds the book to the shelf. The view's onSubscribe and onComplete bracket the request, and
     * the server message is toasted whether or not the add succeeded.
     */
    @Override
    public void getBookShelfAdd(int bookId) {
        ServerApi.getBookShelfAdd(bookId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mView != null) {
                            mView.onSubscribe();
                        }
                    }

                    @Override
                    public void onNext(SimpleResponse response) {
                        if (mView != null) {
                            // Only code 1 tells the view the add happened. The toast below still
                            // runs for other codes, so the user sees the server's message either
                            // way.
                            if (response.getCode() == 1) {
                                mView.setBookShelfAdd();
                            }
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // In RxJava, onComplete never follows onError, so the view's
                            // onComplete is called here as well to close the request. The
                            // exception message is also toasted.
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

    /**
     * Sends the auto-pay setting for bookId, with autopaid passed to the server unchanged.
     */
    @Override
    public void getBookAutoPaid(int bookId, int autopaid) {
        ServerApi.getBookAutoPaId(bookId, autopaid)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mView != null) {
                            mView.onSubscribe();
                        }
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        if (mView != null) {
                            // Unlike getBookShelfAdd, the view's setBookAutoPaid callback fires
                            // when the code is anything other than 1. The server message is
                            // toasted in both cases.
                            if (response.getCode() != 1) {
                                mView.setBookAutoPaid();
                            }
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // A failed request also calls setBookAutoPaid, the same callback used
                            // for a non-1 code, and shows no toast.
                            mView.setBookAutoPaid();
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

    /**
     * Fetches share data for the given type and book. Unlike the methods above, these callbacks
     * use mView without a null check, so the view must stay attached until the stream ends.
     */
    @Override
    public void getShareInfo(int type, int bookId) {
        ServerApi.getShareInfo(type, bookId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<ShareInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.onSubscribe();
                    }

                    @Override
                    public void onNext(HttpResponse<ShareInfoBean> response) {
                        // Any code other than 1 passes silently: no share data is set and nothing
                        // is toasted.
                        if (response.getCode() == 1) {
                            mView.setShareInfo(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onComplete();
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                });
    }
}
