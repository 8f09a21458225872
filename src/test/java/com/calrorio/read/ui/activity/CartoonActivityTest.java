package com.calrorio.read.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.calrorio.read.R;
import com.calrorio.read.ServerTest;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.mode.bean.CartoonItemBean;
import com.calrorio.read.ui.adapter.CartoonAdapter;
import com.calrorio.read.ui.dialog.DialogAddShelfView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static com.calrorio.read.ui.activity.DetailsActivityTest.item;
import static com.calrorio.read.ui.activity.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartoonActivityTest extends ServerTest {
    private CartoonActivity a;

    @Before
    public void picasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private List<CartoonItemBean> pages() {
        return ((CartoonAdapter) a.zoomRecyclerView.getAdapter()).getData();
    }

    private void shows(String title, int n) throws Exception {
        // Both the first and the last page must carry the title, so a list still mixing two
        // chapters doesn't pass while its size happens to match.
        until(() -> pages().size() == n && title.equals(pages().get(0).getTitle()) && title.equals(pages().get(n - 1).getTitle()));
    }

    private void open() throws Exception {
        a = start(CartoonActivity.class, new Intent().putExtra(CartoonActivity.BOOKID, 6));
        shows("第1话 开张大吉", 4);
    }

    private TextView pickLocked() throws Exception {
        click(a.findViewById(R.id.iv_mulu));
        // Catalog row 2 is the third chapter, the locked one; it shows as a single page holding
        // the pay button.
        click(item(a.rvDrawer, 2));
        shows("第3话 袜子大盗", 1);
        return item(a.zoomRecyclerView, 0).findViewById(R.id.tv_pay);
    }

    /** A single tap on a page, as CartoonActivity's GestureDetector confirms it once the double-tap time has passed. */
    private void tapPage() throws Exception {
        // Until the row is laid out its size is zero and the tap would land on the list's corner.
        until(() -> item(a.zoomRecyclerView, 0).getHeight() > 0);
        View page = item(a.zoomRecyclerView, 0);
        float x = page.getLeft() + page.getWidth() / 2f, y = page.getTop() + page.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        a.zoomRecyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.zoomRecyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The detector confirms a single tap only after the double-tap timeout; idling 100 ms past
        // it lets the menu toggle before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }

    /** Chapter pages, a tap on a page toggles the menu, next/previous chapter, a catalog pick, and the add-to-shelf prompt on leaving. */
    @Test
    public void readsChaptersAndOffersTheShelfOnLeaving() throws Exception {
        login("13700000041");
        open();
        tapPage();
        assertEquals(View.VISIBLE, a.llToolbar.getVisibility());
        tapPage();
        assertEquals(View.GONE, a.llToolbar.getVisibility());
        assertTrue(pages().get(3).getImg().endsWith("/img/comic/601-4.png"));
        click(a.findViewById(R.id.tv_btm_next));
        shows("第2话 消失的鱼干", 4);
        click(a.findViewById(R.id.tv_btm_before));
        shows("第1话 开张大吉", 4);
        click(a.findViewById(R.id.iv_mulu));
        click(item(a.rvDrawer, 1));
        shows("第2话 消失的鱼干", 4);
        a.onBackPressed();
        until(() -> ShadowDialog.getLatestDialog() instanceof DialogAddShelfView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_add));
        assertTrue(a.isFinishing());
        // The shelf add is checked on the server and polled, since the request finishes after the
        // activity does.
        until(() -> await(ServerApi.getBookInfo(6)).getData().getIs_shelf() == 1);
    }

    /** A book the server doesn't know shows the empty page; a chapter the network drops shows the error page, whose tap loads it again. */
    @Test
    public void unknownBookShowsEmptyAndAFailedChapterTheError() throws Exception {
        a = start(CartoonActivity.class, new Intent().putExtra(CartoonActivity.BOOKID, 99));
        until(() -> text((View) a.zoomRecyclerView.getParent(), "暂无数据") != null);
        open();
        server.drop("book/cartoon");
        click(a.findViewById(R.id.tv_btm_next));
        until(() -> text((View) a.zoomRecyclerView.getParent(), "加载失败，点击重试") != null);
        server.drop();
        click(text((View) a.zoomRecyclerView.getParent(), "加载失败，点击重试"));
        shows("第2话 消失的鱼干", 4);
    }

    /** A locked chapter sends a user short of coins to recharge, and one with coins buys it with auto-buy. */
    @Test
    public void lockedChapterRechargesOrBuysWithAutoBuy() throws Exception {
        login("13700000042");
        open();
        TextView pay = pickLocked();
        assertEquals("充值", pay.getText().toString());
        click(pay);
        assertEquals(RechargeActivity.class.getName(), started(a).getComponent().getClassName());
        // The second account has coins; open() starts a fresh activity so the pay page is built
        // for this user.
        login("13800000000");
        open();
        pay = pickLocked();
        assertEquals("购买", pay.getText().toString());
        click(item(a.zoomRecyclerView, 0).findViewById(R.id.ll_auto_purch));
        click(pay);
        shows("第3话 袜子大盗", 4);
        assertEquals(70, await(ServerApi.getAccountBody()).getData().getRemain());
        assertEquals(1, await(ServerApi.getBookInfo(6)).getData().getIs_auto_paid());
    }

    /** A finger dragged dy px down the pages, then the list settles. */
    private void drag(float dy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Twelve events 100 ms apart: y moves in ten equal steps to 200 + dy and UP repeats
            // the last point; dy = 300 gives 230, 260, … 500. A positive dy drags down and reaches
            // the chapter before.
            a.zoomRecyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, action, 100, 200 + dy * Math.min(i, 10) / 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A picked chapter scrolled up gets the one before it, then down to the end the one after it, each once;
     *  the catalog leaves the pages where they are; a drag while a pick loads finds the list emptied. */
    @Test
    public void scrollingAddsEachChapterOnce() throws Exception {
        login("13700000043");
        open();
        click(a.findViewById(R.id.iv_mulu));
        click(item(a.rvDrawer, 1));
        shows("第2话 消失的鱼干", 4);
        // The drags need a list taller than its view, so the looper is idled in short steps until
        // pages are laid out and it can scroll down.
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return a.zoomRecyclerView.canScrollVertically(1);
        });
        drag(300);
        // Eight pages are the first chapter's four put before the second chapter's four.
        until(() -> pages().size() == 8 && "第1话 开张大吉".equals(pages().get(0).getTitle()));
        drag(-3000);
        // The ninth page is the locked third chapter's single pay page.
        until(() -> pages().size() == 9 && "第3话 袜子大盗".equals(pages().get(8).getTitle()));
        int at = a.zoomRecyclerView.computeVerticalScrollOffset();
        click(a.findViewById(R.id.iv_mulu));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(at, a.zoomRecyclerView.computeVerticalScrollOffset());
        // With the catalog pick's request dropped the list is emptied, and the drag must not bring
        // pages back.
        server.drop("book/cartoon");
        click(item(a.rvDrawer, 0));
        drag(-300);
        assertTrue(pages().isEmpty());
    }
}
