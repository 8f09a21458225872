/*
 * Splits book shelf work between a view and a presenter bound to it. getBookShelf and getSign are
 * answered through setBookShelf and setSign. onSubscribe and onComplete mark when a request starts
 * and ends.
 */
package com.calrorio.read.mode.contract;

import com.calrorio.read.base.BaseContract;
import com.calrorio.read.mode.bean.BookShelfBean;
import com.calrorio.read.mode.bean.SignBean;

public interface BookShelfContract {
    interface View extends BaseContract.Baseview{
        void setBookShelf(BookShelfBean bookShelf);
        void setSign(SignBean sign);
        void onSubscribe();
        void onComplete();
    }
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getBookShelf();
        void getSign();
    }
}
