/*
 * Presenter for the recharge screen, with three requests that share one pattern. Each method calls
 * a ServerApi request and ties it to the view's lifetime through bindToLife(). It then passes the
 * result, or a state change, back to the view through mView. getPayConfig sets the screen's
 * success, empty or error state. The two payment methods instead mark the start and end of the
 * request with onSubscribe and onComplete on the view.
 */
package com.calrorio.read.mode.presenter;

import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BasePresenter;
import com.calrorio.read.mode.bean.PayBean;
import com.calrorio.read.mode.bean.PayConfigBean;
import com.calrorio.read.mode.bean.PayWeChatBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.contract.RechargeContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**

 * 充值
 */

public class RechargePresenter extends BasePresenter<RechargeContract.View> implements RechargeContract.Presenter {

    @Override
    public void getPayConfig() {
        // No loading hook is called at subscription, so this request shows no progress indicator.
        // Only the final state is reported.
        ServerApi.getPayConfig()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<PayConfigBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<PayConfigBean> response) {
                        // Success needs both code 1 and at least one result. For example, code 1
                        // with an empty list still shows the empty state.
                        if (response.getCode() == 1 && response.getData().getResult().size() > 0) {
                            mView.showSuccess();
                            List<PayConfigBean.ResultBean> listBean = response.getData().getResult();
                            mView.setPayConfig(listBean);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure shows the error state rather than the empty
                        // state.
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getPayWx(int goodsId) {
        ServerApi.getPayWXConfig(goodsId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<PayWeChatBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tells the view the payment request has started. Both onError and
                        // onComplete below end it with mView.onComplete(), so the view gets the
                        // end signal whichever terminal event arrives.
                        mView.onSubscribe();
                    }

                    @Override
                    public void onNext(HttpResponse<PayWeChatBean> response) {
                        // Any code other than 1 passes nothing to the view. Only the end signal
                        // follows.
                        if (response.getCode() == 1) {
                            PayWeChatBean weChatBean = response.getData();
                            mView.setPayWx(weChatBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is reported the same way as a normal finish, and no error
                        // state is shown.
                        mView.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                });
    }

    @Override
    public void getPayZFB(int goodsId) {
        // Follows getPayWx step for step, but the PayBean it gets is handed to setPayZFB.
        ServerApi.getPayZFBConfig(goodsId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<PayBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.onSubscribe();
                    }

                    @Override
                    public void onNext(HttpResponse<PayBean> response) {
                        if (response.getCode() == 1) {
                            PayBean payBean = response.getData();
                            mView.setPayZFB(payBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                });
    }

}
