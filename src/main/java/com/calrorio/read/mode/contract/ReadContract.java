/*
 * Text-reader contract: getReadBody delivers a book's info and chapter list together, and
 * getBookPaid buys a chapter with an auto-pay flag. Share info is fetched by type and book id.
 * Unlike the other contracts here, this View also has onError.
 */
package com.calrorio.read.mode.contract;

import com.calrorio.read.base.BaseContract;
import com.calrorio.read.mode.bean.BookInfoBean;
import com.calrorio.read.mode.bean.ChapterBean;
import com.calrorio.read.mode.bean.ShareInfoBean;

import java.util.List;

public interface ReadContract {
    interface View extends BaseContract.Baseview{
        void setBookInfo(BookInfoBean bookInfoBean, List<ChapterBean> chapterBeans);
        void setBookPaid(String message);
        void setShareInfo(ShareInfoBean shareInfoBean);
        void onSubscribe();
        void onComplete();
        void onError();
    }
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getReadBody(int bookID);
        void getBookPaid(int chapterID,int autoPaid);
        void getBookShelfAdd(int bookId);
        void getShareInfo(int type,int bookId);
    }
}
