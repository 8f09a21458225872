/*
 * Lists all reviews of one book page by page and lets the user open a review's replies or write a
 * new review. The load-more listener and initData share mPage, mAllList and the refresh layout.
 * Each load-more increments mPage and calls initData again, and initData appends the response to
 * mAllList before handing the whole list to the adapter. An empty or failed page is handled
 * differently depending on whether any reviews are already shown.
 */
package com.calrorio.read.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.mode.bean.CommentBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.ui.adapter.CommentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivtiy {
    @BindView(R.id.title_bar_title)
    TextView titleTxt;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_loading)
    RelativeLayout loading;

    public static final String BOOKID = "bookid";
    public static final String GRADE = "grade";
    private int mBookId;
    private int mGrade;

    /**
     * Page requested by the next initData call; it starts at 1 and only moves through the
     * load-more listener and the error rollback.
     */
    private int mPage = 1;
    /**
     * Holds every review received so far across pages, so the adapter always gets the accumulated
     * list rather than a single page.
     */
    private List<CommentBean.ResultBean> mAllList=new ArrayList<>();
    private CommentAdapter commentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initLoadBefore() {
        titleTxt.setText("全部书评");
    }

    @Override
    protected void initView() {
        showLoading(loading);
        mBookId = getIntent().getIntExtra(BOOKID, 0);
        mGrade = getIntent().getIntExtra(GRADE, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(null);
        recyclerView.setAdapter(commentAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPage++;
                initData();
            }
        });

        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(CommentActivity.this,CommentReplyActivity.class);
                intent.putExtra(CommentReplyActivity.BOOKID,mBookId);
                // The pid of the clicked review is read from the adapter's current data at the
                // tapped position and passed on for the reply screen to fetch.
                intent.putExtra(CommentReplyActivity.PID,commentAdapter.getData().get(position).getPid());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        ServerApi.getComment(mBookId, mPage).compose(bindToLife()).subscribe(new Observer<HttpResponse<CommentBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<CommentBean> commentBeanHttpResponse) {
                if (commentBeanHttpResponse.getCode() == 1 && commentBeanHttpResponse.getData().getResult().size()>0) {
                    showSuccess();
                    mAllList.addAll(commentBeanHttpResponse.getData().getResult());
                    commentAdapter.setNewData(mAllList);
                } else {
                    // An empty page after earlier pages means the end was reached, so load-more is
                    // closed for good. With nothing loaded at all, the empty state is shown
                    // instead.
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
                if (mAllList.size() > 0) {
                    // Rolling mPage back lets the next pull retry the same page: if page 3 fails,
                    // mPage returns to 2 and the next load-more raises it to 3 again.
                    mPage--;
                    refreshLayout.finishLoadMore();
                    showSuccess();
                } else {
                    showError();
                }
            }

            @Override
            public void onComplete() {
                // Stops the load-more indicator after each request that completes without error;
                // the error path stops it itself when reviews are already shown.
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.title_bar_back, R.id.ll_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.ll_comment:
                // Passes mGrade and 0 as the other two arguments, where CommentReplyActivity
                // passes 0 and the review's pid.
                startEvaluateBook(mBookId, mGrade, 0);
                break;
        }
    }
}
