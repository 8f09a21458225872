/*
 * Shows one sort's pictures as a paged list that supports pull-to-refresh and load-more.
 * newInstance stores the sort in the arguments and initView reads it back. initView also wires the
 * list, the two refresh listeners and item clicks, and initData requests page mPage for that sort.
 * Refresh resets mPage to 1 and load-more increments it before calling initData. The response
 * handler clears allList only for page 1, appends the results, and hands the accumulated list to
 * the adapter, so allList is what item clicks index into.
 */
package com.calrorio.read.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseFragment;
import com.calrorio.read.mode.bean.PicturesBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.ui.activity.PicturesDetailActivity;
import com.calrorio.read.ui.adapter.PicturesAdapter;
import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PicturesDetailFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Bundle key shared by newInstance, which writes the sort, and initView, which reads it.
     */
    private static String SORT = "sort";
    private int mSort;

    private List<PicturesBean.ResultBean> allList = new ArrayList<>();

    private PicturesAdapter picturesAdapter;

    /**
     * 1-based page number; the refresh and load-more listeners change it before each request, and
     * onError steps it back.
     */
    private int mPage = 1;

    public static PicturesDetailFragment newInstance(int sort){
        PicturesDetailFragment fragment = new PicturesDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SORT,sort);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Relies on the arguments set by newInstance.
        mSort = getArguments().getInt(SORT);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; rows arrive only when initData's response calls setNewData.
        picturesAdapter = new PicturesAdapter(null);
        recyclerView.setAdapter(picturesAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always refetches from the first page, which in turn makes the response
                // handler clear allList.
                mPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; onError undoes this if the page fails.
                mPage++;
                initData();
            }
        });


        picturesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, PicturesDetailActivity.class);
                // The clicked position is looked up in allList, so allList must keep the same
                // order as the adapter's rows.
                intent.putExtra("id",allList.get(position).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        ServerApi.getPictures(mPage,mSort)
                .compose(this.bindToLife())
                .subscribe(new Observer<HttpResponse<PicturesBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<PicturesBean> response) {
                        // Success needs code 1 and a non-empty result; an empty page takes the
                        // else branch, which is how the end of the data is detected.
                        if (response.getCode() ==1 && response.getData().getResult().size()>0){
                            showSuccess();
                            // Page 1 replaces the contents and later pages append: page 1 with 10
                            // items then page 2 with 10 leaves 20 in allList.
                            if (mPage == 1){
                                allList.clear();
                                refreshLayout.finishRefresh();
                            }
                            refreshLayout.finishLoadMore();
                            allList.addAll(response.getData().getResult());
                            picturesAdapter.setNewData(allList);
                        }else {
                            // An empty or failed page after data was shown keeps the list and
                            // marks no more data; with nothing loaded at all the empty state is
                            // shown.
                            if (allList.size()>0){
                                showSuccess();
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else {
                                showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the load-more increment so the next attempt retries the same
                        // page; page 1 never drops below 1.
                        if (mPage > 1){
                            mPage--;
                        }
                        // Both indicators are finished because the failed request may have come
                        // from either gesture.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (allList.size()>0){
                            showSuccess();
                        }else {
                            showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Finishes load-more again when the stream ends.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return com.calrorio.read.R.layout.fragment_pictures_detail;
    }
}
