/*
 * Backs the item detail screen of the points shop with two requests. getShopDetail loads the item
 * into the view, and getShopPurchase submits a purchase with name, tel and address. Each stream
 * passes through the view's bindToLife transformer and reports to the IntegralDetailContract view,
 * with a code of 1 meaning success. No callback here checks mView for null, so the view must be
 * attached for as long as a request runs.
 */
package com.calrorio.read.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BasePresenter;
import com.calrorio.read.mode.bean.IntegralDetailBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.mode.contract.IntegralDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**

 * 积分商品详情
 */

public class IntegralDetailPresenter extends BasePresenter<IntegralDetailContract.View> implements IntegralDetailContract.Presenter {

    @Override
    public void getShopDetail(int shopId) {
        ServerApi.getShopDetail(shopId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<IntegralDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<IntegralDetailBean> response) {
                        // Code 1 switches the page to success before handing over the item. Any
                        // other code shows the empty state, and a failed request shows the error
                        // state.
                        if (response.getCode() == 1) {
                            mView.showSuccess();
                            mView.setShopDetail(response.getData());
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

    @Override
    public void getShopPurchase(int shopId, String name, String tel, String address) {
        ServerApi.getShopPurchase(shopId, name, tel, address)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.onSubscribe();
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        // setShopPurchase runs only on code 1, but the server message is toasted
                        // for every reply. A rejected purchase therefore still shows the server's
                        // message.
                        if (response.getCode() == 1) {
                            mView.setShopPurchase();
                        }
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                });
    }

}
