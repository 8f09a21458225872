/*
 * Exercises the 精选 page of MainActivity: its channel tabs, the section list each channel loads
 * from the ServerTest server, and the screens its rows and shortcuts start. open() starts one
 * MainActivity on first use and keeps it in main, so within a test all taps and intent checks go
 * through that activity, and next() reads what it last started. A section row holds its own nested
 * RecyclerView of books, reached through row(). The empty-channel test turns the server flag on
 * inside try/finally so the flag is reset even when the wait fails.
 */
package com.calrorio.read.ui.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrorio.read.R;
import com.calrorio.read.ServerTest;
import com.calrorio.read.ui.activity.BookListActivity;
import com.calrorio.read.ui.activity.BookRoomActivity;
import com.calrorio.read.ui.activity.DetailsActivity;
import com.calrorio.read.ui.activity.IntegralActivity;
import com.calrorio.read.ui.activity.LoginActivity;
import com.calrorio.read.ui.activity.MainActivity;
import com.calrorio.read.ui.activity.RankingActivity;
import com.calrorio.read.ui.activity.SearchActivity;
import com.calrorio.read.ui.activity.TaskActivity;
import com.calrorio.read.ui.activity.WebViewActivity;
import com.calrorio.read.ui.adapter.MyPagerAdapter;
import com.calrorio.read.ui.dialog.DialogSignView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class ChoicenessTest extends ServerTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own activity and reuses it
     * across its open() calls.
     */
    private MainActivity main;

    /** Channel tabs, sections in their styles, a book or the banner → details (a linked banner → its page), shortcuts, 更多 → more list, search entry, pull to refresh. */
    @Test
    public void channelsSectionsAndEntries() throws Exception {
        RecyclerView list = open(0);
        // Row 0 is the header with the banner and shortcuts, found through list.findViewById,
        // followed by five section rows.
        assertEquals(1 + 5, list.getAdapter().getItemCount());
        assertEquals("编辑推荐", title(list, 1));
        // The first section lays its books out in a 4-span grid, and the third book there opens
        // details for book 5.
        RecyclerView books = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerView);
        assertEquals(4, ((GridLayoutManager) books.getLayoutManager()).getSpanCount());
        until(() -> books.findViewHolderForAdapterPosition(2) != null);
        click(books.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(5, next(DetailsActivity.class).getIntExtra("bookid", 0));
        // The first banner page on channel 0 opens details for book 2 rather than a web page.
        click(((ViewGroup) list.findViewById(R.id.bannerViewPager)).getChildAt(0));
        assertEquals(2, next(DetailsActivity.class).getIntExtra("bookid", 0));
        click(list.findViewById(R.id.tv_ranking));
        // Tab index 0 carries channel_id 1 into both the ranking and book-room screens.
        assertEquals(1, next(RankingActivity.class).getIntExtra("channel_id", 0));
        click(list.findViewById(R.id.tv_bookromm));
        assertEquals(1, next(BookRoomActivity.class).getIntExtra("channel_id", 0));
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_more));
        Intent more = next(BookListActivity.class);
        assertEquals("编辑推荐", more.getStringExtra("title"));
        // 更多 passes the section's title and its id, 11 for 编辑推荐.
        assertEquals(11, more.getIntExtra("id", 0));
        click(main.findViewById(R.id.tv_search));
        next(SearchActivity.class);

        // Binding row 3 and scrolling back until the list can't scroll up puts it at its top,
        // where a downward drag refreshes instead of scrolling.
        row(list, 3);
        list.scrollToPosition(0);
        until(() -> !list.canScrollVertically(-1));
        View banner = list.findViewById(R.id.banner);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        long t = SystemClock.uptimeMillis();
        // A 350 px drag down from y 50 to 400 at x 100 pulls the header far enough to start a
        // refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        // A refresh counts as done once a banner view other than the old one is present, meaning
        // the rows were rebuilt.
        until(() -> list.findViewById(R.id.banner) != null && list.findViewById(R.id.banner) != banner);
        // Row 3's inner list must keep exactly one item decoration after rebinding, so each bind
        // must not add another.
        assertEquals(1, row(list, 3).getItemDecorationCount());

        RecyclerView girls = open(1);
        // On channel index 1, row 1 shows a book title directly in the row, and its banner links
        // to a page built from the api.base system property.
        assertEquals("长安小食记", ((TextView) girls.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_title))
                .getText().toString());
        click(((ViewGroup) girls.findViewById(R.id.bannerViewPager)).getChildAt(0));
        assertEquals(System.getProperty("api.base") + "activity/reading", next(WebViewActivity.class).getStringExtra(WebViewActivity.URL));
    }

    /** Points shop, tasks and sign-in ask for login first; signed in, the daily sign-in pays once a day. */
    @Test
    public void loginGuardedShortcutsAndSignIn() throws Exception {
        RecyclerView list = open(0);
        int[] guarded = {R.id.tv_integral, R.id.tv_task};
        for (int id : guarded) {
            click(list.findViewById(id));
            // Logged out, the points and task shortcuts and the sign-in button each start
            // LoginActivity.
            next(LoginActivity.class);
        }
        click(main.findViewById(R.id.iv_sign_in));
        next(LoginActivity.class);

        login("13800000000");
        // After login the same list works without reopening the page, so the login state is read
        // at tap time.
        click(list.findViewById(R.id.tv_integral));
        next(IntegralActivity.class);
        click(list.findViewById(R.id.tv_task));
        next(TaskActivity.class);
        click(main.findViewById(R.id.iv_sign_in));
        until(() -> ShadowDialog.getLatestDialog() instanceof DialogSignView);
        // The first sign-in shows the reward dialog; a second tap on the same day only shows a
        // toast.
        assertEquals("恭喜您获得10阅读币", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        click(main.findViewById(R.id.iv_sign_in));
        until(() -> "今天已经签到过了".equals(toast()));
    }

    /** A server with no channel set up yet leaves 精选 empty instead of crashing. */
    @Test
    public void noChannelsShowsEmpty() throws Exception {
        server.noChannels(true);
        try {
            // The fragment is looked up by its tag and its view is searched for the 暂无数据 text.
            View frame = start(MainActivity.class).getSupportFragmentManager().findFragmentByTag("ChoicenessFragment").getView();
            ArrayList<View> empty = new ArrayList<>();
            // findViewsWithText appends to the list, so the wait ends on the first poll that finds
            // any match.
            until(() -> { frame.findViewsWithText(empty, "暂无数据", View.FIND_VIEWS_WITH_TEXT); return !empty.isEmpty(); });
        } finally {
            server.noChannels(false);
        }
    }

    /** The section list of a section row at position, scrolled into view. */
    private static RecyclerView row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // Scrolls so the row gets a view holder, then returns the RecyclerView nested inside it.
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recyclerView);
    }

    /** MainActivity on 精选, the channel tab at index tapped; its list once the server's sections are in. */
    private RecyclerView open(int tab) throws Exception {
        if (main == null) main = start(MainActivity.class);
        ViewGroup tabs = main.findViewById(R.id.tablayout);
        // The tab strip's first child holds the tab views, and three of them mean the channels
        // have arrived.
        until(() -> ((ViewGroup) tabs.getChildAt(0)).getChildCount() == 3);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tab));
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The list comes from the pager adapter's fragment at the same index as the tab tapped.
        RecyclerView list = ((MyPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
        // More than one row and a bound row 1 mean at least one section has loaded and rendered
        // past the header.
        until(() -> list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    private Intent next(Class<?> screen) {
        Intent intent = started(main);
        // Returns the intent so callers can check its extras after the class check passes.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
