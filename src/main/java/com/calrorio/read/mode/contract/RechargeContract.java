/*
 * Declares the recharge view and presenter pair. The presenter loads the pay configuration and
 * requests getPayZFB or getPayWx orders for a payId. The view receives each result plus start and
 * end notifications.
 */
package com.calrorio.read.mode.contract;

import com.calrorio.read.base.BaseContract;
import com.calrorio.read.mode.bean.PayBean;
import com.calrorio.read.mode.bean.PayConfigBean;
import com.calrorio.read.mode.bean.PayWeChatBean;

import java.util.List;

public interface RechargeContract {
    interface View extends BaseContract.Baseview{
        /**
         * Receives only the list of ResultBean entries, not the enclosing PayConfigBean.
         */
        void setPayConfig(List<PayConfigBean.ResultBean> payConfigBean);
        void setPayZFB(PayBean payBean);
        void setPayWx(PayWeChatBean payWeChatBean);
        void onSubscribe();
        void onComplete();
    }
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getPayConfig();
        void getPayZFB(int payId);
        void getPayWx(int payId);
    }
}
