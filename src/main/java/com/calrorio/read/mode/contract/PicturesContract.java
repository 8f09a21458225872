/*
 * Picture-detail contract: the presenter fetches one picture by id and passes the detail bean to
 * the view's single callback.
 */
package com.calrorio.read.mode.contract;

import com.calrorio.read.base.BaseContract;
import com.calrorio.read.mode.bean.PicturesDetailBean;

public interface PicturesContract {
    interface View extends BaseContract.Baseview{
        void setPicturesDetails(PicturesDetailBean picturesDetailBean);
    }
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getPicturesDetails(int pictureId);
    }
}
