/*
 * Points-shop item contract: the presenter loads goods by id and buys them with a delivery name,
 * phone and address. The view gets the detail bean and a bare purchase signal.
 */
package com.calrorio.read.mode.contract;

import com.calrorio.read.base.BaseContract;
import com.calrorio.read.mode.bean.IntegralDetailBean;

public interface IntegralDetailContract {
    interface View extends BaseContract.Baseview{
        void setShopDetail(IntegralDetailBean bean);
        void setShopPurchase();
        void onSubscribe();
        void onComplete();
    }
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getShopDetail(int goodsId);
        void getShopPurchase(int goodsId,String deliveryName,String deliveryPhone,String deliveryAddress);
    }
}
