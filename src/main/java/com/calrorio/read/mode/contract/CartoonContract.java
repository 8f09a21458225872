/*
 * Comic-reader contract between view and presenter. getBookCartton loads one chapter's content by
 * book and chapter id, and getBookPaid buys a chapter with an auto-pay flag and reports a message.
 * getBookInfoChapter returns book info and its chapter list in one call. getBookShelfAdd has no
 * View callback.
 */
package com.calrorio.read.mode.contract;

import com.calrorio.read.base.BaseContract;
import com.calrorio.read.mode.bean.BookInfoBean;
import com.calrorio.read.mode.bean.CartoonContentBean;
import com.calrorio.read.mode.bean.ChapterBean;

import java.util.List;

public interface CartoonContract {
    interface View extends BaseContract.Baseview{
        void setBookCartoon(CartoonContentBean cartoonContentBean);
        void setBookPaid(String message);
        void setBookInfoChapter(BookInfoBean bookInfoBean, List<ChapterBean> chapterBeans);
        void onSubscribe();
        void onComplete();
    }
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getBookCartton(int bookID, int chapterID);
        void getBookPaid(int chapterID, int autoPaid);
        void getBookInfoChapter(int bookId);
        void getBookShelfAdd(int bookId);
    }
}
