/*
 * Shows the detail screen for one book. The book id comes from an Intent extra and the presenter
 * fetches the details. setDetailsBody then fills the cover, text, tags, auto-purchase box, shelf
 * button, comment list and related-book grid. onClick handles back at once, ignores other taps
 * until details have arrived, and sends account actions to login when Constant.TOKEN is empty. The
 * presenter reports results through the DetailsContract.View methods, and onSubscribe/onComplete
 * show and hide a blocking loading dialog.
 */
package com.calrorio.read.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrorio.read.R;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.bean.DetailsBean;
import com.calrorio.read.mode.bean.ShareInfoBean;
import com.calrorio.read.mode.contract.DetailsContract;
import com.calrorio.read.mode.presenter.DetailsPresenter;
import com.calrorio.read.ui.adapter.DetailCommentAdapter;
import com.calrorio.read.ui.adapter.DetailsRecAdapter;
import com.calrorio.read.ui.dialog.DialogShare;
import com.calrorio.read.ui.dialog.LoadingDialog;
import com.calrorio.read.utils.GlideAppUtil;
import com.calrorio.read.utils.SystemUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 书籍详情
 */
public class DetailsActivity extends BaseActivtiy<DetailsPresenter> implements DetailsContract.View {
    /**
     * Intent extra key holding the book id as an int; a missing extra gives id 0.
     */
    public static final String BOOKID = "bookid";
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.ll_loading)
    LinearLayout loading;
    @BindView(R.id.iv_bookCover)
    ImageView ivBookCover;
    @BindView(R.id.tv_bookName)
    TextView tvBookName;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.fl_item)
    TagFlowLayout flItem;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.cb_auto_paid)
    CheckBox cbAutoPaid;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.rv_relate)
    RecyclerView rvRelate;
    @BindView(R.id.tv_add_shelf)
    TextView tvAddShelf;
    /**
     * Read once in initLoadBefore, then reused for every presenter request and every extra passed
     * to other screens.
     */
    private int mBookId;
    /**
     * Stays null until the first details response; onClick uses it to ignore every action except
     * back.
     */
    private DetailsBean mDetailsBean;
    private DetailCommentAdapter commentAdapter;
    private DetailsRecAdapter recAdapter;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initLoadBefore() {
        showLoading(loading);
        titleTxt.setText("书籍详情");
        mBookId = getIntent().getIntExtra(BOOKID, 0);
    }

    @Override
    protected void initView() {
        // mPresenter is assigned here, and initData and the click handlers dereference it, so it
        // must exist before they run.
        mPresenter = new DetailsPresenter();
        loadingDialog = new LoadingDialog(this);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with no data; setDetailsBody later replaces their lists with
        // setNewData.
        commentAdapter = new DetailCommentAdapter(null);
        rvComment.setAdapter(commentAdapter);
        rvRelate.setLayoutManager(new GridLayoutManager(this, 4));
        recAdapter = new DetailsRecAdapter(null);
        rvRelate.setAdapter(recAdapter);
        recAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a related book opens another details screen for that book's article id.
                startDetailsActivity(recAdapter.getData().get(position).getArticleid());
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getDetailsBody(mBookId);
    }

    @Override
    protected void onRestart() {
        // Each return from the stopped state fetches the details again, so shelf, auto-purchase
        // and comments are redrawn from a fresh response.
        super.onRestart();
        initData();
    }

    @Override
    public void setDetailsBody(DetailsBean detailsBean) {
        mDetailsBean = detailsBean;
        GlideAppUtil.loadImage(this, detailsBean.getImage(), R.mipmap.default_cover, ivBookCover);
        tvBookName.setText(detailsBean.getTitle());
        tvAuthor.setText(detailsBean.getAuthor());
        // The grade is shown with a points suffix, for example 8.5 becomes "8.5分".
        tvGrade.setText(detailsBean.getGrade() + "分");
        tvDesc.setText(detailsBean.getDesc());
        SystemUtil.setFlowLayoutView(this, flItem, detailsBean.getKeywords());
        // Only the value 1 ticks the box; any other value leaves it unticked.
        cbAutoPaid.setChecked(detailsBean.getIs_auto_paid() == 1);
        // Only the on-shelf case is applied, and nothing in this class re-enables the button, so
        // once disabled it stays disabled for this activity.
        if (detailsBean.getIs_shelf() == 1) {
            setBookShelfAdd();
        }
        commentAdapter.setNewData(detailsBean.getComment());
        recAdapter.setNewData(detailsBean.getRelate());
    }

    @Override
    public void setBookShelfAdd() {
        tvAddShelf.setText("已在书架");
        tvAddShelf.setEnabled(false);
    }

    @Override
    public void setBookAutoPaid() {
        cbAutoPaid.setChecked(!cbAutoPaid.isChecked());
    }

    @Override
    public void setShareInfo(ShareInfoBean shareInfoBean) {
        new DialogShare(this, shareInfoBean).show();
    }

    @Override
    public void onSubscribe() {
        loadingDialog.show();
    }

    @Override
    public void onComplete() {
        loadingDialog.dismiss();
    }

    @OnClick({R.id.back_view, R.id.cb_auto_paid, R.id.tv_all_comment, R.id.tv_write_comment, R.id.tv_share,
            R.id.tv_catalog, R.id.tv_add_shelf, R.id.tv_start_read})
    public void onClick(View view) {
        // Back works even before details load; every case below needs mDetailsBean.
        if (view.getId() == R.id.back_view) {
            finish();
            return;
        }
        if (mDetailsBean == null) return;
        switch (view.getId()) {
            case R.id.cb_auto_paid:
                // Without a token the tap's toggle is reverted first, so the box keeps the server
                // state while the login screen opens.
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    setBookAutoPaid();
                    startLoginActivity();
                } else {
                    // Sends the box's new state, so ticking an unticked box sends 1 and unticking
                    // sends 0.
                    mPresenter.getBookAutoPaid(mBookId, cbAutoPaid.isChecked() ? 1 : 0);
                }
                break;
            case R.id.tv_all_comment:
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra(CommentActivity.BOOKID, mBookId);
                // The comment screen receives the book id and the user grade taken from the loaded
                // details.
                intent.putExtra(CommentActivity.GRADE, mDetailsBean.getUser_grade());
                startActivity(intent);
                break;
            case R.id.tv_write_comment:
                startEvaluateBook(mBookId, mDetailsBean.getUser_grade(), 0);
                break;
            case R.id.tv_share:
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                } else {
                    mPresenter.getShareInfo(1, mBookId);
                }
                break;
            case R.id.tv_catalog:
                Intent chapter = new Intent(this, ChapterListActivity.class);
                chapter.putExtra(ChapterListActivity.BOOKID, mBookId);
                chapter.putExtra(ChapterListActivity.TYPE, mDetailsBean.getType());
                startActivity(chapter);
                break;
            case R.id.tv_add_shelf:
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                } else {
                    mPresenter.getBookShelfAdd(mBookId);
                }
                break;
            case R.id.tv_start_read:
                startReadActivity(mBookId, mDetailsBean.getType());
                break;
        }
    }
}
