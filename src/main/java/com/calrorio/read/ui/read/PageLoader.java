/*
 * Turns chapter text into pages that fit a PageView, draws them, and moves between pages and
 * chapters. openBook restores the saved chapter and page, and setDisplaySize sets the geometry and
 * opens the chapter once a size is known. Subclasses provide loadPageList, and a null result
 * counts as still loading; openChapter must then be called again when content arrives, or
 * chapterError if it fails. mStatus (1 loading, 2 shown, 3 failed) controls paging and drawing,
 * and refresh recomputes the purchase label and invalidates the view. Settings persist through
 * ReadSettingManager, and saveRecord stores the position with greenDAO.
 */
package com.calrorio.read.ui.read;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.calrorio.read.R;
import com.calrorio.read.mode.bean.BookContentBean;
import com.calrorio.read.mode.bean.BookInfoBean;
import com.calrorio.read.mode.bean.ChapterBean;
import com.calrorio.read.mode.db.DaoDbHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 小说阅读引擎：分页、绘制、章节切换、阅读记录与设置
 */
public abstract class PageLoader {
    /**
     * Day background colors, indexed by the saved background theme; night mode ignores them.
     */
    private static final int[] BG_COLORS = {R.color.read_bg_1, R.color.read_bg_2, R.color.read_bg_3, R.color.read_bg_4, R.color.read_bg_5};

    /**
     * Set by openBook or setChapterList; turn does nothing while it is null.
     */
    List<ChapterBean> mChapterList;
    int mCurChapterPos;
    //1 加载中 2 已显示 3 加载失败
    int mStatus = 1;
    OnPageChangeListener mPageChangeListener;
    /**
     * False until the first successful openChapter. It gates saveRecord and the one-time restore
     * of the saved page.
     */
    boolean isBookOpen;
    /**
     * The value 1 draws the auto-purchase square filled; any other value draws an outline.
     */
    int mAutoPaid;
    int mBookId;
    //未购买章节的购买按钮文字，其余页为 null
    String chapterBtn;

    private final Context mContext;
    private final PageView mPageView;
    /**
     * Content beans keyed by chapter id and supplied by the caller. refresh and draw read the
     * current chapter's price and remaining balance from its entry.
     */
    private final HashMap<Integer, BookContentBean> mContentMap;
    private final ReadSettingManager mSettings = ReadSettingManager.getInstance();
    final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Margins of 16dp horizontally and 32dp vertically, plus a 130dp band reserved at the bottom
     * of a locked page for the purchase block.
     */
    private final int mMarginW = SizeUtils.dp2px(16), mMarginH = SizeUtils.dp2px(32), mBlockH = SizeUtils.dp2px(130);
    /**
     * Areas of the purchase button and the auto-purchase row, recomputed by setDisplaySize when
     * the size changes.
     */
    final RectF mBtnRect = new RectF(), mAutoRect = new RectF();
    float mLineSpace;
    int mViewW, mViewH, mVisibleW, mVisibleH;
    private int mBgColor;
    List<TxtPage> mCurPages;
    int mCurPage;
    /**
     * The saved 1-based page; openChapter uses it only on the book's first open.
     */
    private int mRecordPage;
    //翻回上一章而该章尚未缓存时，加载完成后打开其最后一页
    private boolean mToLast;

    public PageLoader(Context context, PageView pageView, HashMap<Integer, BookContentBean> contentMap) {
        mContext = context;
        mPageView = pageView;
        mContentMap = contentMap;
        mTipPaint.setTextSize(SizeUtils.sp2px(13));
        mPaint.setTextSize(SizeUtils.sp2px(15));
        // Text size and colors are applied before any pagination. The refresh inside applyColors
        // only invalidates here, because mStatus starts at 1.
        applyTextSize(mSettings.getTextSize());
        applyColors();
    }

    public interface OnPageChangeListener {
        void onLoadChapter(List<ChapterBean> chapters, int pos);

        void onChapterChange(int pos);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public void openBook(List<ChapterBean> chapterList, int bookId) {
        mChapterList = chapterList;
        mBookId = bookId;
        // Records are keyed by the book id string.
        BookRecordBean record = DaoDbHelper.getInstance().getSession().getBookRecordBeanDao().load(bookId + "");
        if (record != null) {
            // Clamps the saved chapter into range. For example, a saved 12 with 10 chapters opens
            // index 9, and a negative value opens 0. Without a record, the current position is
            // kept.
            mCurChapterPos = Math.max(0, Math.min(record.getChapter(), chapterList.size() - 1));
            mRecordPage = record.getPagePos();
        }
        // The status returns to loading, and the chapter itself opens in openChapter once
        // setDisplaySize has a size.
        mStatus = 1;
        refresh();
    }

