/*
 * Loads the book room screen's data from ServerApi and pushes it into a BookRoomContract.View.
 * getBookRoomAll fetches the drawer list and the first body page together and hands both raw
 * responses to the view in one list. getBookRoomBody and getBookRoomDrawer each fetch one part
 * alone, with arguments chosen by the caller. Every stream goes through the view's bindToLife
 * transformer before it is subscribed, and results reach the view only while mView is non-null.
 * The single-part calls treat response code 1 as success.
 */
package com.calrorio.read.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BasePresenter;
import com.calrorio.read.mode.bean.BookListBean;
import com.calrorio.read.mode.bean.BookRoomDrawerBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.contract.BookRoomContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class BookRoomPresenter
        extends BasePresenter<BookRoomContract.View>
        implements BookRoomContract.Presenter {

    @Override
    public void getBookRoomAll(final int channel) {

        Observable<HttpResponse<List<BookRoomDrawerBean>>> drawerObservable = ServerApi.getBookRoomDrawer(channel);
        // The combined load always requests page 1 with finish and sortid set to 0; only channel
        // comes from the caller.
        Observable<HttpResponse<BookListBean>> bodyObservable = ServerApi.getBookRoomBody(1, channel, 0, 0);
        // zip waits until both requests have emitted and then emits once. If either request fails,
        // the combined stream errors and onError runs instead, so the view never gets a partial
        // pair.
        Observable.zip(drawerObservable, bodyObservable,
                new BiFunction<HttpResponse<List<BookRoomDrawerBean>>, HttpResponse<BookListBean>, List<Object>>() {
                    @Override
                    public List<Object> apply(HttpResponse<List<BookRoomDrawerBean>> drawerBeanHttpResponse, HttpResponse<BookListBean> bookListBeanHttpResponse) throws Exception {
                        // Response codes are not checked here. The view gets the drawer response
                        // at index 0 and the body response at index 1, and must check each code
                        // and cast each entry by its position.
                        List<Object> list = new ArrayList<>();
                        list.add(drawerBeanHttpResponse);
                        list.add(bookListBeanHttpResponse);
                        return list;
                    }
                }).compose(mView.bindToLife()).subscribe(new Observer<List<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<Object> value) {
                if (mView != null) {
                    mView.setBookRoomAll(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure in either request shows the whole screen's error state. RxJava
                // delivers onError or onComplete but not both, so the view's onComplete is skipped
                // on this path.
                if (mView != null) {
                    mView.showError();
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
    public void getBookRoomBody(int page, int channel, int finish, int sortid) {
        ServerApi.getBookRoomBody(page, channel, finish, sortid)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<BookListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<BookListBean> value) {
                        if (mView != null) {
                            // Code 1 delivers only the payload. Any other code passes the server's
                            // message to the failure callback so the view can show it.
                            if (value.getCode() == 1) {
                                mView.setBookRoomBody(value.getData());
                            } else {
                                mView.setBookRoomBodyFal(value.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // A transport error goes to the same failure callback as a rejected
                            // code, but without the exception's message.
                            mView.setBookRoomBodyFal("");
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
    public void getBookRoomDrawer(int channel) {
        ServerApi.getBookRoomDrawer(channel)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<List<BookRoomDrawerBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The drawer request notifies the view as soon as it is subscribed. Both
                        // the error path and the completion path below then call mView.onComplete.
                        if (mView != null) {
                            mView.onSubscribe();
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<List<BookRoomDrawerBean>> value) {

                        if (mView != null) {
                            if (value.getCode() == 1) {
                                mView.setBookRoomDrawer(value.getData());
                            } else {
                                // A non-1 code leaves the drawer unchanged and only shows the
                                // server's message as a short toast.
                                ToastUtils.showShort(value.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // onComplete is not delivered after an error, so it is called here
                            // too, so that the view's onComplete runs on failure as well; the
                            // exception message is then toasted.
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
