/*
 * Shows one review with its replies and lets the user like the review or reply to it. initView
 * reads the book id and review pid from the intent, installs the adapter and adds a header view
 * whose child views are cached in fields. initData then requests the replies by pid, fills that
 * header from the same response and appends the reply list. The header's like count sends a second
 * request that updates the header in place. initHeaderView must run before any response arrives,
 * since initHeaderData and getCommentLike write to the cached header views.
 */
package com.calrorio.read.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.mode.bean.CommentReplyBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.callback.SimpleResponse;
import com.calrorio.read.ui.adapter.CommentReplyAdapter;
import com.calrorio.read.utils.GlideAppUtil;
import com.calrorio.read.utils.SystemUtil;
import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyActivity extends BaseActivtiy {
    @BindView(com.calrorio.read.R.id.title_bar_title)
    TextView titleTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.calrorio.read.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //头部布局
    CircleImageView ivHead;
    /**
     * These header views are looked up once in initHeaderView and reused by initHeaderData and
     * getCommentLike.
     */
    private TextView tvItemName, tvItemComment, tvTime, tvItemDz, tvItemPl;

    public static final String BOOKID = "bookid";
    public static final String PID = "pid";
    /**
     * mPid selects the review whose replies and likes are requested; mBookId is only passed on
     * when writing a reply.
     */
    private int mBookId,mPid;

    private List<CommentReplyBean.ResultBean.ListBean> mAllList=new ArrayList<>();
    private CommentReplyAdapter commentReplyAdapter;

    @Override
    protected int getLayoutId() {
        return com.calrorio.read.R.layout.activity_comment_reply;
    }

    @Override
    protected void initLoadBefore() {
        titleTxt.setText("全部回复");
    }

    @Override
    protected void initView() {
        showLoading(recyclerView);
        mBookId = getIntent().getIntExtra(BOOKID, 0);
        mPid = getIntent().getIntExtra(PID, 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentReplyAdapter = new CommentReplyAdapter(null);
        recyclerView.setAdapter(commentReplyAdapter);
        initHeaderView();
        // The replies come from a single request with no paging, so load-more is turned off.
        refreshLayout.setEnableLoadMore(false);

    }

    /**
     * 评论头部
     */
    private void initHeaderView() {
        // Inflated with a null parent because the adapter, not a container here, becomes its
        // parent once it is added as a header.
        View headerView = LayoutInflater.from(this).inflate(com.calrorio.read.R.layout.view_at_comment_reply_header, null);

        commentReplyAdapter.addHeaderView(headerView);

        ivHead = headerView.findViewById(com.calrorio.read.R.id.civ_item_head);
        tvItemName = headerView.findViewById(com.calrorio.read.R.id.tv_item_name);
        tvItemComment = headerView.findViewById(com.calrorio.read.R.id.tv_item_comment);
        tvTime = headerView.findViewById(com.calrorio.read.R.id.tv_time);
        tvItemDz = headerView.findViewById(com.calrorio.read.R.id.tv_item_dz);
        tvItemPl = headerView.findViewById(com.calrorio.read.R.id.tv_item_pl);

    }

    @Override
    protected void initData() {
        ServerApi.getCommentReply(mPid).compose(bindToLife()).subscribe(new Observer<HttpResponse<CommentReplyBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<CommentReplyBean> commentReplyBeanHttpResponse) {
                // Only the result code is checked, so a successful response with no replies still
                // fills the header and shows an empty list rather than the empty state.
                if (commentReplyBeanHttpResponse.getCode() == 1) {
                    showSuccess();
                    CommentReplyBean.ResultBean resultBean = commentReplyBeanHttpResponse.getData().getResult();
                    initHeaderData(resultBean);
                    mAllList.addAll(resultBean.getList());
                    commentReplyAdapter.setNewData(mAllList);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                showError();
            }

            @Override
            public void onComplete() {
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 填充顶部布局数据
     */
    private void initHeaderData(CommentReplyBean.ResultBean resultBean) {
        GlideAppUtil.loadImage(this, resultBean.getImage(), com.calrorio.read.R.mipmap.default_head, ivHead);
        tvItemName.setText(resultBean.getUsername());
        tvItemComment.setText(resultBean.getContent());
        tvTime.setText(resultBean.getCreate_time());
        tvItemDz.setText(resultBean.getLike() + "");
        tvItemPl.setText(resultBean.getComment_num() + "");
        // A value of 0 leaves the count enabled with the details_praise icon; any other value
        // disables it with details_praise_opt. A disabled view does not fire the click listener
        // set below, so a like can only be sent from the enabled state.
        if (resultBean.getIs_like() == 0) {
            tvItemDz.setEnabled(true);
            SystemUtil.setTextViewLeftDrawable(tvItemDz, com.calrorio.read.R.mipmap.details_praise);
        } else {
            tvItemDz.setEnabled(false);
            SystemUtil.setTextViewLeftDrawable(tvItemDz, com.calrorio.read.R.mipmap.details_praise_opt);
        }
        tvItemDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCommentLike();
            }
        });
    }

    /**
     * 点赞
     */
    private void getCommentLike() {
        ServerApi.getCommentLike(mPid, 1).compose(bindToLife()).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> response) {
                if (response.getCode() == 1) {
                    // On success the count is updated locally instead of refetched: the text, set
                    // earlier from getLike(), is parsed and increased, so "7" becomes "8". The
                    // view is then disabled, so this header cannot send the like twice.
                    tvItemDz.setEnabled(false);
                    tvItemDz.setText(String.valueOf(Integer.parseInt(tvItemDz.getText().toString()) + 1));
                    SystemUtil.setTextViewLeftDrawable(tvItemDz, com.calrorio.read.R.mipmap.details_praise_opt);
                }
                // The server's message is shown whether or not the like succeeded.
                ToastUtils.showShort(response.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the exception message and leaves the count and its
                // enabled state unchanged.
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick({com.calrorio.read.R.id.title_bar_back, com.calrorio.read.R.id.ll_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.calrorio.read.R.id.title_bar_back:
                finish();
                break;
            case com.calrorio.read.R.id.ll_comment:
                // Passes 0 as the second argument and mPid as the third, the reverse of
                // CommentActivity's call, which passes the grade and 0.
                startEvaluateBook(mBookId, 0,mPid);
                break;
        }
    }
}
