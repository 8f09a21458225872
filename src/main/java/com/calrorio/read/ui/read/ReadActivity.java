/*
 * Runs the book reader screen. It asks the presenter for a book's info and chapter list, hands
 * both to the PageLoader obtained from PageView, and fetches chapter text whenever the loader asks
 * for chapters. Fetched text is written to a cache file and to mContentMap, a map the loader also
 * holds, and then the loader is told to open the chapter. A purchase, a pay event or a login event
 * clears that map and the whole cache directory, then reloads only the current chapter.
 * initLoadBefore reads the intent and saved settings, initView builds the loader, adapters and
 * listeners, and initData starts the book request whose answer arrives in setBookInfo.
 */
package com.calrorio.read.ui.read;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.bean.BookContentBean;
import com.calrorio.read.mode.bean.BookInfoBean;
import com.calrorio.read.mode.bean.ChapterBean;
import com.calrorio.read.mode.bean.ReadBgBean;
import com.calrorio.read.mode.bean.ShareInfoBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.mode.contract.ReadContract;
import com.calrorio.read.mode.presenter.ReadPresenter;
import com.calrorio.read.ui.activity.CommentActivity;
import com.calrorio.read.ui.adapter.ChapterListAdapter;
import com.calrorio.read.ui.adapter.ReadBgAdapter;
import com.calrorio.read.ui.dialog.DialogAddShelfView;
import com.calrorio.read.ui.dialog.DialogShare;
import com.calrorio.read.ui.dialog.LoadingDialog;
import com.calrorio.read.utils.SystemUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the ReadContract.View callbacks the presenter answers through. It also implements
 * CancelAdapt, which makes the AutoSize library skip screen adaptation for this activity.
 */
public class ReadActivity extends BaseActivtiy<ReadPresenter> implements ReadContract.View, CancelAdapt {

