/*
 * Ties the book-room screen to its presenter. The presenter loads drawer items and the full list
 * for a channel, and paged books filtered by channel, finish state and sort id. Each result goes
 * to a matching View setter, and setBookRoomBodyFal takes a message when a page fails.
 */
package com.calrorio.read.mode.contract;

import com.calrorio.read.base.BaseContract;
import com.calrorio.read.mode.bean.BookListBean;
import com.calrorio.read.mode.bean.BookRoomDrawerBean;

import java.util.List;

public interface BookRoomContract {
    interface View extends BaseContract.Baseview{
        void setBookRoomDrawer(List<BookRoomDrawerBean> bookRoomDrawer);
        void setBookRoomAll(List<Object> book);
        void setBookRoomBody(BookListBean book);
        void setBookRoomBodyFal(String msg);
        void onSubscribe();
        void onComplete();
    }
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getBookRoomBody(int page, int channel,int finish,int sortid);
        void getBookRoomDrawer(int channel);
        void getBookRoomAll(int channel);
    }
}
