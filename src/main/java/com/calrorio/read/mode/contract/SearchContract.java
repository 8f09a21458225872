/*
 * Search contract: the presenter loads hot search terms as a list and paged keyword results as a
 * BookListBean. BookListBean is the same bean the book room uses for its paged body.
 */
package com.calrorio.read.mode.contract;

import com.calrorio.read.base.BaseContract;
import com.calrorio.read.mode.bean.BookListBean;
import com.calrorio.read.mode.bean.SearchListBean;

import java.util.List;

public interface SearchContract {
    interface View extends BaseContract.Baseview{
        void setSearchHot(List<SearchListBean> result);
        void setSearchBody(BookListBean bookListBean);
        void onSubscribe();
        void onComplete();
    }
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getSearchHot();
        void getSearchBody(String keyword,int page);
    }
}