    /**
     * Intent extra key for the book id, read in initLoadBefore and passed on unchanged to
     * CommentActivity.
     */
    public static final String BOOKID = "bookid";
    @BindView(R.id.ll_toolbar)
    RelativeLayout llToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pageview)
    PageView pageView;
    @BindView(R.id.ll_mulu)
    LinearLayout llMulu;
    @BindView(R.id.tv_word_size)
    TextView tvWordSize;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_btm_night)
    TextView tvBtmNight;
    @BindView(R.id.rb_fangzhen)
    RadioButton rbFangZhen;
    @BindView(R.id.rb_fugai)
    RadioButton rbFuGai;
    @BindView(R.id.rb_wu)
    RadioButton rbWu;
    @BindView(R.id.rg_fanye)
    RadioGroup rgFanye;
    @BindView(R.id.rv_bg)
    RecyclerView rvBg;
    @BindView(R.id.ll_btm)
    LinearLayout llBtm;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_drawerLayout)
    LinearLayout llDrawerLayout;
    private ChapterListAdapter chapterListAdapter;
    private ReadBgAdapter readBgAdapter;
    private LinearLayoutManager mLayoutManager;
    private PageLoader pageLoader;
    private BookInfoBean mBookInfoBean;
    private int mBookId;
    private int mAutoPaid;
    private ReadSettingManager readSettingManager;
    private boolean isNightMode = false;

    /**
     * Chapter content keyed by chapter id. The same instance is handed to the page loader in
     * initView, so entries put here are visible to the loader. It is emptied on purchase, pay or
     * login events, and on destroy.
     */
    private HashMap<Integer, BookContentBean> mContentMap = new HashMap<>();

    private List<ReadBgBean> readBgBeanList = new ArrayList<>();
    /**
     * Background color resources. The index of each entry is the same index stored as the read
     * background theme and used in settingBgArray.
     */
    private int[] readBgArray = new int[]{R.color.read_bg_1, R.color.read_bg_2, R.color.read_bg_3, R.color.read_bg_4, R.color.read_bg_5};

    /**
     * Maps an adapter position to the background index passed to setBgColor. It must keep the same
     * length as readBgArray, because both are indexed by the same position.
     */
    private int[] settingBgArray = new int[]{0, 1, 2, 3, 4};

    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read;
    }

    /**
     * Reads the book id (0 when the extra is missing) and restores night mode, page mode and text
     * size from ReadSettingManager. The radio buttons and the size label are set here, before any
     * listener is attached.
     */
    @Override
    protected void initLoadBefore() {
        SystemUtil.setStatusBarFullTransparent(this);
        SystemUtil.StatusBarLightMode(this);
        hideSystemBar();
        initTopMenu();
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);

        mBookId = getIntent().getIntExtra(BOOKID, 0);
        readSettingManager = ReadSettingManager.getInstance();
        isNightMode = readSettingManager.isNightMode();
        int pageMode = readSettingManager.getPageMode();
        // Saved page mode 0 checks rbFangZhen, 1 checks rbFuGai and 3 checks rbWu. Any other value
        // leaves no button checked.
        switch (pageMode) {
            case 0:        //仿真模式
                rbFangZhen.setChecked(true);
                break;
            case 1:               //覆盖模式
                rbFuGai.setChecked(true);
                break;
            case 3:              //滚动模式
                rbWu.setChecked(true);
                break;
            default:
                break;
        }
        int textSize = readSettingManager.getTextSize();
        // The size label doubles as the current value, because the plus and minus buttons parse
        // this text back with Integer.valueOf. It must therefore always hold a plain integer.
        tvWordSize.setText(textSize + "");
    }

    @Override
    protected void initView() {
        mPresenter = new ReadPresenter();

        // Passing mContentMap here is what lets initLoadChapters feed downloaded content straight
        // to the loader.
        pageLoader = pageView.getPageLoader(this, mContentMap);
        pageLoader.setAutoPaid(mAutoPaid);

        initReadBg();
        setCategory();
        // Only updates the night button label to match the restored mode.
        toggleNightMode();

        // The adapter position is used directly as the loader's chapter index. Both lists are
        // filled from the same chapters argument in setBookInfo.
        chapterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onDrawerClose();
                hideReadMenu();
                pageLoader.skipToChapter(position);
            }
        });

        // Locked closed so a swipe cannot open the catalog. It opens only through onDrawerOpen,
        // from the catalog button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerLayout.setClickable(true);  //设置主界面点击无效
                onDrawerOpen();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                onDrawerClose();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // A center tap toggles the menus. onTouch returns false when a visible menu was just
        // hidden by this touch, and true otherwise.
        pageView.setTouchListener(new PageView.TouchListener() {
            @Override
            public void center() {
                toggleMenu();
            }

            @Override
            public boolean onTouch() {
                return !hideReadMenu();
            }

            @Override
            public void expense() {
                // When there is no token, the login screen opens. Otherwise the loader's chapter
                // button text decides the action: text containing the literal checked below opens
                // the pay screen, and any other text asks the presenter to buy the chapter, whose
                // success returns in setBookPaid. A null button text does nothing.
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                } else {
                    if (pageLoader.chapterBtn != null) {
                        if (pageLoader.chapterBtn.contains("充值")) {
                            startPayActivity();
                        } else {
                            mPresenter.getBookPaid(pageLoader.getChapterId(), pageLoader.getAutoPaid());
                        }
                    }
                }
            }
        });

        // The loader reports the chapters it needs. The position argument is not used.
        pageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onLoadChapter(List<ChapterBean> chapters, int pos) {
                initLoadChapters(chapters);
            }

            @Override
            public void onChapterChange(int pos) {
            }
        });

        // Uses the same id-to-mode mapping as initLoadBefore: rb_fugai gives 1, rb_wu gives 3, and
        // any other id gives 0.
        rgFanye.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int pageMode;
                switch (checkedId) {
                    case R.id.rb_fugai:  //覆盖模式
                        pageMode = 1;
                        break;
                    case R.id.rb_wu: //无模式
                        pageMode = 3;  //滚动
                        break;
                    default:
                        pageMode = 0;
                        break;
                }
                pageLoader.setPageMode(pageMode);
            }
        });

    }

    private void initTopMenu() {
        // From KitKat on, both the toolbar and the catalog header are padded by the status bar
        // height so their content sits below the transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llToolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
            llMulu.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }
    }

    /**
     * Builds one request per chapter that is missing from mContentMap or whose cache file is
     * absent. Each chapter present in both only triggers finishChapters at once. Example: for
     * chapters [A in map and cached, B not cached], finishChapters runs once for A in the loop and
     * B is requested.
     */
    private void initLoadChapters(List<ChapterBean> chapters) {
        List<Observable<HttpResponse<BookContentBean>>> observables = new ArrayList<>();
        for (int i = 0; i < chapters.size(); i++) {
            if (mContentMap.get(chapters.get(i).getChapterid()) == null || !FileUtils.isChapterCached(mBookId, chapters.get(i).getChapterid(), chapters.get(i).getSubhead())) {
                observables.add(ServerApi.getBookContent(mBookId, chapters.get(i).getChapterid()));
            } else {
                finishChapters();
            }
        }
        // concat subscribes to the requests one after another, so the responses arrive in chapter
        // order. The chain is disposed when the activity is destroyed.
        Observable.concat(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<HttpResponse<BookContentBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<HttpResponse<BookContentBean>>() {
                    @Override
                    public void accept(HttpResponse<BookContentBean> response) throws Exception {
                        // A code of 1 marks the matching chapter as paid in the adapter data, and
                        // that list is pushed back to the loader so both agree.
                        if (response.getCode() == 1) {
                            for (int i = 0; i < chapterListAdapter.getData().size(); i++) {
                                if (chapterListAdapter.getData().get(i).getChapterid() == response.getData().getChapterid()) {
                                    chapterListAdapter.getData().get(i).setIs_paid(1);
                                }
                            }
                            pageLoader.setChapterList(chapterListAdapter.getData());
                            chapterListAdapter.notifyDataSetChanged();
                        }
                        // This runs for every response code. The content goes to a file named from
                        // the book id, chapter id and subhead, and into the map, before the loader
                        // is signalled.
                        BookContentBean data = response.getData();
                        FileIOUtils.writeFileFromString(FileUtils.getBookContentFile(mBookId, data.getChapterid(), data.getSubhead()), data.getContent());
                        mContentMap.put(data.getChapterid(), data);
                        finishChapters();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        errorChapters();
                    }
                });
    }

    /**
     * Creates one item per color and marks as selected the one whose index equals the saved theme.
     * A saved theme outside 0 to 4 leaves none selected.
     */
    private void initReadBg() {
        for (int i = 0; i < readBgArray.length; i++) {
            ReadBgBean bean = new ReadBgBean();
            if (i == readSettingManager.getReadBgTheme()) {
                bean.setOpt(true);
            } else {
                bean.setOpt(false);
            }
            bean.setItemColor(readBgArray[i]);
            readBgBeanList.add(bean);
        }
        rvBg.setLayoutManager(new GridLayoutManager(this, 5));
        readBgAdapter = new ReadBgAdapter(readBgBeanList);
        rvBg.setAdapter(readBgAdapter);

        readBgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // While night mode is on, a tap only shows a toast, and the selection and
                // background stay as they are.
                if (isNightMode) {
                    ToastUtils.showShort("夜间模式不能切换背景颜色");
                    return;
                } else {
                    // Clears every selection first, so exactly one item is marked after the tap.
                    for (int i = 0; i < readBgBeanList.size(); i++) {
                        readBgBeanList.get(i).setOpt(false);
                    }
                    readBgBeanList.get(position).setOpt(true);
                    readBgAdapter.notifyDataSetChanged();
                    pageLoader.setBgColor(settingBgArray[position]);
                }

            }
        });
    }

    private void setCategory() {
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // Starts with no data. setBookInfo fills it later.
        chapterListAdapter = new ChapterListAdapter(null);
        recyclerView.setAdapter(chapterListAdapter);
    }

    /**
     * The label names the mode the button will switch to: "日间" while night mode is on, "夜间"
     * otherwise.
     */
    private void toggleNightMode() {
        if (isNightMode) {
            tvBtmNight.setText("日间");
        } else {
            tvBtmNight.setText("夜间");
        }
    }

    @Override
    protected void initData() {
        // Starts the book request. Its result comes back through setBookInfo, or through onError
        // on failure.
        mPresenter.getReadBody(mBookId);
    }

    @OnClick({R.id.tv_toolbar, R.id.tv_toolbar_share, R.id.tv_btm_mulu, R.id.tv_btm_setting,
            R.id.tv_btm_night, R.id.tv_btm_comment, R.id.tv_word_jian, R.id.tv_word_jia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar:
                this.onBackPressed();
                break;
            case R.id.tv_toolbar_share:
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                } else {
                    mPresenter.getShareInfo(1, mBookId);
                }
                break;
            case R.id.tv_btm_comment:
                if (mBookInfoBean == null) return;
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra(BOOKID, mBookId);
                intent.putExtra(CommentActivity.GRADE, mBookInfoBean.getUser_grade());
                startActivity(intent);
                break;
            case R.id.tv_btm_mulu:
                if (recyclerView != null) {
                    // The current chapter is highlighted and scrolled to only when the loader's
                    // position is within the adapter list. The offset of half the screen height
                    // minus 100dp places the chapter near the middle: on a 1920px-high screen at
                    // density 3 that is 960 - 300 = 660px from the top.
                    if (pageLoader.getChapterPos() < chapterListAdapter.getData().size()) {
                        chapterListAdapter.setCheckTextColor(pageLoader.getChapterPos() + "");
                        if (mLayoutManager != null) {
                            if (mLayoutManager instanceof LinearLayoutManager) {
                                mLayoutManager.scrollToPositionWithOffset(pageLoader.getChapterPos(), ScreenUtils.getScreenHeight() / 2 - SizeUtils.dp2px(100f));
                            }
                        }
                        chapterListAdapter.notifyDataSetChanged();
                    }
                }
                // The drawer opens even when the position was out of range.
                onDrawerOpen();
                break;
            case R.id.tv_btm_setting:
                // The animations are created lazily, because the settings panel can be toggled
                // before the main menu has ever animated.
                initMenuAnim();
                if (llSetting.getVisibility() == View.VISIBLE) {
                    llSetting.startAnimation(mBottomOutAnim);
                    llSetting.setVisibility(View.GONE);
                } else {
                    llSetting.startAnimation(mBottomInAnim);
                    llSetting.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_btm_night:
                // Flips the flag, applies it to the loader, then refreshes the label. The
                // background picker reads the same flag to block color changes.
                if (isNightMode) {
                    isNightMode = false;
                } else {
                    isNightMode = true;
                }
                pageLoader.setNightMode(isNightMode);
                toggleNightMode();
                break;
            case R.id.tv_word_jia:
                // The size is allowed only from 14 to 26. For example, 26 + 1 = 27 exceeds 26, so
                // a toast is shown and neither the label nor the loader changes.
                int text_add = Integer.valueOf(tvWordSize.getText().toString()) + 1;
                if (text_add > 26) {
                    ToastUtils.showShort("已经是最大字体");
                    return;
                }
                tvWordSize.setText(text_add + "");
                pageLoader.setTextSize(text_add);
                break;
            case R.id.tv_word_jian:
                int text_jian = Integer.valueOf(tvWordSize.getText().toString()) - 1;
                if (text_jian < 14) {
                    ToastUtils.showShort("已经是最小字体");
                    return;
                }
                tvWordSize.setText(text_jian + "");
                pageLoader.setTextSize(text_jian);
                break;
            default:
                break;
        }
    }

    private void onDrawerOpen() {
        drawerLayout.openDrawer(llDrawerLayout);
    }

    private void onDrawerClose() {
        drawerLayout.closeDrawer(llDrawerLayout);
    }


    /**
     * Stores the book info, which onBackPressed and the comment button depend on, and updates
     * mAutoPaid. It then fills the catalog and opens the book in the loader with the same chapter
     * list.
     */
    @Override
    public void setBookInfo(BookInfoBean bookInfo, List<ChapterBean> chapters) {
        this.mBookInfoBean = bookInfo;
        pageLoader.setBookInfo(bookInfo);
        mAutoPaid = bookInfo.getIs_auto_paid();
        chapterListAdapter.setNewData(chapters);
        pageLoader.openBook(chapters, mBookId);

    }

    /**
     * After a purchase the cached content is no longer valid, so the map and the whole cache
     * directory are cleared and only the current chapter is reloaded. mStatus is set to 1, the
     * value that finishChapters and errorChapters check through getPageStatus, so the reload
     * reaches the loader.
     */
    @Override
    public void setBookPaid(String paidMessage) {
        mContentMap.clear();
        FileUtils.deleteFile(Constant.BOOK_CACHE_PATH);
        List<ChapterBean> chapters = new ArrayList<>();
        chapters.add(chapterListAdapter.getData().get(pageLoader.getChapterPos()));
        pageLoader.mStatus = 1;
        initLoadChapters(chapters);
    }

    /**
     * Paired with onComplete to show and hide the loading dialog around presenter requests.
     */
    @Override
    public void onSubscribe() {
        if (loadingDialog == null) return;
        loadingDialog.show();
    }

    @Override
    public void onComplete() {
        if (loadingDialog == null) return;
        loadingDialog.dismiss();
    }

    /**
     * Presenter failures are handled like a failed chapter load.
     */
    @Override
    public void onError() {
        errorChapters();
    }

    @Override
    public void setShareInfo(ShareInfoBean bean) {
        DialogShare dialogShare = new DialogShare(this, bean);
        dialogShare.show();
    }


    /**
     * Returns true only when the menu was visible and this call hid it.
     */
    private boolean hideReadMenu() {
        if (llToolbar.getVisibility() == View.VISIBLE) {
            toggleMenu();
            return true;
        }
        return false;
    }

    /**
     * When hiding, the out animations start before the views become GONE. When showing, the views
     * are made VISIBLE first so the in animations can be seen.
     */
    private void toggleMenu() {
        initMenuAnim();
        if (llToolbar.getVisibility() == View.VISIBLE) {
            llToolbar.startAnimation(mTopOutAnim);
            llBtm.startAnimation(mBottomOutAnim);
            llToolbar.setVisibility(View.GONE);
            llBtm.setVisibility(View.GONE);
            hideSystemBar();
        } else {
            llToolbar.setVisibility(View.VISIBLE);
            llBtm.setVisibility(View.VISIBLE);
            llToolbar.startAnimation(mTopInAnim);
            llBtm.startAnimation(mBottomInAnim);
            showSystemBar();
        }
    }

    /**
     * Only mTopInAnim is checked, so all four animations must be created together here.
     */
    private void initMenuAnim() {
        if (mTopInAnim != null) return;

        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);

        //退出的速度要快
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    private void showSystemBar() {
    }

    private void hideSystemBar() {
    }

    /**
     * Opens the chapter only while the loader's page status is 1. In any other status, arriving
     * content waits in the map.
     */
    public void finishChapters() {
        if (pageLoader.getPageStatus() == 1) {
            pageLoader.openChapter();
        }
    }

    /**
     * Shows the chapter error only while the page status is 1.
     */
    public void errorChapters() {
        if (pageLoader.getPageStatus() == 1) {
            pageLoader.chapterError();
        }
    }

    /**
     * Handles EventBus events sent as String arrays, where the first element names the event. A
     * pay or login event runs the same cache clear and current-chapter reload as setBookPaid, on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String[] event) {
        if (event[0].equals(Constant.EB_PAY) || event[0].equals(Constant.EB_LOGIN)) {
            mContentMap.clear();
            FileUtils.deleteFile(Constant.BOOK_CACHE_PATH);
            List<ChapterBean> chapters = new ArrayList<>();
            chapters.add(chapterListAdapter.getData().get(pageLoader.getChapterPos()));
            pageLoader.mStatus = 1;
            initLoadChapters(chapters);
        }
    }

    /**
     * Flag 0 asks the presenter to add the book to the shelf. For any flag the book is marked as
     * shelved locally, so the onBackPressed call below passes straight to super instead of
     * reopening this dialog.
     */
    private void initAddShelfDialog() {
        final DialogAddShelfView dialogAddShelfView = new DialogAddShelfView(this);
        dialogAddShelfView.setDialogAddShelfListener(new DialogAddShelfView.DialogAddShelfListener() {
            @Override
            public void onAddShelfListener(int flag) {
                if (flag == 0) {
                    mPresenter.getBookShelfAdd(mBookId);
                }
                mBookInfoBean.setIs_shelf(1);
                dialogAddShelfView.dismiss();
                ReadActivity.this.onBackPressed();
            }
        });
        dialogAddShelfView.showDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the reading position each time the screen is paused.
        pageLoader.saveRecord();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        hideSystemBar();
    }

    @Override
    public void onBackPressed() {
        // The add-to-shelf dialog appears only when the book info has loaded, is_shelf is 0 and a
        // token is present. In every other case the screen closes.
        if (mBookInfoBean == null || mBookInfoBean.getIs_shelf() != 0 || TextUtils.isEmpty(Constant.TOKEN)) {
            super.onBackPressed();
        } else {
            initAddShelfDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no pay or login event reaches the map after it is set to null. The
        // cache directory is removed before the screen goes away.
        EventBus.getDefault().unregister(this);
        FileUtils.deleteFile(Constant.BOOK_CACHE_PATH);
        mContentMap.clear();
        mContentMap = null;
        pageView = null;
        super.onDestroy();
    }
}