    @Nullable
    protected abstract List<TxtPage> loadPageList(int chapterPos);

    /**
     * 把章节正文排成适合显示区域的页；未购买章节只排一页，下方留出购买区
     */
    List<TxtPage> loadPages(ChapterBean chapter, BufferedReader br) {
        boolean locked = isLocked(chapter);
        // Each line takes the font size plus half of it, so a 48px font uses 72px per line. A
        // locked chapter also loses mBlockH: with mVisibleH 1600 and mBlockH 390, maxH is 1210 and
        // 16 lines fit.
        float lineH = mTextPaint.getTextSize() + mLineSpace, maxH = mVisibleH - (locked ? mBlockH : 0), h = 0;
        List<TxtPage> pages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        try {
            String para;
            read:
            while ((para = br.readLine()) != null) {
                para = para.trim();
                // Blank lines are dropped, and each remaining paragraph gets two full-width spaces
                // as a first-line indent.
                if (para.isEmpty()) continue;
                para = "\u3000\u3000" + para;
                while (para.length() > 0) {
                    // A page closes only when it already has a line and the next line would
                    // overflow, so even a view shorter than one line still gets one line per page.
                    if (!lines.isEmpty() && h + lineH > maxH) {
                        // A locked chapter stops after its first full page; the labelled break
                        // leaves both loops and the rest of the text is never read.
                        if (locked) break read;
                        pages.add(new TxtPage(chapter.getSubhead(), lines));
                        lines = new ArrayList<>();
                        h = 0;
                    }
                    // breakText counts the characters that fit in mVisibleW. Forcing at least 1
                    // keeps the loop moving when even one character is wider than the line.
                    int n = Math.max(1, mTextPaint.breakText(para, true, mVisibleW, null));
                    lines.add(para.substring(0, n));
                    para = para.substring(n);
                    h += lineH;
                }
            }
            // Also reached after the locked break, because that break only leaves the loops.
            br.close();
        } catch (IOException e) {
            // On a read error, the lines gathered so far still become the last page.
            e.printStackTrace();
        }
        // The final partial page is always added, so an empty chapter yields one page with no
        // lines and the list is never empty.
        pages.add(new TxtPage(chapter.getSubhead(), lines));
        return pages;
    }

    private boolean isLocked(ChapterBean chapter) {
        // A chapter is locked when it is VIP and unpaid.
        return chapter.getIs_vip() == 1 && chapter.getIs_paid() == 0;
    }

    boolean prevChapter() {
        // At the first chapter nothing moves and false is returned; moveChapter itself returns
        // true unconditionally.
        return mCurChapterPos > 0 && moveChapter(mCurChapterPos - 1, true);
    }

    boolean nextChapter() {
        // At the last chapter nothing moves; mChapterList must be set before this is called.
        return mCurChapterPos < mChapterList.size() - 1 && moveChapter(mCurChapterPos + 1, false);
    }

    public void skipToChapter(int chapterPos) {
        // Does no range check and opens the target chapter at its first page.
        moveChapter(chapterPos, false);
    }

    private boolean moveChapter(int pos, boolean toLast) {
        mCurChapterPos = pos;
        // A null result sets the status to loading. mToLast then remembers that a backward move
        // should land on the last page when openChapter runs: going back to an uncached chapter
        // sets mToLast, and openChapter picks pages.size()-1.
        mCurPages = loadPageList(pos);
        mStatus = mCurPages == null ? 1 : 2;
        mCurPage = toLast && mCurPages != null ? mCurPages.size() - 1 : 0;
        mToLast = toLast && mCurPages == null;
        // The listener hears of the change before refresh, whether or not pages were ready.
        if (mPageChangeListener != null) mPageChangeListener.onChapterChange(pos);
        refresh();
        return true;
    }

    void turn(boolean next) {
        if (mChapterList == null) return;
        // In a shown chapter this moves one page. At either edge, or while loading or failed, it
        // moves a chapter instead: at index 3 of 4 pages, next calls nextChapter.
        if (mStatus == 2 && (next ? mCurPage < mCurPages.size() - 1 : mCurPage > 0)) {
            mCurPage += next ? 1 : -1;
            refresh();
        } else if (next) {
            nextChapter();
        } else {
            prevChapter();
        }
    }

