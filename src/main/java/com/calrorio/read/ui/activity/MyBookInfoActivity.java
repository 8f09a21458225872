/*
 * Shows a paged list of books whose data source is chosen by the title passed in the intent. One
 * title string selects reading history, and any other non-empty title selects subscriptions. Pages
 * go into one shared list, and load-more raises mPage and calls initData. An empty or failed page
 * is handled the same way as in the money history screen. Tapping a row opens book details by
 * article id.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyBookInfoActivity extends BaseActivtiy {
    public final static String TITLE = "title";
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * This id is resolved from the picture library's R class, unlike the other bindings here.
     */
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The loading container handed to showLoading before the first request.
     */
    @BindView(R.id.ll_loading)
    LinearLayout loading;
    private String mTitle;
    /**
     * The adapter's data is mAllList itself once the first page arrives, so positions index
     * straight into the accumulated rows.
     */
    private BookListAdapter bookListAdapter;
    /**
     * Page of the most recent request; it starts at 1, load-more raises it, and a failed later
     * page lowers it.
     */
    private int mPage = 1;
    private List<BookListBean.ResultBean> mAllList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_book_info;
    }

    @Override
    protected void initLoadBefore() {
        showLoading(loading);
        mTitle = getIntent().getStringExtra(TITLE);
        // A null or empty title leaves the layout's default title text in place.
        if (!TextUtils.isEmpty(mTitle)) {
            titleTxt.setText(mTitle);
        }
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bookListAdapter = new BookListAdapter(null);
        recyclerView.setAdapter(bookListAdapter);
        bookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped row by adapter position and opens its details by article id.
                startDetailsActivity(bookListAdapter.getData().get(position).getArticleid());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the fetch so initData requests the next page; onError undoes this
                // if that page fails.
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Without a title no data source can be chosen, and the equals call below would throw on
        // null, so the error view shows and no request is made.
        if (TextUtils.isEmpty(mTitle)) {
            showError();
            return;
        }
        Observable<HttpResponse<BookListBean>> observable;
        // Needs an exact string match; any other non-empty title requests the subscription list.
        if (mTitle.equals("浏览历史")) {
            observable = ServerApi.getReadHistoryBody(mPage);
        } else {
            observable = ServerApi.getSubscript(mPage);
        }
        observable.compose(bindToLife()).subscribe(new Observer<HttpResponse<BookListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<BookListBean> httpResponse) {
                // Code 1 with a non-empty result is a usable page; anything else ends paging or
                // shows the empty state.
                if (httpResponse.getCode() == 1 && httpResponse.getData().getResult().size() > 0) {
                    showSuccess();
                    mAllList.addAll(httpResponse.getData().getResult());
                    bookListAdapter.setNewData(mAllList);
                } else {
                    if (mAllList.size() > 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        showSuccess();
                    } else {
                        showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // If page 1 fails, the error view shows. If page 2 fails, mPage goes back to 1 so
                // the next pull asks for page 2 again.
                if (mAllList.size() <= 0) {
                    showError();
                } else {
                    mPage--;
                    refreshLayout.finishLoadMore();
                    showSuccess();
                }
            }

            @Override
            public void onComplete() {
                // Stops the load-more spinner after every completed request.
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.backImg)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
        }
    }
}
