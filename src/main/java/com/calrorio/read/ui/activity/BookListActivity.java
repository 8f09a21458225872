/*
 * Shows a paged list for the id and title passed in the starting Intent, appending each new page
 * and opening the details screen when a row is tapped. initLoadBefore reads the extras, initView
 * wires the adapter and the load-more listener, and initData requests page mPage. The load-more
 * listener raises mPage before it calls initData again. mAllList gathers every page and is the
 * list the adapter is given.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.mode.bean.BookListBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.ui.adapter.BookListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选推荐位的更多
 */
public class BookListActivity extends BaseActivtiy {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int mId;
    private int mPage = 1;
    private List<BookListBean.ResultBean> mAllList = new ArrayList<>();
    private BookListAdapter bookListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_list;
    }

    @Override
    protected void initLoadBefore() {
        showLoading(refreshLayout);
        titleTxt.setText(getIntent().getStringExtra("title"));
        // Defaults to 0 when the Intent carries no id; initData sends this value with every page
        // request.
        mId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; rows appear only once initData passes mAllList to the adapter.
        bookListAdapter = new BookListAdapter(null);
        recyclerView.setAdapter(bookListAdapter);
        bookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's own data, which is mAllList once the first
                // page has loaded.
                startDetailsActivity(bookListAdapter.getData().get(position).getArticleid());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is made; onError lowers it again so that a failed page
                // is asked for again next time.
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        ServerApi.getChoiceListMore(mId, mPage).compose(bindToLife()).subscribe(new Observer<HttpResponse<BookListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<BookListBean> httpResponse) {
                // A page with items is appended. A code other than 1 or an empty page counts as
                // the end of the list when rows are already shown, and as an empty screen on the
                // first load.
                if (httpResponse.getCode() == 1 && httpResponse.getData().getResult().size() > 0) {
                    showSuccess();
                    mAllList.addAll(httpResponse.getData().getResult());
                    // The same mAllList is passed each time, so the adapter shows every page
                    // loaded so far.
                    bookListAdapter.setNewData(mAllList);
                } else if (mAllList.size() > 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    showSuccess();
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mAllList.size() > 0) {
                    // Example: page 2 fails, mPage drops back to 1, and the next load-more raises
                    // it to 2 again. If nothing has loaded yet, the error screen is shown instead
                    // and mPage is left as it is.
                    mPage--;
                    refreshLayout.finishLoadMore();
                    showSuccess();
                } else {
                    showError();
                }
            }

            @Override
            public void onComplete() {
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.back_view)
    public void onClick(View view) {
        finish();
    }
}
