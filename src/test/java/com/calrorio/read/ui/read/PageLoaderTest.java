/*
 * Checks the reading engine: a 720 by 1280 PageView and the PageLoader it creates, fed chapters
 * the way ReadActivity feeds them. setUp links the pair to the shared contents map, records every
 * chapter list the loader asks for in asked, and sets expensed when the view reports expense.
 * open() parses a chapter list and opens the book; deliver() then writes the chapter text to its
 * cache file, puts the reply in contents and calls openChapter only while the loader's status is
 * 1. As the tests show, status 1 means waiting for content and 2 means pages are ready. Pages are
 * checked through the loader's fields and by comparing drawn bitmaps.
 */
package com.calrorio.read.ui.read;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.FileIOUtils;
import com.calrorio.read.mode.bean.BookContentBean;
import com.calrorio.read.mode.bean.ChapterBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The reading engine as ReadActivity joins it: PageView + NetPageLoader, chapter text from the cache. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageLoaderTest {
    private static final int BOOK = 7;
    /**
     * Three chapters, ids 11 to 13; only the third is VIP and unpaid.
     */
    private static final String CHAPTERS = "[{chapterid:11,subhead:'第一章',is_vip:0,is_paid:0},"
            + "{chapterid:12,subhead:'第二章',is_vip:0,is_paid:0},{chapterid:13,subhead:'第三章',is_vip:1,is_paid:0}]";
    /**
     * Eighty numbered paragraphs, each ending in a newline, long enough to need several pages at
     * every text size tested.
     */
    private static final String LONG;

    static {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 80; i++) sb.append("第").append(i).append("段：夜色渐深，山风吹过竹林，少年提着灯笼沿着石阶慢慢走上山去，远处传来几声钟响。\n");
        LONG = sb.toString();
    }

    private final HashMap<Integer, BookContentBean> contents = new HashMap<>();
    private final List<ChapterBean> asked = new ArrayList<>();
    private PageView pageView;
    private PageLoader loader;
    /**
     * Set by the expense callback and read by the locked-chapter test.
     */
    private boolean expensed;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        pageView = new PageView(context);
        loader = pageView.getPageLoader(context, contents);
        pageView.setTouchListener(new PageView.TouchListener() {
            public boolean onTouch() { return true; }

            public void center() { }

            public void expense() { expensed = true; }
        });
        loader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            public void onLoadChapter(List<ChapterBean> chapters, int pos) { asked.addAll(chapters); }

            public void onChapterChange(int pos) { }
        });
        // Fixed exact measure and layout keep the page size, and the 360 px halves compared in
        // same(), independent of the device configuration.
        pageView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        pageView.layout(0, 0, 720, 1280);
    }

    private List<ChapterBean> open(String json) {
        List<ChapterBean> chapters = Arrays.asList(new Gson().fromJson(json, ChapterBean[].class));
        loader.openBook(chapters, BOOK);
        return chapters;
    }

    /** What ReadActivity does with a book/content reply: cache file, map entry, finishChapters(). */
    private void deliver(ChapterBean chapter, String content, int price, int remain) {
        JsonObject o = new JsonObject();
        o.addProperty("chapterid", chapter.getChapterid());
        o.addProperty("subhead", chapter.getSubhead());
        o.addProperty("content", content);
        o.addProperty("price", price);
        o.addProperty("remain", remain);
        // The text goes to both the cache file and the map before openChapter; when the loader
        // isn't waiting, the chapter is only stored.
        FileIOUtils.writeFileFromString(FileUtils.getBookContentFile(BOOK, chapter.getChapterid(), chapter.getSubhead()), content);
        contents.put(chapter.getChapterid(), new Gson().fromJson(o, BookContentBean.class));
        if (loader.getPageStatus() == 1) loader.openChapter();
    }

    private void tap(float x, float y) {
        // Down then up at one point 10 ms apart; x 700 on the 720 px wide view is the right edge,
        // used to turn forward.
        pageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        pageView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private Bitmap drawn() {
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        pageView.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean same(Bitmap a, int ax, Bitmap b, int bx) {
        // Compares a full-height strip 360 px wide, half the view, starting at ax in a and bx in
        // b.
        return Bitmap.createBitmap(a, ax, 0, 360, 1280).sameAs(Bitmap.createBitmap(b, bx, 0, 360, 1280));
    }

    private void drag(int mode, int action) {
        // The mode is set before the gesture (1 is 覆盖 and 3 is 无 in the tests below); the drag
        // goes from x 600 to 240 at mid height and ends with the given action, so MOVE leaves it
        // unreleased.
        ReadSettingManager.getInstance().setPageMode(mode);
        pageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 600, 640, 0));
        pageView.dispatchTouchEvent(MotionEvent.obtain(0, 5, action, 240, 640, 0));
    }

    private int checkPages() {
        StringBuilder all = new StringBuilder();
        // A line takes the text size plus the line spacing, so a page fits when its line count
        // times that height is within the visible height.
        float lineH = loader.mTextPaint.getTextSize() + loader.mLineSpace;
        for (TxtPage page : loader.mCurPages) {
            assertTrue(page.lines.size() * lineH <= loader.mVisibleH);
            for (String line : page.lines) {
                assertTrue(loader.mTextPaint.measureText(line) <= loader.mVisibleW);
                all.append(line);
            }
        }
        // Joining all lines and removing the U+3000 indent must give the text without newlines, so
        // pagination neither drops nor repeats characters.
        assertEquals(LONG.replace("\n", ""), all.toString().replace("\u3000", ""));
        return loader.mCurPages.size();
    }

    @Test
    public void pagesFitTheViewAndALargerTextGivesMorePages() {
        // The size is set before the chapter arrives; setting 26 later paginates the open chapter
        // again and must give more pages.
        loader.setTextSize(14);
        deliver(open(CHAPTERS).get(0), LONG, 0, 0);
        assertEquals(2, loader.getPageStatus());
        int small = checkPages();
        assertTrue(small > 1);
        loader.setTextSize(26);
        assertTrue(checkPages() > small);
    }

    /** Page-turn mode: in 覆盖 a half drag moves the page over the next one and the release turns it; in 无 the page stays. */
    @Test
    public void coverModeMovesThePageWithTheDragAndNoneDoesNot() {
        deliver(open(CHAPTERS).get(0), LONG, 0, 0);
        Bitmap first = drawn();
        drag(1, MotionEvent.ACTION_MOVE);
        Bitmap moved = drawn();
        pageView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 240, 640, 0));
        assertEquals(1, loader.mCurPage);
        Bitmap second = drawn();
        // Mid-drag, the frame's left half is the first page's right half (shifted by 360) and its
        // right half matches page two, so the top page slides over the next; release then turns to
        // page index 1.
        assertTrue(same(moved, 0, first, 360) && same(moved, 360, second, 360) && !same(moved, 0, first, 0));
        // In mode 3 a drag draws nothing new, and a cancel in mode 1 leaves page two in place.
        drag(3, MotionEvent.ACTION_MOVE);
        assertTrue(drawn().sameAs(second));
        drag(1, MotionEvent.ACTION_CANCEL);
        assertTrue(drawn().sameAs(second));
    }

    @Test
    public void turningPastTheLastPageLoadsTheNextChapter() {
        List<ChapterBean> chapters = open(CHAPTERS);
        deliver(chapters.get(0), LONG, 0, 0);
        asked.clear();
        // One tap per page, so the last tap goes past the end: chapter index 1 opens in status 1,
        // and asked, cleared beforehand, begins with chapter 12.
        for (int i = loader.mCurPages.size(); i > 0; i--) tap(700, 640);
        assertEquals(1, loader.getChapterPos());
        assertEquals(1, loader.getPageStatus());
        assertEquals(12, asked.get(0).getChapterid());
        deliver(chapters.get(1), "第二章正文", 0, 0);
        assertEquals(2, loader.getPageStatus());
    }

    @Test
    public void lockedChapterAsksToRechargeWhenCoinsAreShort() {
        List<ChapterBean> chapters = open(CHAPTERS);
        // Jumps to the VIP chapter and delivers it with price 30 and 10 coins left; since the
        // coins are short, the button text includes 充值 and tapping the centre of mBtnRect fires
        // expense.
        loader.skipToChapter(2);
        deliver(chapters.get(2), "本章为VIP章节，购买后即可继续阅读。", 30, 10);
        assertTrue(loader.chapterBtn.contains("充值"));
        tap(loader.mBtnRect.centerX(), loader.mBtnRect.centerY());
        assertTrue(expensed);
    }
}
