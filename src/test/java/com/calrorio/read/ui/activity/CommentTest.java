/*
 * Drives the comment screens against the test server: CommentActivity's list, its pull-up
 * load-more and likes, the reply screen a row opens, and the review editor EvaluateBookActivity.
 * Each test logs in its own number and then checks two things: what the screens show, and, through
 * ServerApi, what the server stored.
 */
package com.calrorio.read.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrorio.read.R;
import com.calrorio.read.ServerTest;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.mode.bean.CommentBean;

import org.junit.Test;

import java.util.List;

import static com.calrorio.read.ui.activity.DetailsActivityTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommentTest extends ServerTest {
    /**
     * Dispatches one raw touch with down and event time 0; the tests use it for the refresh
     * layout's pull gesture and the star bar's tap.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the first page of a book's comments straight from the server, so the review test can
     * check what was posted without the UI.
     */
    private static List<CommentBean.ResultBean> comments(int book) throws Exception {
        return await(ServerApi.getComment(book, 1)).getData().getResult();
    }

    /** All comments with load-more (a like made before it stays; a failed one is finished and its page asked for again) and a like, then a comment's replies and a like there. */
    @Test
    public void commentsLoadMoreAndLeadToReplies() throws Exception {
        login("13700000051");
        // The list is expected to show exactly these 10 rows before any load-more and 12 after it,
        // so the second page adds 2.
        for (int i = 0; i < 10; i++) await(ServerApi.getBookScore(1, "书评" + i, 0, 0));
        CommentActivity a = start(CommentActivity.class, new Intent().putExtra(CommentActivity.BOOKID, 1));
        RecyclerView list = a.recyclerView;
        until(() -> list.getAdapter().getItemCount() == 10);
        TextView first = item(list, 0).findViewById(R.id.tv_item_dz);
        click(first);
        until(() -> "1".equals(first.getText().toString()));
        list.scrollToPosition(9);
        // The pull-up below reaches the load-more edge only once the list can't scroll further.
        until(() -> !list.canScrollVertically(1));
        server.drop("book/comment/commentList");
        // The first pull runs while the comment-list path is dropped and must still end the
        // loading; server.drop() with no paths follows, so the second pull asks for the same page
        // again.
        for (int i = 0; i < 2; i++) {
            touch(a.refreshLayout, MotionEvent.ACTION_DOWN, 100, 300);
            touch(a.refreshLayout, MotionEvent.ACTION_MOVE, 100, 150);
            touch(a.refreshLayout, MotionEvent.ACTION_UP, 100, 100);
            until(() -> !loading(a.refreshLayout));
            server.drop();
        }
        until(() -> list.getAdapter().getItemCount() == 12);
        // The like made before load-more must survive the page being added: it still reads 1 and
        // is disabled.
        View liked = item(list, 0).findViewById(R.id.tv_item_dz);
        assertEquals("1", ((TextView) liked).getText().toString());
        assertFalse(liked.isEnabled());
        TextView like = item(list, 11).findViewById(R.id.tv_item_dz);
        // Row 11 starts at 3 likes; one tap takes it to 4, and the button is then disabled.
        assertEquals("3", like.getText().toString());
        click(like);
        until(() -> "4".equals(like.getText().toString()) && !like.isEnabled());
        // Tapping row 10 starts CommentReplyActivity; starting it with that same intent shows the
        // comment as the head row with one reply under it.
        click(item(list, 10));
        CommentReplyActivity r = start(CommentReplyActivity.class, started(a));
        until(() -> r.recyclerView.getAdapter().getItemCount() == 2);
        View head = item(r.recyclerView, 0);
        assertEquals("开头很有味道，寒铁那段写得好！", text(head, R.id.tv_item_comment));
        assertEquals("同感，期待出山以后的故事。", text(item(r.recyclerView, 1), R.id.tv_item_comment));
        click(head.findViewById(R.id.tv_item_dz));
        // The head row's like count must reach 13 after the tap.
        until(() -> "13".equals(text(head, R.id.tv_item_dz)));
    }

    /** A review without text is refused; with text it is posted with its rating. */
    @Test
    public void reviewNeedsTextAndKeepsTheRating() throws Exception {
        login("13700000052");
        CommentActivity c = start(CommentActivity.class, new Intent().putExtra(CommentActivity.BOOKID, 4));
        click(c.findViewById(R.id.ll_comment));
        EvaluateBookActivity e = start(EvaluateBookActivity.class, started(c));
        click(e.titleSign);
        // An empty review is refused with a toast, the editor stays open and the server still has
        // no comment for book 4.
        assertEquals("评论内容不能为空", toast());
        assertFalse(e.isFinishing());
        assertTrue(comments(4).isEmpty());
        // A touch 70% across the star bar reads as 4.0, and the same 4 comes back later as the
        // user's grade for the book.
        touch(e.srbStartMax, MotionEvent.ACTION_DOWN, e.srbStartMax.getWidth() * 0.7f, 1);
        assertEquals("4.0分", e.tvStartMaxNum.getText().toString());
        e.etContent.setText("悬疑感很足");
        click(e.titleSign);
        until(e::isFinishing);
        assertEquals("悬疑感很足", comments(4).get(0).getContent());
        assertEquals(4, await(ServerApi.getDetailsBody(4)).getData().getUser_grade());
    }

    /** Whether the layout still loads more (SmartRefreshLayout's stand-in keeps it in a field). */
    static boolean loading(View layout) throws Exception {
        // getDeclaredField looks only at the layout's own class, so a renamed or inherited field
        // throws NoSuchFieldException.
        java.lang.reflect.Field f = layout.getClass().getDeclaredField("loading");
        f.setAccessible(true);
        return f.getBoolean(layout);
    }
}
