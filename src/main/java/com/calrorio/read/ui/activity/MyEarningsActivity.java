/*
 * Lists the user's earnings records page by page and shows the running total. initView wires the
 * adapter and a load-more listener that raises mPage and calls initData. initData fetches page
 * mPage, appends its results to mAllList and gives that list to the adapter. The total label is
 * refreshed from every successful response, including an empty page.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.mode.bean.UserSaleLogBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益(推广记录)
 */
public class MyEarningsActivity extends BaseActivtiy {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private EarningsAdapter earningsAdapter;
    private int mPage = 1;
    private List<UserSaleLogBean.ResultBean> mAllList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_earnings;
    }

    @Override
    protected void initLoadBefore() {
        titleTxt.setText("我的收益");
        // Shows the loading state over refreshLayout until the callbacks in initData switch it to
        // success, empty or error.
        showLoading(refreshLayout);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        earningsAdapter = new EarningsAdapter(null);
        recyclerView.setAdapter(earningsAdapter);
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
        ServerApi.getUserSaleLog(mPage).compose(bindToLife()).subscribe(new Observer<HttpResponse<UserSaleLogBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<UserSaleLogBean> httpResponse) {
                if (httpResponse.getCode() == 1) {
                    // Runs for any code 1, so the total is updated even when the page has no rows.
                    tvTotal.setText("累计收益：" + httpResponse.getData().getTotal());
                }
                // Non-empty pages are appended; otherwise the list has either reached its end
                // (rows already shown) or is empty (first load).
                if (httpResponse.getCode() == 1 && httpResponse.getData().getResult().size() > 0) {
                    showSuccess();
                    mAllList.addAll(httpResponse.getData().getResult());
                    // The same mAllList is passed each time, so the adapter holds every page
                    // loaded so far.
                    earningsAdapter.setNewData(mAllList);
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
                if (mAllList.size() <= 0) {
                    showError();
                } else {
                    // Rolls the page number back so the next load-more retries the failed page:
                    // page 3 fails, mPage returns to 2, and the next pull asks for 3 again.
                    mPage--;
                    refreshLayout.finishLoadMore();
                    showSuccess();
                }
            }

            @Override
            public void onComplete() {
                // Guarded against a null refreshLayout, which is its value after the view bindings
                // have been cleared.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @OnClick(R.id.back_view)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
        }
    }

    /**
     * Row adapter over UserSaleLogBean.ResultBean that uses the adapter_money_history layout.
     */
    private class EarningsAdapter extends BaseQuickAdapter<UserSaleLogBean.ResultBean, BaseViewHolder> {

        public EarningsAdapter(@Nullable List<UserSaleLogBean.ResultBean> data) {
            super(R.layout.adapter_money_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserSaleLogBean.ResultBean item) {
            // Fills in the name, time and amount; the amount is always prefixed with "+", so a num
            // of 5 shows as +5.
            helper.setText(R.id.tv_item_name, item.getDesc())
                    .setText(R.id.tv_item_time, item.getCreated_at())
                    .setText(R.id.tv_item_money, "+" + item.getNum());
        }
    }
}
