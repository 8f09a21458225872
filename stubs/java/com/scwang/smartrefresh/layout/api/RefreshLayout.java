// Stand-in for SmartRefreshLayout 1.1's RefreshLayout (com.scwang.smartrefresh.layout.api): the layout's control interface.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface RefreshLayout {
    /**
     * Returns void here, while the library's setOnLoadMoreListener and finishLoadMore return the
     * layout for chaining.
     */
    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
