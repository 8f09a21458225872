package com.calrorio.read.mode.contract;

import com.calrorio.read.base.BaseContract;
import com.calrorio.read.mode.bean.BookListBean;
import com.calrorio.read.mode.bean.BookRoomDrawerBean;

import java.util.List;

public interface BookRoomContract {
    interface View extends BaseContract.Baseview{
        void setBookRoomDrawer(List<BookRoomDrawerBean> book);
        void setBookRoomAll(List<Object> book);
        void setBookRoomBody(BookListBean book);
        void setBookRoomBodyFal(String book);
        void onSubscribe();
        void onComplete();
    }
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getBookRoomBody(int sex, int type,int page,int pageSize);
        void getBookRoomDrawer(int sex);
        void getBookRoomAll(int sex);
    }
}