    public void openChapter() {
        // Nothing can be paginated before a width is known; setDisplaySize calls here again once
        // sized.
        if (mViewW == 0) return;
        List<TxtPage> pages = loadPageList(mCurChapterPos);
        // If content is still not ready, status and page are left unchanged.
        if (pages == null) return;
        mCurPages = pages;
        mStatus = 2;
        // Picks the last page after a backward move, else the first page once the book is open,
        // else the saved 1-based page as a clamped index. For example, saved page 7 with 5 pages
        // gives min(6, 4) = 4.
        mCurPage = mToLast ? pages.size() - 1 : isBookOpen ? 0 : Math.max(0, Math.min(mRecordPage - 1, pages.size() - 1));
        mToLast = false;
        // After the first open, later chapter opens ignore the saved page.
        isBookOpen = true;
        refresh();
    }

    public void chapterError() {
        // Status 3 makes draw show the failure text instead of a page.
        mStatus = 3;
        refresh();
    }

    public int getPageStatus() {
        return mStatus;
    }

    public int getChapterPos() {
        return mCurChapterPos;
    }

    public int getChapterId() {
        // Returns the chapter id rather than the position; it is the key into mContentMap.
        return mChapterList.get(mCurChapterPos).getChapterid();
    }

    public void setAutoPaid(int autoPaid) {
        mAutoPaid = autoPaid;
    }

    public int getAutoPaid() {
        return mAutoPaid;
    }

    public void setBookInfo(BookInfoBean bookInfo) {
        // Only the auto-purchase flag is taken from the book info.
        mAutoPaid = bookInfo.getIs_auto_paid();
    }

    public void setChapterList(List<ChapterBean> chapterList) {
        // Replaces the list without changing the current position or the pages.
        mChapterList = chapterList;
    }

    public void setPageMode(int pageMode) {
        // The mode is only stored in settings; nothing here uses it.
        mSettings.setPageMode(pageMode);
    }

    public void setBgColor(int theme) {
        mSettings.setReadBgTheme(theme);
        applyColors();
    }

    public void setNightMode(boolean nightMode) {
        mSettings.setNightMode(nightMode);
        applyColors();
    }

    public void setTextSize(int textSize) {
        // Stores the size, updates the paint metrics, then re-paginates the current chapter if it
        // is shown.
        mSettings.setTextSize(textSize);
        applyTextSize(textSize);
        repaginate();
    }

    public void saveRecord() {
        // Nothing is saved before the first chapter has opened.
        if (!isBookOpen) return;
        BookRecordBean record = new BookRecordBean();
        record.setBookId(mBookId + "");
        record.setChapter(mCurChapterPos);
        // Stored 1-based, so index 0 is saved as page 1; insertOrReplace overwrites the book's
        // previous row.
        record.setPagePos(mCurPage + 1);
        DaoDbHelper.getInstance().getSession().getBookRecordBeanDao().insertOrReplace(record);
    }

    private void applyTextSize(int textSize) {
        mTextPaint.setTextSize(SizeUtils.sp2px(textSize));
        // Line spacing is half the text size, which loadPages and drawPage both rely on.
        mLineSpace = mTextPaint.getTextSize() / 2;
    }

    private void applyColors() {
        boolean night = mSettings.isNightMode();
        // Night mode uses fixed dark colors, whatever the theme.
        mBgColor = night ? 0xFF1C1C1C : ContextCompat.getColor(mContext, BG_COLORS[mSettings.getReadBgTheme()]);
        mTextPaint.setColor(night ? 0xFF6E6E6E : 0xFF333333);
        mTipPaint.setColor(night ? 0xFF555555 : 0xFF888888);
        refresh();
    }

    void setDisplaySize(int w, int h) {
        mViewW = w;
        mViewH = h;
        // The visible area is the view minus both margins. At 3x density, a 1080x1920 view gives
        // 1080-96 by 1920-192, which is 984x1728.
        mVisibleW = w - 2 * mMarginW;
        mVisibleH = h - 2 * mMarginH;
        // The purchase block fills the mBlockH band above the bottom margin. The auto-purchase row
        // lies 34 to 62dp into it and the button 80 to 124dp.
        float top = h - mMarginH - mBlockH;
        mAutoRect.set(mMarginW, top + SizeUtils.dp2px(34), w - mMarginW, top + SizeUtils.dp2px(62));
        mBtnRect.set(mMarginW, top + SizeUtils.dp2px(80), w - mMarginW, top + SizeUtils.dp2px(124));
        // The first size while loading, with chapters known, opens the chapter; otherwise a new
        // size re-paginates.
        if (mStatus == 1 && mChapterList != null) openChapter();
        else repaginate();
    }

