/*
 * Featured-page contract: content is requested by a string channel, and the view receives the
 * whole HttpResponse wrapper rather than the bare bean.
 */
package com.calrorio.read.mode.contract;

import com.calrorio.read.base.BaseContract;
import com.calrorio.read.mode.bean.ChoicenessBean;
import com.calrorio.read.mode.callback.HttpResponse;

public interface ChoicenessContract {
    interface View extends BaseContract.Baseview{
        void setChoicenessBody(HttpResponse<ChoicenessBean> choicenessBean);
        void onComplete();
    }
    interface Presneter extends BaseContract.Basepresenter<View>{
        void getChoicenessBody(String channel);
    }
}
