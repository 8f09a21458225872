/*
 * Book-detail contract: by book id, the presenter loads details, adds the book to the shelf, sets
 * its auto-pay flag and fetches share info for a share type. Each request has its own View
 * callback.
 */
package com.calrorio.read.mode.contract;

import com.calrorio.read.base.BaseContract;
import com.calrorio.read.mode.bean.DetailsBean;
import com.calrorio.read.mode.bean.ShareInfoBean;

public interface DetailsContract {
    interface View extends BaseContract.Baseview{
        void setDetailsBody(DetailsBean detailsBean);
        void setBookShelfAdd();
        void setBookAutoPaid();
        void setShareInfo(ShareInfoBean shareInfoBean);
        void onSubscribe();
        void onComplete();
    }
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getDetailsBody(int bookId);
        void getBookShelfAdd(int bookId);
        void getBookAutoPaid(int bookId,int autopaid);
        void getShareInfo(int type,int bookId);
    }
}
