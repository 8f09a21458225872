/*
 * Shows the bookshelf tab: a last-read card, a four-column grid of recommended books and a
 * four-column grid of the user's shelf, all filled from one BookShelfBean. initView sets up the
 * title bar, loading dialog, presenter, adapters and pull-to-refresh, so it must run before
 * initData. initData, and every refresh, calls getBookShelf on the presenter, and setBookShelf
 * then receives the result. onSubscribe shows and onComplete dismisses a shared LoadingDialog,
 * which is also handed to the delete dialog. The title bar's right icon calls getSign, and setSign
 * shows the coin value in a dialog; implementing CancelAdapt opts this page out of AndroidAutoSize
 * adaptation.
 */
package com.calrorio.read.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrorio.read.R;
import com.calrorio.read.base.BaseFragment;
import com.calrorio.read.mode.bean.BookShelfBean;
import com.calrorio.read.mode.bean.SignBean;
import com.calrorio.read.mode.contract.BookShelfContract;
import com.calrorio.read.mode.presenter.BookShelfPresenter;
import com.calrorio.read.ui.activity.MyBookInfoActivity;
import com.calrorio.read.ui.adapter.MyBookShelfAdapter;
import com.calrorio.read.ui.adapter.MyBookShelfVipAdapter;
import com.calrorio.read.ui.dialog.DialogBookDelView;
import com.calrorio.read.ui.dialog.DialogSignView;
import com.calrorio.read.ui.dialog.LoadingDialog;
import com.calrorio.read.utils.GlideAppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link BookShelfFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BookShelfFragment extends BaseFragment<BookShelfPresenter> implements BookShelfContract.View, CancelAdapt {
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.iv_book_image)
    ImageView ivBookImage;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_chapter)
    TextView tvBookChapter;
    @BindView(R.id.tv_book_des)
    TextView tvBookDes;
    @BindView(R.id.rl_lately_read)
    RelativeLayout rlLatelyRead;
    @BindView(R.id.rv_rec)
    RecyclerView rvRec;
    @BindView(R.id.tv_rec)
    TextView tvRec;
    @BindView(R.id.rv_mybook)
    RecyclerView rvMybook;
    @BindView(R.id.tv_bookshelf)
    TextView tvBookShelf;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    /**
     * Adapter for the recommended grid; its items open the book details screen.
     */
    private MyBookShelfVipAdapter myBookShelfVipAdapter;
    /**
     * Adapter for the user's shelf grid; items open the reader, and a long press opens the delete
     * dialog.
     */
    private MyBookShelfAdapter myBookShelfAdapter;
    /**
     * Last-read entry from the latest response, used by the card's click; null until a response
     * with a titled last-read entry arrives.
     */
    private BookShelfBean.LastReadBean mLastRead;
    private LoadingDialog loadingDialog;
    /**
     * Fragments need a public no-argument constructor so the system can recreate them; newInstance
     * just calls it.
     */
    public BookShelfFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment BookShelfFragment.
     */
    public static BookShelfFragment newInstance() {
        BookShelfFragment fragment = new BookShelfFragment();
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_shlef;
    }

    /**
     * Reuses the shared title layout: the back slot gets a different icon and, in onClick, opens
     * browsing history instead of going back; the right icon becomes the sign entry and the
     * divider is hidden.
     */
    private void initTitleBar() {
        titleBack.setImageResource(R.mipmap.f1_title_time);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.f1_title_sign);
        title.setText(getString(R.string.f1_shujia));
        viewTitleLine.setVisibility(View.GONE);
    }

    @Override
    protected void initView(View root) {
        initTitleBar();
        loadingDialog = new LoadingDialog(mContext);
        mPresenter = new BookShelfPresenter();
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        rvRec.setLayoutManager(manager);
        // Starts with no data; setBookShelf fills it through initRecRead with setNewData.
        myBookShelfVipAdapter = new MyBookShelfVipAdapter(null);
        rvRec.setAdapter(myBookShelfVipAdapter);
        myBookShelfVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, so clicks read from whatever list
                // setNewData last supplied.
                startDetailsActivity(myBookShelfVipAdapter.getData().get(position).getArticleid());
            }
        });
        rvMybook.setLayoutManager(new GridLayoutManager(mContext, 4));
        myBookShelfAdapter = new MyBookShelfAdapter(null);
        rvMybook.setAdapter(myBookShelfAdapter);
        myBookShelfAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The reader gets both the article id and its type, taken from the same shelf
                // entry.
                startReadActivity(myBookShelfAdapter.getData().get(position).getArticleid(),
                        myBookShelfAdapter.getData().get(position).getType());
            }
        });
        myBookShelfAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The pressed entry is flagged with setOpt(true) before the delete dialog receives
                // the adapter's list and the shared loading dialog. The list the dialog reports
                // back is redisplayed through initShelfRead, which hides the shelf section when
                // that list is empty.
                myBookShelfAdapter.getData().get(position).setOpt(true);
                DialogBookDelView dialog = new DialogBookDelView(mContext, myBookShelfAdapter.getData(),loadingDialog);
                dialog.setDialogBookDelListener(new DialogBookDelView.DialogBookDelListener() {
                    @Override
                    public void onBookDelListener(List<BookShelfBean.ShelfBean> list) {
                        initShelfRead(list);
                    }
                });
                dialog.showDialog();
                // Returning true consumes the long press so the item's normal click does not also
                // fire.
                return true;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reissues the same request as the first load; onComplete ends the refresh
                // animation.
                initData();
            }
        });

    }


    @Override
    public void initData() {
        mPresenter.getBookShelf();
    }


    @OnClick({R.id.title_back, R.id.rl_lately_read, R.id.iv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                Intent intent = new Intent(mContext, MyBookInfoActivity.class);
                intent.putExtra(MyBookInfoActivity.TITLE, "浏览历史");
                startActivity(intent);
                break;
            case R.id.rl_lately_read:
                // Ignored until setBookShelf has stored a last-read entry, and the card is hidden
                // in that state anyway.
                if (mLastRead != null) {
                    startReadActivity(mLastRead.getArticleid(), mLastRead.getType());
                }
                break;
            case R.id.iv_title_right:
                mPresenter.getSign();
                break;
        }
    }

    @Override
    public void setBookShelf(BookShelfBean bookShelfBean) {
        // The card is hidden when there is no last-read entry or its title is empty; only a titled
        // entry is stored and drawn.
        if (bookShelfBean.getLastRead() == null || TextUtils.isEmpty(bookShelfBean.getLastRead().getTitle())) {
            rlLatelyRead.setVisibility(View.GONE);
        } else {
            rlLatelyRead.setVisibility(View.VISIBLE);
            initLastRead(bookShelfBean.getLastRead());
        }
        initRecRead(bookShelfBean.getRec().getData());
        initShelfRead(bookShelfBean.getShelf());
    }

    @Override
    public void setSign(SignBean bean) {
        new DialogSignView(mContext, bean.getCoin()).showDialog();
    }

    private void initShelfRead(List<BookShelfBean.ShelfBean> list) {
        // A null or empty list hides both the section title and the grid; otherwise both are shown
        // and the adapter's data is replaced, not appended.
        if (list == null || list.size() <= 0) {
            tvBookShelf.setVisibility(View.GONE);
            rvMybook.setVisibility(View.GONE);
        } else {
            tvBookShelf.setVisibility(View.VISIBLE);
            rvMybook.setVisibility(View.VISIBLE);
            myBookShelfAdapter.setNewData(list);
        }
    }

    /**
     * Same show-or-hide rule as initShelfRead, applied to the recommended section.
     */
    private void initRecRead(List<BookShelfBean.RecBean.DataBean> list) {
        if (list == null || list.size() <= 0) {
            tvRec.setVisibility(View.GONE);
            rvRec.setVisibility(View.GONE);
        } else {
            tvRec.setVisibility(View.VISIBLE);
            rvRec.setVisibility(View.VISIBLE);
            myBookShelfVipAdapter.setNewData(list);
        }
    }


    private void initLastRead(BookShelfBean.LastReadBean lastRead) {
        mLastRead = lastRead;
        GlideAppUtil.loadImage(mContext, lastRead.getImage(), R.mipmap.default_cover, ivBookImage);
        tvBookName.setText(lastRead.getTitle());
        tvBookChapter.setText(lastRead.getChapter_name());
        // Ratio is shown as a percentage, e.g. a ratio of 35 appears after the label as 35%.
        tvBookDes.setText("已读：" + lastRead.getRatio() + "%");
    }

    @Override
    public void onComplete() {
        // Also ends a pull-to-refresh, so a refresh started by the user stops spinning when the
        // presenter reports completion.
        refreshLayout.finishRefresh();
        loadingDialog.dismiss();
    }

    @Override
    public void onSubscribe() {
        // The dialog is created in initView, so this must not be called before initView has run.
        loadingDialog.show();
    }
}
