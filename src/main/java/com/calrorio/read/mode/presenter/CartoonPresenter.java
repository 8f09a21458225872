/*
 * Drives the cartoon reading screen: it loads book details together with the chapter list, fetches
 * one chapter's content, submits a chapter payment and adds the book to the shelf, all through
 * ServerApi. The first three calls pass their streams through the view's bindToLife transformer
 * and report to a CartoonContract.View. The shelf add subscribes directly and ignores every
 * result. Response code 1 marks success, and chapter content also accepts code 2.
 */
package com.calrorio.read.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BasePresenter;
import com.calrorio.read.mode.bean.BookInfoBean;
import com.calrorio.read.mode.bean.CartoonContentBean;
import com.calrorio.read.mode.bean.ChapterBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.mode.contract.CartoonContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class CartoonPresenter extends BasePresenter<CartoonContract.View>
        implements CartoonContract.Presenter {


    @Override
    public void getBookInfoChapter(int bookId) {
        Observable<HttpResponse<BookInfoBean>> bookInfo = ServerApi.getBookInfo(bookId);
        Observable<HttpResponse<List<ChapterBean>>> chapterListBody = ServerApi.getChapterListBody(bookId);
        // zip emits a single pair once both the book info and the chapter list have arrived. A
        // failure in either request ends in onError instead.
        Observable.zip(bookInfo, chapterListBody,
                new BiFunction<HttpResponse<BookInfoBean>, HttpResponse<List<ChapterBean>>, List<Object>>() {
                    @Override
                    public List<Object> apply(HttpResponse<BookInfoBean> bookInfoBeanHttpResponse, HttpResponse<List<ChapterBean>> listHttpResponse) throws Exception {
                        // Index 0 holds the book info response and index 1 holds the chapter
                        // response. onNext casts by these positions, so the order here and there
                        // must match.
                        List<Object> list = new ArrayList<>();
                        list.add(bookInfoBeanHttpResponse);
                        list.add(listHttpResponse);
                        return list;
                    }
                })
                .compose(mView.bindToLife()).subscribe(new Observer<List<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<Object> value) {
                if (value.size() == 2) {
                    HttpResponse<BookInfoBean> book = (HttpResponse<BookInfoBean>) value.get(0);
                    HttpResponse<List<ChapterBean>> chapter = (HttpResponse<List<ChapterBean>>) value.get(1);
                    // Both codes must be 1 for the screen to count as loaded. A bad code from
                    // either request shows the empty state, even if the other part succeeded.
                    if (book.getCode() == 1 && chapter.getCode() == 1) {
                        mView.showSuccess();
                        mView.setBookInfoChapter(book.getData(),chapter.getData());
                    } else {
                        mView.showEmpty();
                    }
                } else {
                    mView.showEmpty();
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.showError();
            }

            // Nothing is reported on completion; the page state is set only in onNext or onError.
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getBookCartton(int bookId, int chapter_id) {
        ServerApi.getBookCartoon(bookId,chapter_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<CartoonContentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<CartoonContentBean> value) {
                        // Codes 1 and 2 both hand the content to the view. Any other code is
                        // dropped without changing the page state or showing a message.
                        if (value.getCode() == 1 || value.getCode() == 2){
                            mView.setBookCartoon(value.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void getBookPaid(int chapterId, int autoPaid) {
        ServerApi.getBookPaid(chapterId,autoPaid)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The payment call notifies the view when it is subscribed, and calls
                        // mView.onComplete on both completion and error.
                        mView.onSubscribe();
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> value) {
                        // Only code 1 passes the server's message to setBookPaid, but the message
                        // is toasted for every code, success or not.
                        if (value.getCode() == 1) {
                            mView.setBookPaid(value.getMsg());
                        }
                        ToastUtils.showShort(value.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed payment request only ends the view's progress; no error message
                        // is shown.
                        mView.onComplete();
                    }
                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }


                });


    }

    @Override
    public void getBookShelfAdd(int bookId) {
        // This request is not bound to the view's lifecycle and every callback is empty, so its
        // result and any error are discarded.
        ServerApi.getBookShelfAdd(bookId)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse value) {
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