    private void repaginate() {
        if (mStatus == 2) {
            mCurPages = loadPageList(mCurChapterPos);
            // Keeps the page index but clamps it to the new count, so index 9 with 7 pages becomes
            // 6.
            mCurPage = Math.min(mCurPage, mCurPages.size() - 1);
        }
        refresh();
    }

    private void refresh() {
        chapterBtn = null;
        if (mStatus == 2 && isLocked(mChapterList.get(mCurChapterPos))) {
            BookContentBean bean = mContentMap.get(getChapterId());
            // For a shown locked chapter, a price above the balance gives the recharge label and
            // otherwise the buy label. Price 50 with remain 30 gives "充值", and remain 50 gives
            // "购买".
            chapterBtn = bean.getPrice() > bean.getRemain() ? "充值" : "购买";
        }
        // Invalidating makes the PageView redraw, which runs draw with the new state.
        mPageView.invalidate();
    }

    /**
     * offset 不为 0 时当前页随手指横移，露出其下要翻到的页（未排版时只有背景）
     */
    void draw(Canvas canvas, float offset) {
        if (offset != 0) {
            // A negative offset (dragging left) reveals the next page underneath and a positive
            // one the previous; out of range or not shown leaves only background.
            int under = mCurPage + (offset < 0 ? 1 : -1);
            canvas.drawColor(mBgColor);
            if (mStatus == 2 && under >= 0 && under < mCurPages.size()) drawPage(canvas, under);
            // The current page is then drawn shifted by offset and clipped to the view's bounds.
            canvas.translate(offset, 0);
            canvas.clipRect(0, 0, mViewW, mViewH);
        }
        canvas.drawColor(mBgColor);
        // Loading and failure show centered tip text instead of a page.
        if (mStatus != 2) {
            String tip = mStatus == 1 ? "正在加载…" : "加载失败";
            canvas.drawText(tip, (mViewW - mTextPaint.measureText(tip)) / 2, mViewH / 2f, mTextPaint);
            return;
        }
        drawPage(canvas, mCurPage);
        // The purchase block is drawn only when refresh set a label.
        if (chapterBtn == null) return;
        BookContentBean bean = mContentMap.get(getChapterId());
        mPaint.setColor(mTextPaint.getColor());
        canvas.drawText("价格：" + bean.getPrice() + "阅读币  余额：" + bean.getRemain() + "阅读币",
                mMarginW, mAutoRect.top - SizeUtils.dp2px(10), mPaint);
        float box = SizeUtils.dp2px(16), boxTop = mAutoRect.centerY() - box / 2;
        // The square is filled when auto-purchase is on and outlined when it is off.
        mPaint.setStyle(mAutoPaid == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawRect(mMarginW, boxTop, mMarginW + box, boxTop + box, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawText("自动购买下一章", mMarginW + box * 1.5f, boxTop + box * 0.85f, mPaint);
        mPaint.setColor(0xFFFF7744);
        canvas.drawRoundRect(mBtnRect, box, box, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawText(chapterBtn, mBtnRect.centerX() - mPaint.measureText(chapterBtn) / 2,
                mBtnRect.centerY() + mPaint.getTextSize() / 3, mPaint);
    }

    private void drawPage(Canvas canvas, int pos) {
        TxtPage page = mCurPages.get(pos);
        // The chapter title goes in the top margin, and the page number, such as "3/12", goes at
        // the bottom right.
        canvas.drawText(page.title, mMarginW, mMarginH * 0.7f, mTipPaint);
        String num = (pos + 1) + "/" + mCurPages.size();
        canvas.drawText(num, mViewW - mMarginW - mTipPaint.measureText(num), mViewH - mMarginH * 0.4f, mTipPaint);
        float y = mMarginH;
        for (String line : page.lines) {
            // Each line moves y down by the text size to its baseline and then adds the line
            // spacing, matching the line height used in loadPages.
            y += mTextPaint.getTextSize();
            canvas.drawText(line, mMarginW, y, mTextPaint);
            y += mLineSpace;
        }
    }
}
