/*
 * Serves the reading screen. getReadBody fetches book info and the chapter list together, while
 * the other methods add the book to the shelf, fetch share data and pay for a chapter, with code 1
 * meaning success. Apart from getBookShelfAdd, every request passes through the view's bindToLife
 * transformer and reports to the ReadContract view. The view's onSubscribe and onComplete bracket
 * the share and payment requests. None of the callbacks check mView for null, so the view must be
 * attached until each stream ends.
 */
package com.calrorio.read.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BasePresenter;
import com.calrorio.read.mode.bean.BookInfoBean;
import com.calrorio.read.mode.bean.ChapterBean;
import com.calrorio.read.mode.bean.ShareInfoBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.mode.contract.ReadContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

/**

 * 阅读页
 */

public class ReadPresenter extends BasePresenter<ReadContract.View> implements ReadContract.Presenter {

    @Override
    public void getReadBody(int bookId) {
        // Observable.zip waits for one item from each request and pairs them, so the view gets
        // book info and chapters together or not at all. If either request fails, the zipped
        // stream fails and the onError below runs.
        Observable.zip(ServerApi.getBookInfo(bookId), ServerApi.getChapterListBody(bookId),
                new BiFunction<HttpResponse<BookInfoBean>, HttpResponse<List<ChapterBean>>, List<Object>>() {
                    @Override
                    public List<Object> apply(HttpResponse<BookInfoBean> bookInfoBeanHttpResponse, HttpResponse<List<ChapterBean>> chapterBeanHttpResponse) throws Exception {
                        // The pair is carried as a two-element list. Index 0 is the book info
                        // response and index 1 the chapter list response, matching the casts in
                        // onNext.
                        List<Object> responseList = new ArrayList<>();
                        responseList.add(bookInfoBeanHttpResponse);
                        responseList.add(chapterBeanHttpResponse);
                        return responseList;
                    }
                })
                .compose(mView.bindToLife())
                .subscribe(new Observer<List<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Object> responseList) {
                        if (responseList.size() == 2) {
                            HttpResponse bookInfoResponse = (HttpResponse) responseList.get(0);
                            HttpResponse chapterListResponse = (HttpResponse) responseList.get(1);
                            // Both codes must be 1. For example, book info with code 1 but
                            // chapters with code 0 still goes to the view's onError, so a partial
                            // result is never shown.
                            if (bookInfoResponse.getCode() == 1 && chapterListResponse.getCode() == 1) {
                                mView.setBookInfo((BookInfoBean) bookInfoResponse.getData(), (List<ChapterBean>) chapterListResponse.getData());
                            } else {
                                mView.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the shelf-add request without bindToLife and with every callback empty, so the result,
     * success or failure, never reaches the view.
     */
    @Override
    public void getBookShelfAdd(int bookId) {
        ServerApi.getBookShelfAdd(bookId)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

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
                        if (response.getCode() == 1) {
                            mView.setShareInfo(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onComplete();
                        ToastUtils.showShort(e.getMessage());
                    }

                    // Share requests on this screen end the same way as in the detail presenter:
                    // the view's onComplete is called on normal completion, and on failure
                    // alongside a toast.
                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                });
    }

    /**
     * Pays for chapterId, with autoPaid passed to the server unchanged.
     */
    @Override
    public void getBookPaid(int chapterId, int autoPaid) {
        ServerApi.getBookPaid(chapterId, autoPaid)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.onSubscribe();
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        // On code 1 the server message goes to setBookPaid and is also toasted.
                        // Other codes only toast it.
                        if (response.getCode() == 1) {
                            mView.setBookPaid(response.getMsg());
                        }
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed payment only calls the view's onComplete and shows no toast.
                        mView.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                });
    }

}
