/*
 * Shows the chapter list of one book and opens the reader at a tapped chapter. The book id and
 * type arrive as intent extras that initView reads. initData uses that id to request the chapters
 * from ServerApi and hand them to the adapter, so it relies on initView having run first. A tap
 * stores a reading record for the chosen chapter in the local database, then calls
 * startReadActivity with the same book id and type.
 */
package com.calrorio.read.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.mode.bean.ChapterBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.db.DaoDbHelper;
import com.calrorio.read.ui.adapter.ChapterListAdapter;
import com.calrorio.read.ui.dialog.LoadingDialog;
import com.calrorio.read.ui.read.BookRecordBean;
import com.luck.picture.lib.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 目录
 */
public class ChapterListActivity extends BaseActivtiy {
    @BindView(com.calrorio.read.R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Extra keys that callers must use; both extras default to 0 when absent.
     */
    public static final String BOOKID = "bookid";
    public static final String TYPE = "type";
    /**
     * 接受传递过来的数据
     */
    private int mBookId;
    private int mType;

    private LoadingDialog loadingDialog;
    private ChapterListAdapter chapterListAdapter;
    @Override
    protected int getLayoutId() {
        return com.calrorio.read.R.layout.activity_chapter_list;
    }

    @Override
    protected void initLoadBefore() {
        titleBarTitle.setText(com.calrorio.read.R.string.chapter_tv_titlebar);
        showLoading(recyclerView);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        mBookId = getIntent().getIntExtra(BOOKID, 0);
        mType = getIntent().getIntExtra(TYPE, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chapterListAdapter = new ChapterListAdapter(null);
        recyclerView.setAdapter(chapterListAdapter);
        chapterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record uses the tapped adapter position as the chapter index and starts at
                // page 1. The int id becomes a string, so book 42 is stored as "42".
                // insertOrReplace overwrites any stored row with the same key instead of failing
                // on a duplicate.
                BookRecordBean bookRecordBean = new BookRecordBean();
                bookRecordBean.setBookId(mBookId + "");
                bookRecordBean.setChapter(position);
                bookRecordBean.setPagePos(1);
                DaoDbHelper.getInstance().getSession().getBookRecordBeanDao().insertOrReplace(bookRecordBean);
                startReadActivity(mBookId,mType);
            }
        });
    }

    @Override
    protected void initData() {
        ServerApi.getChapterListBody(mBookId).compose(bindToLife()).subscribe(new Observer<HttpResponse<List<ChapterBean>>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<List<ChapterBean>> response) {
                // Success needs both a result code of 1 and a non-empty list; a code of 1 with
                // zero chapters falls to the empty state like any other code.
                if (response.getCode() == 1 && response.getData().size()>0) {
                    showSuccess();
                    chapterListAdapter.setNewData(response.getData());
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
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick(com.calrorio.read.R.id.title_bar_back)
    public void onClick(View view) {
        // Only the back button is bound here, so the switch has a single case, which closes the
        // screen.
        switch (view.getId()) {
            case com.calrorio.read.R.id.title_bar_back:
                finish();
                break;
        }
    }
}
