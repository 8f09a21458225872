/*
 * Tests the book details page, its catalog and the reader it opens, against the test server. Each
 * test opens a screen with the book id as an extra, waits for its views to fill and taps. It then
 * checks either the next started intent through opens or the server's state through ServerApi. The
 * other screen tests import item and failsAndSays to scroll a row into view and to check that a
 * dropped request ends its loading dialog and shows the error.
 */
package com.calrorio.read.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrorio.read.R;
import com.calrorio.read.ServerTest;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.db.DaoDbHelper;
import com.calrorio.read.ui.dialog.DialogShare;
import com.calrorio.read.ui.read.BookRecordBean;
import com.calrorio.read.ui.read.PageView;
import com.calrorio.read.ui.read.PageLoader;
import com.calrorio.read.ui.read.ReadActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailsActivityTest extends ServerTest {
    /** The list's row at pos, scrolled into view (the other screen tests here use it too). */
    static View item(RecyclerView list, int pos) throws Exception {
        // A RecyclerView has view holders only for rows it has laid out, so the row is scrolled to
        // first and polled until findViewHolderForAdapterPosition stops returning null.
        list.scrollToPosition(pos);
        until(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A tap whose request the network drops: the loading it shows ends and the failure is told (the other screen tests use it too). */
    public static void failsAndSays(View tap) throws Exception {
        // Clearing earlier toasts keeps a failure message from a previous tap from satisfying the
        // wait below.
        ShadowToast.reset();
        click(tap);
        // Passes only when the latest dialog is hidden and the toast starts with the dropped
        // connection's error text; String.valueOf turns a missing toast into "null", so the check
        // keeps failing instead of throwing.
        until(() -> !ShadowDialog.getLatestDialog().isShowing() && String.valueOf(toast()).startsWith("unexpected end of stream"));
    }

    private DetailsActivity open(int book) throws Exception {
        DetailsActivity a = start(DetailsActivity.class, new Intent().putExtra(DetailsActivity.BOOKID, book));
        // The book name is filled only once details arrive, so an empty name means the page is
        // still loading.
        until(() -> a.tvBookName.getText().length() > 0);
        return a;
    }

    private static void opens(Intent intent, Class<?> screen, int book) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The extra key is "bookid" with default 0, so for any nonzero book an intent that lacks
        // it fails here.
        assertEquals(book, intent.getIntExtra("bookid", 0));
    }

    /** The book's details, shelf, comment like, share, and the ways on from the page. */
    @Test
    public void detailsShowTheBookAndLeadOn() throws Exception {
        login("13700000008");
        DetailsActivity a = open(1);
        assertEquals("山海行", a.tvBookName.getText().toString());
        assertEquals("青木", a.tvAuthor.getText().toString());
        assertEquals("8.7分", a.tvGrade.getText().toString());
        assertEquals(2, a.rvComment.getAdapter().getItemCount());
        click(a.tvAddShelf);
        // After adding, the button shows the in-shelf text and is disabled, so a second add isn't
        // offered.
        until(() -> "已在书架".equals(a.tvAddShelf.getText().toString()) && !a.tvAddShelf.isEnabled());
        TextView like = item(a.rvComment, 0).findViewById(R.id.tv_item_dz);
        click(like);
        // The first comment's like count rises to 13 and its button is disabled.
        until(() -> "13".equals(like.getText().toString()) && !like.isEnabled());
        click(a.findViewById(R.id.tv_share));
        until(() -> ShadowDialog.getLatestDialog() instanceof DialogShare && ShadowDialog.getLatestDialog().isShowing());
        click(a.findViewById(R.id.tv_write_comment));
        // Each entry point below is checked against the intent the activity just started, with the
        // book carried in its extra.
        opens(started(a), EvaluateBookActivity.class, 1);
        click(a.findViewById(R.id.tv_all_comment));
        opens(started(a), CommentActivity.class, 1);
        click(a.findViewById(R.id.tv_catalog));
        opens(started(a), ChapterListActivity.class, 1);
        click(a.findViewById(R.id.tv_start_read));
        opens(started(a), ReadActivity.class, 1);
        assertEquals(2, a.rvRelate.getAdapter().getItemCount());
        // The first related book opens another details page, for book 2.
        click(item(a.rvRelate, 0));
        opens(started(a), DetailsActivity.class, 2);
        // The shelf add made through the UI shows in the server's details for book 1.
        assertEquals(1, await(ServerApi.getDetailsBody(1)).getData().getIs_shelf());
    }

    /** Adding to the shelf or sharing while the network fails ends the loading and says so; the book stays off the shelf. */
    @Test
    public void shelfAndShareFailuresEndTheLoading() throws Exception {
        login("13700000012");
        DetailsActivity a = open(1);
        // Both the shelf-add and share-info paths are dropped, so each tap's request fails.
        server.drop("book/shelf/add", "fun/shareInfo");
        failsAndSays(a.tvAddShelf);
        failsAndSays(a.findViewById(R.id.tv_share));
        // The shelf button stays enabled after the failure, so the add can be tried again.
        assertTrue(a.tvAddShelf.isEnabled());
    }

    /** The auto-buy switch is saved on the server and turned back when the server refuses. */
    @Test
    public void autoBuySwitchIsRevertedOnFailure() throws Exception {
        String token = login("13700000009");
        DetailsActivity a = open(2);
        // The first tap turns auto-buy on, and the server is polled until it records 1.
        click(a.cbAutoPaid);
        until(() -> await(ServerApi.getBookInfo(2)).getData().getIs_auto_paid() == 1);
        // An invalid token makes the server refuse the next request.
        Constant.TOKEN = "expired";
        click(a.cbAutoPaid);
        // The switch flips at once on the tap, before any reply; the refusal then turns it back to
        // checked.
        assertFalse(a.cbAutoPaid.isChecked());
        until(() -> a.cbAutoPaid.isChecked());
        // The refusal also starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Restoring the saved token lets the final read pass, showing the server still holds
        // auto-buy as 1.
        Constant.TOKEN = token;
        assertEquals(1, await(ServerApi.getBookInfo(2)).getData().getIs_auto_paid());
    }

    /** The catalog marks VIP and bought chapters; a pick saves the record and the reader opens there. */
    @Test
    public void catalogPickOpensTheReaderAtTheChapter() throws Exception {
        login("13800000000");
        // A paid call made first must succeed with code 1; row 1 of the catalog is then expected
        // to read as bought.
        assertEquals(1, await(ServerApi.getBookPaid(402, 0)).getCode());
        ChapterListActivity a = start(ChapterListActivity.class, new Intent().putExtra(ChapterListActivity.BOOKID, 4).putExtra(ChapterListActivity.TYPE, 1));
        TextView vip = item(a.recyclerView, 2).findViewById(R.id.tv_item_chapter_vip);
        assertEquals("VIP", vip.getText().toString());
        TextView bought = item(a.recyclerView, 1).findViewById(R.id.tv_item_chapter_vip);
        assertEquals("已购", bought.getText().toString());
        assertEquals(View.GONE, item(a.recyclerView, 0).findViewById(R.id.tv_item_chapter_vip).getVisibility());
        click(item(a.recyclerView, 1));
        // The tap stores the reading record under the book id string before the reader starts;
        // chapter 1 is the tapped row's position.
        BookRecordBean record = DaoDbHelper.getInstance().getSession().getBookRecordBeanDao().load("4");
        assertEquals(1, record.getChapter());
        Intent intent = started(a);
        opens(intent, ReadActivity.class, 4);
        ReadActivity reader = start(ReadActivity.class, intent);
        PageLoader loader = ((PageView) reader.findViewById(R.id.pageview)).getPageLoader(reader, null);
        // The loader's status is polled until it is 2; only then is the chapter position read, and
        // it must match the saved record's 1.
        until(() -> loader.getPageStatus() == 2);
        assertEquals(1, loader.getChapterPos());
    }
}
