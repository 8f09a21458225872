/*
 * Drives three server calls for a task screen and reports their results to the view held in mView.
 * Each call composes the view's bindToLife transformer onto the observable before subscribing,
 * then routes the callbacks to view methods, with response code 1 counting as success. getTaskList
 * moves the view between success, empty and error states. getTaskFinish and getSign instead
 * bracket the request with onSubscribe and onComplete on the view.
 */
package com.calrorio.read.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BasePresenter;
import com.calrorio.read.mode.bean.SignBean;
import com.calrorio.read.mode.bean.TaskBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.mode.contract.TaskContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 任务
 */
public class TaskPresenter extends BasePresenter<TaskContract.View> implements TaskContract.Presenter {
    @Override
    public void getTaskList() {
        ServerApi.getTaskList()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<TaskBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<TaskBean> value) {
                        if (mView != null) {
                            // Any code other than 1 shows the empty state, not the error state.
                            // Only a thrown error reaches showError.
                            if (value.getCode() == 1) {
                                // showSuccess runs before setTaskList, so the view switches state
                                // first and receives the list afterward.
                                mView.showSuccess();
                                mView.setTaskList(value.getData().getResult());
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
                    }
                });
    }

    @Override
    public void getTaskFinish(int id) {
        ServerApi.getTaskFinish(id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tells the view a request has started, and onComplete or onError below
                        // tells it the request has ended.
                        if (mView != null) {
                            mView.onSubscribe();
                        }
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> value) {
                        // setTaskFinish runs only on code 1, but the message below is shown either
                        // way.
                        if (mView != null && value.getCode() == 1) {
                            mView.setTaskFinish();
                        }
                        // Sits outside the mView check, so the server's message is toasted for
                        // every response, success or failure, even after the view is gone.
                        ToastUtils.showShort(value.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // An error also ends with mView.onComplete, so the view's
                            // end-of-request handling runs on both paths. RxJava never calls both
                            // onError and onComplete for one subscription, so it runs once.
                            mView.onComplete();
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

    @Override
    public void getSign() {
        /*签到*/
        ServerApi.getSign()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<SignBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mView != null) {
                            mView.onSubscribe();
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<SignBean> value) {
                        if (mView != null) {
                            // On success the SignBean goes to the view with no toast. Only a
                            // failure code shows msg.
                            if (value.getCode() == 1) {
                                mView.setSign(value.getData());
                            } else {
                                ToastUtils.showShort(value.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onComplete();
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
