/*
 * Shows the book ranking for one channel. newInstance stores the channel id in the arguments, and
 * initView reads it, sets up the list and handles row clicks. initData fetches the ranking for
 * that channel once and replaces the adapter's data. Tapping a row passes that book's article id
 * to startDetailsActivity.
 */
package com.calrorio.read.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseFragment;
import com.calrorio.read.mode.bean.BookListBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.ui.adapter.BookListAdapter;
import com.luck.picture.lib.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RankingChildFragment extends BaseFragment {

    /**
     * Bundle key written by newInstance and read by initView.
     */
    public static final String CHANNELID = "channel_id";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int mChannelId;

    private BookListAdapter rankingAdapter;


    public static Fragment newInstance(int channelId){
        RankingChildFragment fragment = new RankingChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CHANNELID,channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Without arguments mChannelId stays 0, and that is the channel requested.
        if (getArguments() != null){
            mChannelId = getArguments().getInt(CHANNELID);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rankingAdapter = new BookListAdapter(null);
        recyclerView.setAdapter(rankingAdapter);

        rankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the article id straight from the adapter's data, so no separate list has
                // to be kept in step.
                startDetailsActivity(rankingAdapter.getData().get(position).getArticleid());
            }
        });


    }

    @Override
    protected void initData() {
        ServerApi.getRankingBody(mChannelId)
                .compose(this.bindToLife())
                .subscribe(new Observer<HttpResponse<BookListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<BookListBean> response) {
                        // Code 1 with a non-empty result counts as success; anything else shows
                        // the empty state.
                        if (response.getCode()==1 && response.getData().getResult().size()>0){
                            showSuccess();
                            // Replaces the whole list, since the ranking is fetched in a single
                            // request without paging.
                            rankingAdapter.setNewData(response.getData().getResult());

                        }else {
                            showEmpty();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the empty branch, a network failure shows the error state.
                        showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return com.calrorio.read.R.layout.fragment_ranking_child;
    }
}
