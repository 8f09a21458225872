/*
 * Drives ReadActivity under Robolectric against the test server inherited from ServerTest,
 * covering reading and page turns, the catalog, the settings menu, sharing, commenting, the shelf
 * prompt, locked chapters, load failures, a download cut off by closing, and the restored reading
 * position. Each test calls open() to build the activity for a book id. open() also keeps the
 * controller, the activity and its PageLoader in the fields the tap and page helpers use. A test
 * that reopens a book must first destroy the old controller, because the next open() overwrites
 * those fields.
 */
package com.calrorio.read.ui.read;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.calrorio.read.R;
import com.calrorio.read.ServerTest;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.mode.db.DaoDbHelper;
import com.calrorio.read.ui.activity.CommentActivity;
import com.calrorio.read.ui.activity.DetailsActivityTest;
import com.calrorio.read.ui.activity.LoginActivity;
import com.calrorio.read.ui.activity.RechargeActivity;
import com.calrorio.read.ui.dialog.DialogAddShelfView;
import com.calrorio.read.ui.dialog.DialogShare;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReadActivityTest extends ServerTest {
    /**
     * The same singleton the activity reads its settings from, so a value set here before open(),
     * such as text size 26, is in force when the reader lays out its pages.
     */
    private final ReadSettingManager settings = ReadSettingManager.getInstance();
    /**
     * These three fields are overwritten by every open(), so after a reopen they point at the new
     * activity and loader.
     */
    private ActivityController<ReadActivity> controller;
    private ReadActivity a;
    private PageLoader pl;

    /**
     * Runs the full Robolectric setup with BOOKID in the intent, then blocks until the loader
     * reports page status 2, the state every test waits for before it reads pages.
     */
    private void open(int book) throws Exception {
        controller = Robolectric.buildActivity(ReadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra(ReadActivity.BOOKID, book)).setup();
        a = controller.get();
        pl = a.pageView.getPageLoader(a, null);
        until(() -> pl.getPageStatus() == 2);
    }

    /**
     * A DOWN at time 0 and an UP 10 ms later at the same point make a tap, not a drag. Idling the
     * main looper runs the work the tap posts, so assertions see its effect.
     */
    private void tap(float x, float y) {
        a.pageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        a.pageView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap at 90% of the width and half the height goes forward a page. It then waits for status
     * 2 again so that the next page, possibly in a new chapter, is laid out.
     */
    private void tapRight() throws Exception {
        tap(a.pageView.getWidth() * 0.9f, a.pageView.getHeight() * 0.5f);
        until(() -> pl.getPageStatus() == 2);
    }

    private void tapCenter() {
        tap(a.pageView.getWidth() * 0.5f, a.pageView.getHeight() * 0.5f);
    }

    /**
     * Taps the centre of the loader's chapter button rectangle, whose label the tests read from
     * chapterBtn.
     */
    private void tapButton() {
        tap(pl.mBtnRect.centerX(), pl.mBtnRect.centerY());
    }

    /**
     * Joins the current page's lines with no separator, so startsWith and contains check only the
     * text of the page on screen.
     */
    private String page() {
        return String.join("", pl.mCurPages.get(pl.mCurPage).lines);
    }

    /**
     * RecyclerView lays out rows after the click that shows it, so the helper waits for a holder
     * at pos before returning its row view.
     */
    private static View item(RecyclerView list, int pos) throws Exception {
        until(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Waits for the newest dialog to be of the given type and showing, so an older dialog cannot
     * satisfy the check.
     */
    private static Dialog dialog(Class<?> type) throws Exception {
        until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The book opens on its first chapter (fetched and cached), taps turn pages and chapters, the catalog jumps. */
    @Test
    public void readsTurnsPagesAndJumpsThroughTheCatalog() throws Exception {
        open(2);
        assertTrue(page().startsWith("\u3000\u3000诗曰"));
        assertTrue(FileUtils.getBookContentFile(2, 201, pl.mChapterList.get(0).getSubhead()).exists());
        int pages = pl.mCurPages.size();
        assertTrue(pages > 1);
        // The first forward tap moves from page 0 to page 1. The loop adds pages-1 taps, for a
        // total of pages taps. With pages = 5 that is pages 1, 2, 3, 4 and then chapter 1, page 0.
        tapRight();
        assertEquals(1, pl.mCurPage);
        for (int i = 1; i < pages; i++) tapRight();
        assertEquals(1, pl.getChapterPos());
        assertTrue(page().startsWith("\u3000\u3000话表美猴王"));
        // A tap at 10% of the width goes back. Crossing into the previous chapter lands on its
        // last page, pages - 1.
        tap(a.pageView.getWidth() * 0.1f, a.pageView.getHeight() * 0.5f);
        assertEquals(0, pl.getChapterPos());
        assertEquals(pages - 1, pl.mCurPage);
        tapCenter();
        assertEquals(View.VISIBLE, a.llToolbar.getVisibility());
        click(a.findViewById(R.id.tv_btm_mulu));
        click(item(a.recyclerView, 2));
        assertEquals(2, pl.getChapterPos());
        assertEquals(View.GONE, a.llToolbar.getVisibility());
        // Chapter position 2 is locked. With no login, its 充值 button opens LoginActivity.
        assertEquals("充值", pl.chapterBtn);
        tapButton();
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
    }

    /** The menu's settings (font size 14-26, background, night mode, page-turn mode) apply and are kept. */
    @Test
    public void menuSettingsApplyAndAreKept() throws Exception {
        open(5);
        tapCenter();
        click(a.findViewById(R.id.tv_btm_setting));
        assertEquals(View.VISIBLE, a.llSetting.getVisibility());
        int pages = pl.mCurPages.size();
        // Nine presses are more than enough to hit the cap. The last presses show the maximum-size
        // toast, and the size stays at 26.
        for (int i = 0; i < 9; i++) click(a.findViewById(R.id.tv_word_jia));
        assertEquals("已经是最大字体", toast());
        assertEquals("26", a.tvWordSize.getText().toString());
        // A larger font spreads the same chapter over more pages.
        assertTrue(pl.mCurPages.size() > pages);
        click(item(a.rvBg, 3));
        assertEquals(3, settings.getReadBgTheme());
        click(a.tvBtmNight);
        assertTrue(settings.isNightMode());
        // In night mode a background change is refused, so the theme chosen before, 3, stays.
        click(item(a.rvBg, 1));
        assertEquals("夜间模式不能切换背景颜色", toast());
        assertEquals(3, settings.getReadBgTheme());
        click(a.rbFuGai);
        assertEquals(1, settings.getPageMode());
        // Destroying and reopening shows that the font size and the cover page mode were stored,
        // not just shown.
        controller.pause().stop().destroy();
        open(5);
        assertEquals("26", a.tvWordSize.getText().toString());
        assertTrue(a.rbFuGai.isChecked());
    }

    /** Share (a failed one ends the loading and says so) and comment from the menu; leaving a book not on the shelf offers to add it. */
    @Test
    public void shareCommentAndShelfPromptOnLeaving() throws Exception {
        login("13700000031");
        open(3);
        tapCenter();
        // With the share endpoint dropped, the share button must fail and say so. After
        // server.drop() the same button opens DialogShare.
        server.drop("fun/shareInfo");
        DetailsActivityTest.failsAndSays(a.findViewById(R.id.tv_toolbar_share));
        server.drop();
        click(a.findViewById(R.id.tv_toolbar_share));
        dialog(DialogShare.class);
        click(a.findViewById(R.id.tv_btm_comment));
        Intent comment = started(a);
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(3, comment.getIntExtra(CommentActivity.BOOKID, 0));
        // Leaving a book that is not on the shelf shows DialogAddShelfView. Choosing add finishes
        // the reader, and the server later reports is_shelf 1.
        click(a.findViewById(R.id.tv_toolbar));
        click(dialog(DialogAddShelfView.class).findViewById(R.id.tv_dialog_add));
        assertTrue(a.isFinishing());
        until(() -> await(ServerApi.getBookInfo(3)).getData().getIs_shelf() == 1);
    }

    /** A locked chapter offers 充值 when the coins are short (new user, 0) and buys when they suffice (100);
     *  turning back after the purchase opens the previous chapter at its last page. */
    @Test
    public void lockedChapterRechargesOrBuys() throws Exception {
        // Size 26 makes chapter position 1 span several pages, so the final check that it opens
        // past page 0 means something.
        settings.setTextSize(26);
        // A saved record for book 1 makes the reader open at chapter position 2, the locked one,
        // instead of at the start.
        DaoDbHelper.getInstance().getSession().getBookRecordBeanDao().insertOrReplace(new BookRecordBean("1", 2, 1));
        // A new user has 0 coins, which is too few for the chapter, so the button offers 充值 and
        // opens RechargeActivity.
        login("13700000032");
        open(1);
        assertEquals("充值", pl.chapterBtn);
        tapButton();
        assertEquals(RechargeActivity.class.getName(), started(a).getComponent().getClassName());
        controller.pause().stop().destroy();
        login("13800000000");
        open(1);
        assertEquals("购买", pl.chapterBtn);
        until(() -> FileUtils.getBookContentFile(1, 102, pl.mChapterList.get(1).getSubhead()).exists());
        // Toggles auto-pay before buying. The server's is_auto_paid of 1 later confirms it.
        tap(pl.mAutoRect.centerX(), pl.mAutoRect.centerY());
        tapButton();
        until(() -> pl.getPageStatus() == 2 && pl.chapterBtn == null);
        assertTrue(page().contains("陆远在山林里跑了一夜"));
        // This user starts with 100 coins, so a remain of 80 means the chapter cost 20.
        assertEquals(80, await(ServerApi.getAccountBody()).getData().getRemain());
        assertEquals(1, await(ServerApi.getBookInfo(1)).getData().getIs_auto_paid());
        // Going back from the bought chapter must open chapter position 1 at its last page.
        tap(a.pageView.getWidth() * 0.1f, a.pageView.getHeight() * 0.5f);
        until(() -> pl.getPageStatus() == 2);
        assertEquals(1, pl.getChapterPos());
        assertTrue(pl.mCurPage > 0);
        assertEquals(pl.mCurPages.size() - 1, pl.mCurPage);
    }

    /** A book that fails to load (unknown to the server, or its chapters dropped by the network) shows 加载失败. */
    @Test
    public void bookThatFailsToLoadShowsLoadFailed() throws Exception {
        // Book 99 is unknown to the server, and book 2 fails once book/chapters is dropped. Both
        // must end at page status 3.
        a = start(ReadActivity.class, new Intent().putExtra(ReadActivity.BOOKID, 99));
        until(() -> a.pageView.getPageLoader(a, null).getPageStatus() == 3);
        server.drop("book/chapters");
        a = start(ReadActivity.class, new Intent().putExtra(ReadActivity.BOOKID, 2));
        until(() -> a.pageView.getPageLoader(a, null).getPageStatus() == 3);
    }

    /** A chapter still downloading when the reader closes is dropped, not written back to the cache the reader cleared. */
    @Test
    public void downloadRunningWhenTheReaderClosesIsDropped() throws Exception {
        open(2);
        // Posting eb_pay and destroying the reader happen inside one block on the server object's
        // monitor, so the reader is gone while the download that the post starts is still running.
        synchronized (server) {
            EventBus.getDefault().post(new String[]{"eb_pay"});
            controller.pause().stop().destroy();
        }
        // A later round trip to the server gives the dropped download time to have written its
        // file if it were going to.
        await(ServerApi.getBookInfo(2));
        assertFalse(FileUtils.getBookContentFile(2, 201, pl.mChapterList.get(0).getSubhead()).exists());
    }

    /** Leaving the reader on a later chapter and page and opening the book again returns there. */
    @Test
    public void readingPositionIsRestored() throws Exception {
        settings.setTextSize(26);
        open(2);
        // Tapping forward stops at chapter position 1 or later and page 1 or later. The limit of
        // 10 taps stops a runaway loop.
        for (int i = 0; i < 10 && (pl.getChapterPos() < 1 || pl.mCurPage < 1); i++) tapRight();
        String here = page();
        controller.pause().stop().destroy();
        open(2);
        assertEquals(1, pl.getChapterPos());
        assertEquals(1, pl.mCurPage);
        assertEquals(here, page());
    }
}
