/*
 * Loads one picture entry by id and drives the PicturesContract view's page state from the reply.
 * The request passes through the view's bindToLife transformer. Code 1 shows success and hands
 * over the PicturesDetailBean, any other code shows the empty state, and a failed request shows
 * the error state. No callback checks mView for null, so the view must stay attached while the
 * request runs.
 */
package com.calrorio.read.mode.presenter;

import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BasePresenter;
import com.calrorio.read.mode.bean.PicturesDetailBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.contract.PicturesContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**

 * 详情页
 */

public class PicturesPresenter extends BasePresenter<PicturesContract.View> implements PicturesContract.Presenter {

    @Override
    public void getPicturesDetails(int pictureId) {
        ServerApi.getPicturesDetails(pictureId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<PicturesDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<PicturesDetailBean> response) {
                        if (response.getCode() == 1) {
                            mView.showSuccess();
                            mView.setPicturesDetails(response.getData());
                        } else {
                            mView.showEmpty();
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

}
