/*
 * Tests the bookshelf tab of MainActivity against the ServerTest server and hosts the view helpers
 * that the other fragment tests import statically. Each test logs in, seeds server state through
 * awaited ServerApi calls (shelf adds, chapter reads, a paid chapter), opens the tab and checks
 * what the lists show and which screen each tap starts. Failure cases call server.drop with
 * endpoint names, act, and then call drop() with none before the next step that expects success.
 * pullUp and field drive the refresh layout with raw touch events and read its private state by
 * reflection.
 */
package com.calrorio.read.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrorio.read.R;
import com.calrorio.read.ServerTest;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.ui.activity.CartoonActivity;
import com.calrorio.read.ui.activity.DetailsActivity;
import com.calrorio.read.ui.activity.MainActivity;
import com.calrorio.read.ui.activity.MyBookInfoActivity;
import com.calrorio.read.ui.dialog.DialogBookDelView;
import com.calrorio.read.ui.dialog.DialogSignView;
import com.calrorio.read.ui.read.ReadActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.calrorio.read.ui.activity.DetailsActivityTest.failsAndSays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BookShelfTest extends ServerTest {

    /** MainActivity on a tab, once the tab shows the view (LoadSir keeps content out until its data arrives). */
    public static MainActivity tab(int item, int view) throws Exception {
        // isShown also needs every ancestor to be visible, so the wait covers the content
        // replacing the loading layer, not just the view existing.
        MainActivity a = start(MainActivity.class);
        click(a.findViewById(item));
        shown(a, view);
        return a;
    }

    public static View shown(Activity a, int id) throws Exception {
        // The view is looked up again on every poll because it may not be inflated yet when the
        // wait starts.
        until(() -> a.findViewById(id) != null && a.findViewById(id).isShown());
        return a.findViewById(id);
    }

    /** A view of an activity, dialog or view. */
    public static <V extends View> V find(Object in, int id) {
        // Anything that is neither an Activity nor a Dialog is cast to View, so other container
        // types throw ClassCastException; the generic return is an unchecked cast checked at the
        // caller's assignment.
        return in instanceof Activity ? ((Activity) in).findViewById(id) : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
    }

    public static String text(Object in, int id) {
        TextView v = find(in, id);
        // Returns null when the id isn't found instead of throwing, so it can be polled inside a
        // wait before the view exists.
        return v == null ? null : v.getText().toString();
    }

    /**
     * Sets the text directly, without key events; it throws if the id is missing or is not a
     * TextView.
     */
    public static void type(Object in, int id, String text) {
        ((TextView) find(in, id)).setText(text);
    }

    /** Taps the view and waits for the toast it brings. */
    public static void says(View tap, String message) throws Exception {
        // Clearing earlier toasts stops an identical message from a previous step from ending the
        // wait at once.
        ShadowToast.reset();
        click(tap);
        until(() -> message.equals(toast()));
    }

    static View item(RecyclerView list, int position) throws Exception {
        // Waits until the layout manager has laid out that position; rows far off screen are never
        // laid out, so callers use positions near the top.
        until(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void opened(Activity from, Class<?> screen, int book) {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A missing bookid extra reads as 0, which none of the expected books use, so an intent
        // without the extra fails the check.
        assertEquals(book, intent.getIntExtra("bookid", 0));
    }

    // Last read, recommended and my books, each opening its screen; sign-in once a day (a dropped one ends the loading and says so)
    @Test
    public void shelfShowsLastReadRecommendedAndMyBooks() throws Exception {
        login("13700000001");
        // Books 1 and 6 go on the shelf and chapter 202 of book 2 is read, which makes book 2 the
        // last-read entry.
        await(ServerApi.getBookShelfAdd(1));
        await(ServerApi.getBookShelfAdd(6));
        await(ServerApi.getBookContent(2, 202));
        MainActivity a = tab(R.id.item_news, R.id.title_back);
        until(() -> "西游记".equals(text(a, R.id.tv_book_name)));
        assertEquals("第二回 悟彻菩提真妙理 断魔归本合元神", text(a, R.id.tv_book_chapter));
        assertEquals("已读：66%", text(a, R.id.tv_book_des));
        RecyclerView rec = a.findViewById(R.id.rv_rec), mine = a.findViewById(R.id.rv_mybook);
        // Four recommended books; my books list book 6, added last, first, and the two book types
        // open different readers (CartoonActivity for 6, ReadActivity for 1).
        assertEquals(4, rec.getAdapter().getItemCount());
        assertEquals("猫咪侦探社", text(item(mine, 0), R.id.tv_bookName));
        assertEquals("山海行", text(item(mine, 1), R.id.tv_bookName));
        click(a.findViewById(R.id.rl_lately_read));
        opened(a, ReadActivity.class, 2);
        click(item(mine, 0));
        opened(a, CartoonActivity.class, 6);
        click(item(mine, 1));
        opened(a, ReadActivity.class, 1);
        click(item(rec, 0));
        opened(a, DetailsActivity.class, 2);

        // With book/sign failing, tapping sign-in must end its loading and show the failure;
        // drop() then lets it through again.
        server.drop("book/sign");
        failsAndSays(a.findViewById(R.id.iv_title_right));
        server.drop();
        click(a.findViewById(R.id.iv_title_right));
        until(() -> ShadowDialog.getLatestDialog() instanceof DialogSignView);
        assertEquals("恭喜您获得10阅读币", text(ShadowDialog.getLatestDialog(), R.id.tv_msg));
        says(a.findViewById(R.id.iv_title_right), "今天已经签到过了");
        // The balance is only the one reward of 10, so neither the failed attempt nor the repeat
        // tap paid anything.
        assertEquals(10, await(ServerApi.getAccountBody()).getData().getRemain());
    }

    // Long press opens the delete dialog; nothing selected is refused, the selected books leave the shelf
    @Test
    public void longPressDeletesTheSelectedBooks() throws Exception {
        login("13700000002");
        // Adds books 1 to 3, which the delete dialog's grid lists in the same order as the shelf.
        for (int id = 1; id <= 3; id++) await(ServerApi.getBookShelfAdd(id));
        MainActivity a = tab(R.id.item_news, R.id.title_back);
        RecyclerView mine = a.findViewById(R.id.rv_mybook);
        until(() -> mine.getAdapter().getItemCount() == 3);
        item(mine, 0).performLongClick();
        DialogBookDelView d = (DialogBookDelView) ShadowDialog.getLatestDialog();
        RecyclerView grid = d.findViewById(R.id.recyclerView);
        // After this one tap nothing is selected, so taps toggle a selection that the long press
        // had already made; delete is refused and the dialog stays open.
        click(item(grid, 0));
        says(d.findViewById(R.id.tv_del), "请选择要删除的书籍");
        assertTrue(d.isShowing());
        // Selecting items 0 and 2 deletes two of the three books, leaving 西游记, id 2 on the server.
        click(item(grid, 0));
        click(item(grid, 2));
        says(d.findViewById(R.id.tv_del), "删除成功");
        assertFalse(d.isShowing());
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("西游记", text(item(mine, 0), R.id.tv_bookName));
        item(mine, 0).performLongClick();
        DialogBookDelView cancel = (DialogBookDelView) ShadowDialog.getLatestDialog();
        // tv_restart closes this second dialog without deleting, so the server shelf still holds
        // one book; the wait lets the dialog's views attach before the click.
        until(() -> find(cancel, R.id.tv_restart).isAttachedToWindow());
        click(find(cancel, R.id.tv_restart));
        assertFalse(cancel.isShowing());
        assertEquals(2, await(ServerApi.getBookShelf()).getData().getShelf().get(0).getArticleid());
        assertEquals(1, await(ServerApi.getBookShelf()).getData().getShelf().size());
    }

    // 浏览历史 from the shelf, 我的订阅 from the account page; a failed load-more is finished, the next ends with no more data
    @Test
    public void historyAndSubscriptionsListTheUsersBooks() throws Exception {
        login("13800000000");
        // Reads of books 1 and 5 feed 浏览历史 and the paid chapter 203 feeds 我的订阅; history lists the
        // latest read first, so item 0 is book 5.
        await(ServerApi.getBookContent(1, 101));
        await(ServerApi.getBookContent(5, 502));
        await(ServerApi.getBookPaid(203, 0));
        MainActivity a = tab(R.id.item_news, R.id.title_back);
        click(a.findViewById(R.id.title_back));
        // title_back on the shelf starts MyBookInfoActivity as the history list, built from that
        // intent.
        MyBookInfoActivity history = list(start(MyBookInfoActivity.class, started(a)), "浏览历史", "呐喊", "山海行");
        click(item(history.findViewById(R.id.recyclerView), 0));
        opened(history, DetailsActivity.class, 5);
        click(a.findViewById(R.id.item_more));
        // On the account tab, rl_wddy starts the same activity as the subscription list.
        click(shown(a, R.id.rl_wddy));
        list(start(MyBookInfoActivity.class, started(a)), "我的订阅", "西游记");
    }

    /**
     * Both screens share this check, so it drops both list endpoints; after one failed and one
     * empty load-more the row count must not change, which shows that neither attempt appends or
     * duplicates rows.
     */
    private static MyBookInfoActivity list(MyBookInfoActivity s, String title, String... books) throws Exception {
        assertEquals(title, text(s, R.id.titleTxt));
        RecyclerView list = (RecyclerView) shown(s, R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == books.length);
        for (int i = 0; i < books.length; i++) assertEquals(books[i], text(item(list, i), R.id.tv_item_title));
        View refresh = s.findViewById(R.id.refreshLayout);
        server.drop("user/lastRead", "user/paid");
        pullUp(refresh);
        // loading and noMoreData are private fields of the refresh layout, read by reflection.
        until(() -> !(boolean) field(refresh, "loading"));
        server.drop();
        pullUp(refresh);
        until(() -> (boolean) field(refresh, "noMoreData"));
        assertEquals(books.length, list.getAdapter().getItemCount());
        return s;
    }

    /** A drag up past the list's end (SmartRefreshLayout's stand-in keeps its state in fields). */
    private static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        // Starts 10 px above the bottom and moves 100 and 200 px up before releasing; on a layout
        // 800 px high that is y 790, 690, 590 and up at 590, all with one timestamp.
        float x = v.getWidth() / 2f, y = v.getHeight() - 10;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], x, y - e[1], 0));
        }
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField only finds fields declared on the object's own class, not inherited
        // ones, so the name must belong to that exact class.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
