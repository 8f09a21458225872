/*
 * Shows a paged list of user records whose type and title come from intent extras. Each loaded
 * page is added to one shared list that feeds the adapter, and load-more raises mPage and calls
 * initData again. An empty page ends paging with "no more data", or shows the empty state if
 * nothing was loaded yet. A failed later page moves mPage back so the next pull asks for the same
 * page again.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.mode.bean.UserRecordBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.ui.adapter.MoneyHistoryAdapter;
import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MoneyHistoryActivity extends BaseActivtiy {
    /**
     * Intent extra keys that callers use to pass the screen title and the record type.
     */
    public final static String TITLE = "title";
    public final static String TYPE = "type";
    @BindView(com.calrorio.read.R.id.titleTxt)
    TextView titleTxt;
    /**
     * This id is resolved from the picture library's R class, which is imported here, while the
     * other ids use the app's own R.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.calrorio.read.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String mTitle;
    private MoneyHistoryAdapter moneyHistoryAdapter;
    /**
     * Page number of the most recent request; it starts at 1 and is raised before each load-more
     * request.
     */
    private int mPage = 1;
    private int mType;
    /**
     * All rows loaded so far; its size tells a failed or empty first load apart from a later page.
     */
    private List<UserRecordBean.ResultBean> mAllList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return com.calrorio.read.R.layout.activity_money_history;
    }

    @Override
    protected void initLoadBefore() {
        showLoading(refreshLayout);
        mTitle = getIntent().getStringExtra(TITLE);
        // A missing extra gives type 0.
        mType = getIntent().getIntExtra(TYPE, 0);
        if (mTitle != null) {
            titleTxt.setText(mTitle);
        }
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive later through setNewData.
        moneyHistoryAdapter = new MoneyHistoryAdapter(null);
        recyclerView.setAdapter(moneyHistoryAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        ServerApi.getUserRecordBean(mType, mPage).compose(bindToLife()).subscribe(new Observer<HttpResponse<UserRecordBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<UserRecordBean> httpResponse) {
                // Success needs code 1 and a non-empty result; for example, code 1 with an empty
                // result on page 3 leads to the no-more-data branch.
                if (httpResponse.getCode() == 1 && httpResponse.getData().getResult().size() > 0) {
                    showSuccess();
                    mAllList.addAll(httpResponse.getData().getResult());
                    // The whole list goes to the adapter each time, not just the new page.
                    moneyHistoryAdapter.setNewData(mAllList);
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
                // If page 1 fails, the error view shows. If page 3 fails, mPage goes back to 2, so
                // the next load-more requests page 3 again.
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
                // Runs after each request that completes, the first one included, and stops the
                // load-more spinner.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @OnClick(com.calrorio.read.R.id.backImg)
    public void onClick(View view) {
        switch (view.getId()) {
            case com.calrorio.read.R.id.backImg:
                finish();
                break;
        }
    }
}
