/*
 * Robolectric tests of the store lists: search with its hot words and history, the book room with
 * its filter drawer, the ranking and the "more" list. Each test waits for server rows, checks
 * titles through title, opens a row, and reads the bookid extra of the DetailsActivity intent
 * through details. endsWithNoMoreData and pullUp drive the SmartRefreshLayout with synthetic
 * touches to check that paging stops. item and failsAndSays come from DetailsActivityTest, and
 * text comes from MainActivityTest.
 */
package com.calrorio.read.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calrorio.read.R;
import com.calrorio.read.ServerTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static com.calrorio.read.ui.activity.DetailsActivityTest.failsAndSays;
import static com.calrorio.read.ui.activity.DetailsActivityTest.item;
import static com.calrorio.read.ui.activity.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreListsTest extends ServerTest {

    /** A hot word searches; the results end with no more data; a result opens its details; a new search loads more again. */
    @Test
    public void searchFromHotWordToDetails() throws Exception {
        SearchActivity search = start(SearchActivity.class);
        ViewGroup hot = search.findViewById(R.id.flowLayout);
        // Six hot words must be laid out before one is clicked; the click goes to the parent of
        // the matched text view, not to the text view itself.
        until(() -> hot.getChildCount() == 6);
        assertEquals("大家都在搜", ((TextView) search.findViewById(R.id.tv_search_title)).getText().toString());
        click((View) text(hot, "猫咪侦探社").getParent());
        RecyclerView list = search.findViewById(R.id.recyclerViewList);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("猫咪侦探社", title(list, 0));
        endsWithNoMoreData(list);
        click(item(list, 0));
        assertEquals(6, details(search));
        EditText word = search.findViewById(R.id.et_search);
        word.setText("鲁迅");
        // IME_ACTION_SEARCH acts as the keyboard's search key, so a typed word searches without a
        // button.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> list.getAdapter().getItemCount() == 1);
        endsWithNoMoreData(list);
        assertEquals("呐喊", title(list, 0));
    }

    /** The five latest searched words are kept in SP when the screen closes and shown next time, latest first; a closed entry is cleared. */
    @Test
    public void searchHistoryKeptAndCleared() throws Exception {
        SearchActivity search = start(SearchActivity.class);
        EditText word = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.recyclerViewList);
        // Six words, one more than history keeps, so the first, 鲁迅, must fall out.
        String[] words = {"鲁迅", "西游", "长安", "山海", "猫咪", "悬疑"};
        for (String w : words) {
            word.setText(w);
            word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            until(() -> list.getAdapter().getItemCount() == 1);
        }
        // The first cancel only leaves the results and shows the history panel; the second
        // finishes the activity, after which the history is found in SP.
        click(search.findViewById(R.id.tv_cancel));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_history).getVisibility());
        click(search.findViewById(R.id.tv_cancel));
        assertTrue(search.isFinishing());
        // The stored value is a JSON array, newest first, without words[0].
        assertEquals("[\"悬疑\",\"猫咪\",\"山海\",\"长安\",\"西游\"]", SPUtils.getInstance().getString("searchHistoryList"));

        SearchActivity again = start(SearchActivity.class);
        ViewGroup history = again.findViewById(R.id.ll_search_history);
        // The rows go from words[5] down to words[1]. Each close removes the top row, so index 0
        // always holds the next one.
        for (int i = 5; i > 0; i--) {
            assertEquals(words[i], ((TextView) history.getChildAt(0).findViewById(R.id.tv_view_name)).getText().toString());
            click(history.getChildAt(0).findViewById(R.id.iv_view_close));
        }
        assertEquals(View.GONE, history.getVisibility());
        click(again.findViewById(R.id.tv_cancel));
        assertEquals("[]", SPUtils.getInstance().getString("searchHistoryList"));
        assertEquals(View.GONE, start(SearchActivity.class).findViewById(R.id.ll_search_history).getVisibility());
    }

    /** The drawer opens with the filters; category 玄幻 + status 连载 narrow the list; load-more ends; item → details;
     *  another filter loads more again; a channel pick whose filters the network drops ends the loading and says so. */
    @Test
    public void bookRoomFiltersLoadMoreAndDetails() throws Exception {
        // CHANNELID 1 picks the channel; the content list and the drawer's three filter groups
        // must both be loaded before the drawer is checked.
        BookRoomActivity room = start(BookRoomActivity.class, new Intent().putExtra(BookRoomActivity.CHANNELID, 1));
        RecyclerView list = room.findViewById(R.id.recyclerViewContent);
        RecyclerView drawer = room.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 3 && drawer.getAdapter().getItemCount() == 3);
        DrawerLayout filters = room.findViewById(R.id.drawerLayout);
        View window = room.getWindow().getDecorView();
        // Each wait step advances the main looper by 20 ms and draws the whole window onto a
        // canvas backed by a window-sized bitmap, until the END drawer reports open.
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            window.draw(frame);
            return filters.isDrawerOpen(GravityCompat.END);
        });
        // Drawer row 1 holds categories, row 2 statuses and row 0 channels. Each choice is clicked
        // through its text's parent, and tv_save applies them.
        click((View) text(item(drawer, 1), "玄幻").getParent());
        click((View) text(item(drawer, 2), "连载").getParent());
        click(room.findViewById(R.id.tv_save));
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("山海行", title(list, 0));
        endsWithNoMoreData(list);
        click(item(list, 0));
        assertEquals(1, details(room));
        click((View) text(item(drawer, 1), "全部").getParent());
        click((View) text(item(drawer, 2), "全部").getParent());
        click(room.findViewById(R.id.tv_save));
        until(() -> list.getAdapter().getItemCount() == 3);
        endsWithNoMoreData(list);
        // With the navigation request dropped, picking 女生 must end the loading and show a message,
        // which failsAndSays checks.
        server.drop("bookStack/navigation");
        failsAndSays((View) text(item(drawer, 0), "女生").getParent());
    }

    /** The channel's ranking, most read first; an item opens its details. */
    @Test
    public void rankingOpensDetails() throws Exception {
        RankingActivity ranking = start(RankingActivity.class, new Intent().putExtra(RankingActivity.CHANNELID, 1));
        RecyclerView list = ranking.findViewById(R.id.recyclerView);
        // The wait allows for a list that has no adapter yet.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("排行榜", ((TextView) ranking.findViewById(R.id.title_txt)).getText().toString());
        assertEquals("西游记", title(list, 0));
        assertEquals("山海行", title(list, 2));
        click(item(list, 0));
        assertEquals(2, details(ranking));
    }

    /** The more list loads a page, a failed load-more is finished, a load-more with nothing left keeps the list and stops asking. */
    @Test
    public void moreListEndsWithNoMoreData() throws Exception {
        BookListActivity more = start(BookListActivity.class, new Intent().putExtra("title", "编辑推荐").putExtra("id", 11));
        RecyclerView list = more.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("编辑推荐", ((TextView) more.findViewById(R.id.title_txt)).getText().toString());
        // The cast assumes the list's direct parent is the SmartRefreshLayout; a different nesting
        // fails here.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        server.drop("bestchoice/list/more");
        // Even when the request is dropped, the content must follow the pull; the wait ends once
        // CommentTest.loading reports the footer no longer loading.
        assertTrue(pullUp(refresh) < 0);
        until(() -> !CommentTest.loading(refresh));
        server.drop();
        endsWithNoMoreData(list);
        assertEquals("呐喊", title(list, 2));
        click(item(list, 1));
        assertEquals(2, details(more));
    }

    /** Pulls the list up to load more (its answer handled before the pull ends): the next page is empty,
     *  the list keeps its rows and no longer follows a pull. */
    private static void endsWithNoMoreData(RecyclerView list) throws Exception {
        int rows = list.getAdapter().getItemCount();
        // item is asked for the last row before the pull; its result is not used.
        item(list, rows - 1);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // Trampoline runs the io work on the calling thread, so the load-more answer is handled
        // inside the first pull and before the second. reset in finally restores the schedulers
        // even if an assertion fails.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            // The first pull must move the content up (a negative translation). After the empty
            // page, the second must not move it at all (0 within a delta of 0).
            assertTrue(pullUp(refresh) < 0);
            assertEquals(0, pullUp(refresh), 0);
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(rows, list.getAdapter().getItemCount());
        assertTrue(list.isShown());
    }

    /** A finger dragged 300 px up over the layout; how far its content followed. */
    private static float pullUp(SmartRefreshLayout refresh) {
        // All events share t as down time and event time, with x fixed at 10.
        long t = SystemClock.uptimeMillis();
        int[] ys = {400, 250, 100};
        float followed = 0;
        // Four events: DOWN at y 400, MOVE to 250, MOVE to 100, then UP at 100, since Math.min
        // caps the index at 2. That is 300 px up in all. The translation is read after the last
        // move, before UP is sent.
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, ys[Math.min(i, 2)], 0));
            if (i == 2) followed = refresh.getChildAt(0).getTranslationY();
        }
        // Idling runs the work posted during the pull before the translation is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return followed;
    }

    private static String title(RecyclerView list, int position) throws Exception {
        return ((TextView) item(list, position).findViewById(R.id.tv_item_title)).getText().toString();
    }

    private static int details(android.app.Activity from) {
        Intent intent = started(from);
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        // A missing bookid extra reads as 0.
        return intent.getIntExtra("bookid", 0);
    }
}
