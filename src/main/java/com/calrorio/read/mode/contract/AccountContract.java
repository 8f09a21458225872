/*
 * Pairs a view and its presenter. A getAccountBody call on the presenter is answered through
 * setAccountBody on the bound view.
 */
package com.calrorio.read.mode.contract;

import com.calrorio.read.base.BaseContract;
import com.calrorio.read.mode.bean.AccountBean;

public interface AccountContract {
    interface View extends BaseContract.Baseview{
        void setAccountBody(AccountBean accountBean);
    }
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getAccountBody();
    }
}
