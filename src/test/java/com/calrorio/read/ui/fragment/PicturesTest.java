/*
 * Walks the 美图 tab from its sort tabs to the picture list, the detail screen and the like button,
 * against the ServerTest server. The list is found through the fragment tagged PicturesFragment
 * and its first child fragment. pullUp and held drive the refresh layout that wraps the list with
 * raw touch events. The first picture then opens in PicturesDetailActivity, where a like asks for
 * a login first and then adds one to the count.
 */
package com.calrorio.read.ui.fragment;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrorio.read.R;
import com.calrorio.read.ServerTest;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.ui.activity.LoginActivity;
import com.calrorio.read.ui.activity.MainActivity;
import com.calrorio.read.ui.activity.PicturesDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PicturesTest extends ServerTest {

    /** 美图 tab → sorts as tabs → the first sort's list, a failed pull up is finished, one with no more → detail; like asks for login, then counts. */
    @Test
    public void picturesListDetailAndLike() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.item_find));
        Fragment pictures = main.getSupportFragmentManager().findFragmentByTag("PicturesFragment");
        ViewGroup tabs = pictures.getView().findViewById(R.id.tablayout);
        // Waits for the tab strip to be shown with two sort tabs, the first of them 风景.
        until(() -> tabs.isShown() && ((ViewGroup) tabs.getChildAt(0)).getChildCount() == 2);
        assertEquals("风景", ((TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0)).getText().toString());
        // The lambda can only capture effectively final locals, so a one-element array holds the
        // list it finds.
        RecyclerView[] l = new RecyclerView[1];
        until(() -> (l[0] = pictures.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView)) != null
                && l[0].isShown() && l[0].getChildCount() == 2);
        RecyclerView list = l[0];
        assertEquals("山间晨雾", text(list.getChildAt(0), R.id.tv_item_title));
        // The first picture row shows three images in ll_img.
        assertEquals(3, ((ViewGroup) list.getChildAt(0).findViewById(R.id.ll_img)).getChildCount());
        server.drop("beautifulImg/list");
        pullUp(list);
        // With the list endpoint failing, a held pull moves the list up (negative translation), so
        // the failed load ended and left nothing in progress.
        until(() -> held(list) < 0);
        server.drop();
        pullUp(list);
        // The test awaits page 2 itself and idles the main looper so the pending reply is handled;
        // the count stays at 2 because that page adds no items.
        await(ServerApi.getPictures(2, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isShown());
        assertEquals(2, list.getAdapter().getItemCount());

        click(list.getChildAt(0));
        PicturesDetailActivity detail = start(PicturesDetailActivity.class, started(main));
        until(() -> "山间晨雾".equals(text(detail.getWindow().getDecorView(), R.id.title_txt)));
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.ll_img)).getChildCount());
        View like = detail.findViewById(R.id.tv_like);
        assertEquals("20", text(like, R.id.tv_like));
        click(like);
        // Logged out, like starts LoginActivity; after login it goes from 20 to 21, disables
        // itself, and the server reports picture 1 as liked.
        assertEquals(LoginActivity.class.getName(), started(detail).getComponent().getClassName());
        login("13800000000");
        click(like);
        until(() -> "21".equals(text(like, R.id.tv_like)));
        assertFalse(like.isEnabled());
        assertEquals(1, await(ServerApi.getPicturesDetails(1)).getData().getIs_like());
    }

    private static void pullUp(RecyclerView list) {
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y 400, a move to 200 and up at 50: an upward drag of 350 px on the layout, all
        // with one timestamp.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 50}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    /** A pull up held, not let go: how far the list follows it (0 while a load is going on). */
    private static float held(RecyclerView list) {
        View layout = (View) list.getParent();
        // Down at 400, then moves to 300 and 200 with no up, so the drag stays active when the
        // translation is read.
        for (int y : new int[]{400, 300, 200}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 400 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        return list.getTranslationY();
    }

    private static String text(View v, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
