/*
 * Runs the two requests of the search screen: a paged keyword search and a list of hot search
 * terms. Both pass through the view's bindToLife transformer, which is called on mView directly.
 * Their callbacks check mView for null before calling it.
 */
package com.calrorio.read.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BasePresenter;
import com.calrorio.read.mode.bean.BookListBean;
import com.calrorio.read.mode.bean.SearchListBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.contract.SearchContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**

 * 搜索页
 */

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    /**
     * Fetches one page of results for key, with page passed to the server unchanged.
     */
    @Override
    public void getSearchBody(String key, int page) {
        ServerApi.getSearchBody(key, page)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<BookListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<BookListBean> response) {
                        if (mView != null) {
                            // The response code is not checked here; getData is passed to
                            // setSearchBody for every reply that arrives.
                            mView.setSearchBody(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Error and completion both call the view's onComplete, so the view
                            // gets the same end signal whether the search succeeded or failed.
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

    /**
     * Loads the hot search list. Code 1 passes it to setSearchHot, and any other code toasts the
     * server message.
     */
    @Override
    public void getSearchHot() {
        ServerApi.getSearchHot()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<List<SearchListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<List<SearchListBean>> response) {
                        if (mView != null) {
                            if (response.getCode() == 1) {
                                mView.setSearchHot(response.getData());
                            } else {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
