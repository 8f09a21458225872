/*
 * Shows a comic as a vertical, zoomable list of page images. Chapters are loaded one at a time
 * through CartoonPresenter and added at either end of the list as the reader scrolls past its
 * edges. At startup the saved chapter index is read from the local record store, then the book
 * info and chapter list are requested, then that chapter. Each chapter response reaches
 * setBookCartoon, which turns the image URLs into list items, or into a single pay item when no
 * images come back. The scroll listener, the drawer, the bottom buttons and the presenter
 * callbacks all share mCartoonPosition, isTop and isDataSuc. The chapter index is written back to
 * the store in onPause.
 */
package com.calrorio.read.ui.activity;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrorio.read.R;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.bean.BookInfoBean;
import com.calrorio.read.mode.bean.CartoonContentBean;
import com.calrorio.read.mode.bean.CartoonItemBean;
import com.calrorio.read.mode.bean.ChapterBean;
import com.calrorio.read.mode.contract.CartoonContract;
import com.calrorio.read.mode.db.DaoDbHelper;
import com.calrorio.read.mode.gen.BookRecordBeanDao;
import com.calrorio.read.mode.presenter.CartoonPresenter;
import com.calrorio.read.ui.adapter.CartoonAdapter;
import com.calrorio.read.ui.adapter.ChapterListAdapter;
import com.calrorio.read.ui.dialog.DialogAddShelfView;
import com.calrorio.read.ui.dialog.LoadingDialog;
import com.calrorio.read.ui.read.BookRecordBean;
import com.calrorio.read.utils.SystemUtil;
import com.calrorio.read.view.ZoomRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class CartoonActivity extends BaseActivtiy<CartoonPresenter> implements CartoonContract.View,CancelAdapt {

    /**
     * Intent extra key for the integer book id; getIntExtra falls back to 0 when the extra is
     * absent.
     */
    public static final String BOOKID = "bookid";

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.tv_title)
    TextView titleTxt;

    private CartoonAdapter cartoonAdapter;


    @BindView(R.id.recyclerView)
    ZoomRecyclerView zoomRecyclerView;
    @BindView(R.id.ll_toolbar)
    RelativeLayout llToolbar;
    @BindView(R.id.ll_btm)
    LinearLayout llBtm;

    @BindView(R.id.tv_label)
    TextView tvLael;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.rv_drawer)
    RecyclerView rvDrawer;
    @BindView(R.id.ll_drawer_layout)
    LinearLayout llDrawerLayout;

    private  ChapterListAdapter chapterListAdapter;

    /**
     * Index into mChapterList of the chapter last requested; it is set before each getBookCartton
     * call so setBookCartoon can tag the new items with it.
     */
    private int mCartoonPosition = 0;
    /**
     * Reading record for this book, loaded from the database or newly created; its chapter field
     * restores mCartoonPosition and is saved again in onPause.
     */
    private BookRecordBean mBookRecord;
    private Animation mTopInAnim, mTopOutAnim, mBottomInAnim, mBottomOutAnim;
    /**
     * Backing list handed to cartoonAdapter; it is changed in place and then notified, so
     * replacing it with a new list would detach it from the adapter.
     */
    private List<CartoonItemBean> mContentList = new ArrayList<>();

    private int mBookId;
    private List<ChapterBean>mChapterList;
    /**
     * When true, the next chapter to arrive is inserted before the current items (the reader
     * scrolled past the top); otherwise it is appended.
     */
    private boolean isTop = false;// 是否是向上滑动的
    private LinearLayoutManager linearLayoutManager;
    private GestureDetector gestureDetector;
    /**
     * Auto-purchase flag (1 or 0) sent with a purchase; it starts from the book info and flips
     * with the checkbox.
     */
    private int mAutoPaid = 0;
    private LoadingDialog loadingDialog;
    private BookInfoBean mBookInfoBean;
    /**
     * Gate for edge loading: false while a chapter request is pending, true once setBookCartoon
     * has added its items, so an edge triggers only one request.
     */
    private boolean isDataSuc=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cartoon;
    }

    @Override
    protected void initLoadBefore() {
        showLoading(zoomRecyclerView);
        SystemUtil.setStatusBarFullTransparent(this);
        SystemUtil.StatusBarLightMode(this);
        initTopMenu();
        mBookId=getIntent().getIntExtra(BOOKID,0);
        // The book id is compared as a string; unique() gives null when no record exists, which
        // the next check handles.
        mBookRecord =  DaoDbHelper.getInstance().getSession().getBookRecordBeanDao().queryBuilder().where(BookRecordBeanDao.Properties.BookId.eq(mBookId+"")).unique();
        if (mBookRecord==null){
            mBookRecord=new BookRecordBean();
        }
        // setBookInfoChapter indexes mChapterList with this value, so the saved chapter must be
        // below the chapter count.
        mCartoonPosition = mBookRecord.getChapter();
        loadingDialog=new LoadingDialog(this);
    }

    @Override
    protected void initView() {
        mPresenter=new CartoonPresenter();
        setCategory();
        linearLayoutManager=new LinearLayoutManager(this);
        zoomRecyclerView.setLayoutManager(linearLayoutManager);
        zoomRecyclerView.setEnableScale(true);
        cartoonAdapter = new CartoonAdapter(mContentList);
        zoomRecyclerView.setAdapter(cartoonAdapter);
        cartoonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_auto_purch:
                        // The checkbox inside the tapped row is flipped by hand together with
                        // mAutoPaid, which keeps the two in step.
                        CheckBox cbAutoPaid = view.findViewById(R.id.ib_is_auto_purch);
                        if (cbAutoPaid.isChecked()){
                            mAutoPaid=0;
                            cbAutoPaid.setChecked(false);
                        }else {
                            mAutoPaid=1;
                            cbAutoPaid.setChecked(true);
                        }
                        break;
                    case R.id.tv_pay:
                        TextView tvPay = view.findViewById(R.id.tv_pay);
                        // An empty token means nobody is logged in, so the login screen opens
                        // instead of a purchase.
                        if (TextUtils.isEmpty(Constant.TOKEN)){
                            startLoginActivity();
                            return;
                        }
                        // The button label picks the branch: text containing 充值 opens the recharge
                        // screen, and any other text buys a chapter.
                        if(tvPay.getText().toString().contains("充值")){
                            startPayActivity();
                        }else {
                            // Buys the chapter at mCartoonPosition, which is the chapter last
                            // requested and not necessarily the tapped row's chapterId.
                            mPresenter.getBookPaid(mChapterList.get(mCartoonPosition).getChapterid(),mAutoPaid);
                        }
                        break;
                }
            }
        });
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toogle();
                return true;
            }
        });
        zoomRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a confirmed single tap is consumed; all other events pass through, so
                // scrolling and zooming keep working.
                if (gestureDetector.onTouchEvent(event)) return true;
                return false;
            }
        });
        // 监听滑动到上下一章
        zoomRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean canScrollDown = recyclerView.canScrollVertically(1); //判断是否滑动到下面
                boolean canScrollUp = recyclerView.canScrollVertically(-1); //判断是否滑动到上面
                // Acts only once scrolling has settled at the bottom with no load pending.
                // Example: if the last item belongs to chapter 4 and there are 5 chapters (indices
                // 0 to 4), then next is 5, which is not below 5, so the toast shows.
                if (!canScrollDown && isDataSuc && newState==RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动到下一章（列表最后一话的下一话）
                    int next = mContentList.get(mContentList.size()-1).getChapterPosition()+1;
                    if (next < mChapterList.size()){
                        mCartoonPosition = next;
                        isTop=false;
                        mPresenter.getBookCartton(mBookId,mChapterList.get(mCartoonPosition).getChapterid());
                        // Cleared right after the request so further idle events at the same edge
                        // do nothing until setBookCartoon sets it again.
                        isDataSuc=false;
                    }else {
                        ToastUtils.showShort("滑动到最后一话啦。。");
                    }
                }
                if (!canScrollUp && isDataSuc && newState==RecyclerView.SCROLL_STATE_IDLE) {
                    //已经到了recyclerview顶部（加载列表第一话的上一话）
                    int before = mContentList.get(0).getChapterPosition()-1;
                    if (before >= 0) {
                        mCartoonPosition = before;
                        isTop=true;
                        mPresenter.getBookCartton(mBookId, mChapterList.get(mCartoonPosition).getChapterid());
                        isDataSuc=false;
                    }else {
                        ToastUtils.showShort("当前是第一话");
                    }
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                hideReadMenu();
                // findLastVisibleItemPosition returns -1 when nothing is laid out, and the data
                // can have just been cleared, so both bounds are checked before indexing.
                if (linearLayoutManager.findLastVisibleItemPosition()>=0&&linearLayoutManager.findLastVisibleItemPosition()<cartoonAdapter.getData().size()){
                    tvLocation.setVisibility(View.VISIBLE);
                    // The title and location follow the last visible item; page 3 of a 12-page
                    // chapter reads "subhead 3/12".
                    titleTxt.setText(cartoonAdapter.getData().get(linearLayoutManager.findLastVisibleItemPosition()).getTitle());
                    tvLocation.setText(cartoonAdapter.getData().get(linearLayoutManager.findLastVisibleItemPosition()).getTitle()+" "
                    +cartoonAdapter.getData().get(linearLayoutManager.findLastVisibleItemPosition()).getPos()+"/"+cartoonAdapter.getData().get(linearLayoutManager.findLastVisibleItemPosition()).getSum());
                }
            }
        });
        // Locked closed so swipes cannot open it; openDrawer from the catalog button still works
        // while it is locked.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                drawerLayout.setClickable(true);
                onDrawerOpen();
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                onDrawerClose();
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
    }
    /**
     * Fills the drawer with the chapter list; tapping a row closes the drawer and starts a fresh
     * list at that chapter.
     */
    private void setCategory() {
        rvDrawer.setLayoutManager(new LinearLayoutManager(this));
        chapterListAdapter = new ChapterListAdapter(null);
        rvDrawer.setAdapter(chapterListAdapter);
        chapterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onDrawerClose();
                hideReadMenu();
                isTop=false;
                isDataSuc=false;
                // The row position equals the chapter index because the drawer adapter holds
                // mChapterList itself.
                mCartoonPosition = position;
                // Emptied first so the chosen chapter is not merged with the chapters already
                // shown.
                mContentList.clear();
                cartoonAdapter.notifyDataSetChanged();
                mPresenter.getBookCartton(mBookId,mChapterList.get(mCartoonPosition).getChapterid());
            }
        });
    }
    @Override
    protected void initData() {
        // The result comes back through setBookInfoChapter, which then asks for the first chapter.
        mPresenter.getBookInfoChapter(mBookId);
    }

    @Override
    public void setBookInfoChapter(BookInfoBean mBookInfoBean, List<ChapterBean> mChapterList) {
        this.mBookInfoBean=mBookInfoBean;
        this.mChapterList=mChapterList;
        mAutoPaid=mBookInfoBean.getIs_auto_paid();
        chapterListAdapter.setNewData(mChapterList);
        // This first chapter request uses the index restored in initLoadBefore.
        mPresenter.getBookCartton(mBookId,mChapterList.get(mCartoonPosition).getChapterid());
    }

    @Override
    public void setBookCartoon(CartoonContentBean data) {
        List<CartoonItemBean> items = new ArrayList<>();
        List<String> content = data.getContent();
        // Empty content means the chapter's images were withheld. A single type-1 item with price
        // and balance is shown instead, with pos and sum both 1, so the location reads "1/1".
        if (content.size()<=0){
            CartoonItemBean payItem = new CartoonItemBean();
            payItem.setPrice(data.getPrice());
            payItem.setRemain(data.getRemain());
            payItem.setTitle(data.getSubhead());
            payItem.setChapterId(data.getChapterid());
            payItem.setChapterPosition(mCartoonPosition);
            payItem.setType(1);
            payItem.setPos(1);
            payItem.setSum(1);
            items.add(payItem);
        }else {
            // Each image URL becomes a type-0 item; pos is 1-based and sum is the page count, so
            // 12 URLs give positions 1 through 12 of 12.
            for (int i = 0; i < content.size(); i++) {
                CartoonItemBean cartoonItemBean = new CartoonItemBean();
                cartoonItemBean.setTitle(data.getSubhead());
                cartoonItemBean.setType(0);
                cartoonItemBean.setChapterPosition(mCartoonPosition);
                cartoonItemBean.setChapterId(data.getChapterid());
                cartoonItemBean.setImg(content.get(i));
                cartoonItemBean.setPos(i+1);
                cartoonItemBean.setSum(content.size());
                items.add(cartoonItemBean);
            }
        }
        if (isTop){
            // Prepending shifts the old items down by items.size(). Scrolling to that index keeps
            // the old first page in view: inserting 8 pages moves it from 0 to 8.
            mContentList.addAll(0,items);
            zoomRecyclerView.scrollToPosition(items.size());
        }else {
            mContentList.addAll(items);
        }

        // 更新当前章节的购买状态
        chapterListAdapter.getData().get(mCartoonPosition).setIs_paid(1);
        cartoonAdapter.notifyDataSetChanged();
        // Edge loading is re-enabled only now, after the new items are in the adapter.
        isDataSuc=true;
    }

    @Override
    public void setBookPaid(String message) {
        ToastUtils.showShort(message);
        isDataSuc=false;
        mContentList.clear();
        cartoonAdapter.notifyDataSetChanged();
        mPresenter.getBookCartton(mBookId,mChapterList.get(mCartoonPosition).getChapterid());
    }

    @Override
    public void onSubscribe() {
        // Shown when a presenter request starts and dismissed in onComplete.
        loadingDialog.show();
    }

    @Override
    public void onComplete() {
        loadingDialog.dismiss();
    }

    @OnClick({R.id.iv_back,R.id.iv_mulu,R.id.tv_btm_before,R.id.tv_btm_next})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_mulu: // 目录
                if (zoomRecyclerView!=null){
                    // Highlights the current chapter, passed as a string, and scrolls it to about
                    // mid-screen. Offset = screenHeight/2 - 100dp: on a 1920px screen at 3x
                    // density that is 960 - 300 = 660px from the top.
                    if (mCartoonPosition<chapterListAdapter.getData().size()){
                        chapterListAdapter.setCheckTextColor(mCartoonPosition+"");
                        if (rvDrawer.getLayoutManager()!=null&&rvDrawer.getLayoutManager() instanceof LinearLayoutManager){
                            ((LinearLayoutManager) rvDrawer.getLayoutManager()).scrollToPositionWithOffset(mCartoonPosition, ScreenUtils.getScreenHeight()/2- SizeUtils.dp2px(100));
                        }
                        chapterListAdapter.notifyDataSetChanged();
                    }
                }
                onDrawerOpen();
                break;
            case R.id.tv_btm_before:
                // Previous-chapter button: the list is cleared and only the one chapter is loaded,
                // so isTop stays false and nothing is prepended.
                if (mCartoonPosition==0){
                    ToastUtils.showShort("当前是第一话");
                    return;
                }
                isTop=false;
                isDataSuc=false;
                mContentList.clear();
                cartoonAdapter.notifyDataSetChanged();
                mCartoonPosition--;
                System.out.println("before--" + mCartoonPosition);
                mPresenter.getBookCartton(mBookId,mChapterList.get(mCartoonPosition).getChapterid());
                break;
            case R.id.tv_btm_next:
                // Next-chapter button: the last index is size-1, so with 10 chapters index 9 only
                // shows the last-chapter toast.
                if (mCartoonPosition==mChapterList.size()-1){
                    ToastUtils.showShort("当前是最后一话");
                    return;
                }
                isTop=false;
                isDataSuc=false;
                mContentList.clear();
                cartoonAdapter.notifyDataSetChanged();
                mCartoonPosition++;
                System.out.println("before-11-" + mCartoonPosition);
                mPresenter.getBookCartton(mBookId,mChapterList.get(mCartoonPosition).getChapterid());
                break;
        }
    }

    @Override
    public void onPause() {
        // Saves the current chapter index each time the screen pauses, so the next launch resumes
        // at it.
        super.onPause();
        mBookRecord.setBookId(mBookId+"");
        mBookRecord.setChapter(mCartoonPosition);
        DaoDbHelper.getInstance().getSession().getBookRecordBeanDao().insertOrReplace(mBookRecord);
    }

    private void onDrawerOpen() {
        drawerLayout.openDrawer(llDrawerLayout);
    }

    private void onDrawerClose() {
        drawerLayout.closeDrawer(llDrawerLayout);
    }

    private void initTopMenu() {
        // The status bar was made transparent in initLoadBefore, so the toolbar is padded by its
        // height to stay below it (KitKat and later).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 顶部留出状态栏的高度
            llToolbar.setPadding(0,BarUtils.getStatusBarHeight(),0,0);
        }
    }
    // 隐藏菜单
    private void hideReadMenu() {
        // Runs on every scroll callback; it only ever hides the toolbar, never shows it.
        if (llToolbar.getVisibility() == View.VISIBLE) {
            toogle();
        }
    }
    private void toogle() {
        // Animations are reloaded on each toggle; setAnimation attaches one to the toolbar before
        // its visibility changes.
        initMenuAnim();
        if (llToolbar.getVisibility() == View.VISIBLE) {
            // 关闭
            llToolbar.setAnimation(mTopOutAnim);
            llToolbar.setVisibility(View.GONE);
        } else {
            llToolbar.setAnimation(mTopInAnim);
            llToolbar.setVisibility(View.VISIBLE);
        }
    }
    private  void  initMenuAnim(){
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        // Only the two slide-out animations are set to 200 ms; the slide-in ones keep their
        // resource durations.
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }
    /**
     * Asks whether to add the book to the shelf. is_dismiss 0 adds it; in every case is_shelf
     * becomes 1, so the onBackPressed call that follows falls through to the default and leaves
     * the screen.
     */
    private void initAddShelfDialog() {
        DialogAddShelfView dialogAddShelfView = new DialogAddShelfView(this);
        dialogAddShelfView.setDialogAddShelfListener(new DialogAddShelfView.DialogAddShelfListener() {
            @Override
            public void onAddShelfListener(int is_dismiss) {
                if(is_dismiss==0){
                    mPresenter.getBookShelfAdd(mBookId);
                }
                mBookInfoBean.setIs_shelf(1);
                dialogAddShelfView.dismiss();
                CartoonActivity.this.onBackPressed();
            }
        });
        dialogAddShelfView.showDialog();
    }
    @Override
    public void onBackPressed() {
        // Back is held back only for a logged-in reader whose book is loaded and not yet on the
        // shelf.
        if (mBookInfoBean!=null&&mBookInfoBean.getIs_shelf()==0&&!TextUtils.isEmpty(Constant.TOKEN)){
            initAddShelfDialog();
        }else {
            super.onBackPressed();
        }
    }
}
