/*
 * Exchange contract: the presenter fetches the user's conversion ratio, then exchanges an amount
 * passed as a string for a type. The view gets only a signal when it is done.
 */
package com.calrorio.read.mode.contract;

import com.calrorio.read.base.BaseContract;
import com.calrorio.read.mode.bean.UserRatioBean;

public interface ConvertContract {
    interface View extends BaseContract.Baseview{
        void setConvertRatio(UserRatioBean userRatioBean);
        void setConvertExchange();
        void onSubscribe();
        void onComplete();
    }
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getConvertRatio();
        void getConvertExchange(int type,String money);
    }
}
