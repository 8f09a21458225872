/*
 * Robolectric tests of the main screen, run against the test server that ServerTest provides
 * through its server field and its start, click, until, toast and login helpers. The tab test
 * clicks each bottom item and checks which fragment in the R.id.fragment container is not hidden.
 * The update tests set the server's version, follow the prompt and the progress dialog, then check
 * the intent that was started or the toast. The float and back-key tests check started intents and
 * finishing state. The static text helper is also imported by StoreListsTest.
 */
package com.calrorio.read.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrorio.read.R;
import com.calrorio.read.ServerTest;
import com.calrorio.read.ui.dialog.DialogUpdateApk;
import com.calrorio.read.ui.fragment.AccountFragment;
import com.calrorio.read.ui.fragment.BookShelfFragment;
import com.calrorio.read.ui.fragment.ChoicenessFragment;
import com.calrorio.read.ui.fragment.PicturesFragment;
import com.flyco.dialog.widget.MaterialDialog;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ServerTest {

    /** The bottom tabs swap the four fragments (精选 first), also once the screen is made anew (rotation). */
    @Test
    public void bottomTabsSwapFragments() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist; the
        // controller is kept so the same activity can be recreated later.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        BottomNavigationViewEx nav = main.findViewById(R.id.bottom_navigation);
        // The screen opens on item_lib, which the arrays map to ChoicenessFragment; items and
        // shown are paired by index, so reordering one array means reordering the other.
        assertEquals(R.id.item_lib, nav.getSelectedItemId());
        int[] items = {R.id.item_news, R.id.item_find, R.id.item_more, R.id.item_lib};
        Class<?>[] shown = {BookShelfFragment.class, PicturesFragment.class, AccountFragment.class, ChoicenessFragment.class};
        for (int i = 0; i < items.length; i++) {
            click(nav.findViewById(items[i]));
            Fragment visible = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only fragments in the R.id.fragment container count. assertNull fails if two of
                // them are visible at once, and if none is, visible stays null and getClass
                // throws.
                if (f.getId() == R.id.fragment && !f.isHidden()) {
                    assertNull(visible);
                    visible = f;
                }
            }
            assertEquals(shown[i], visible.getClass());
            // After the click at index 2 the activity is recreated, as on rotation. main and nav
            // are reassigned because the old references point to the destroyed instance, so the
            // click at index 3 runs on the new one.
            if (i == 2) {
                main = c.recreate().get();
                nav = main.findViewById(R.id.bottom_navigation);
                assertEquals(R.id.item_more, nav.getSelectedItemId());
            }
        }
    }

    /** A newer server version asks to update; 立即更新 downloads the APK with progress, then installs it. */
    @Test
    public void newerVersionPromptsUpdateAndInstalls() throws Exception {
        // With the server at 9.9.9 the start shows a MaterialDialog prompt, and the release notes
        // must match in full, newlines included.
        server.version("9.9.9");
        start(MainActivity.class);
        until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(text(prompt.getWindow().getDecorView(), "发现新版本 9.9.9\n1. 优化阅读体验\n2. 修复已知问题"));
        click(text(prompt.getWindow().getDecorView(), "立即更新"));
        // The click swaps the prompt for a DialogUpdateApk at once; the test then waits until that
        // dialog stops showing before it reads the started intent.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogUpdateApk);
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The progress view keeps its last text after the dialog closes, so a finished download
        // reads 100 %.
        assertEquals("100 %", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_pro)).getText().toString());
    }

    /** A package the server no longer has (404) is not installed; the download fails with a message. */
    @Test
    public void missingPackageIsNotInstalled() throws Exception {
        server.version("9.9.9");
        start(MainActivity.class);
        until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // The prompt was built for 9.9.9; moving the server to 9.9.10 before the click makes that
        // package's download fail.
        server.version("9.9.10");
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新"));
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("下载失败", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The welfare float asks for login first, then opens the invite page; its close button hides it. */
    @Test
    public void welfareFloatIsLoginGuardedAndCloses() throws Exception {
        MainActivity main = start(MainActivity.class);
        View welfare = main.findViewById(R.id.iv_f1_welfare);
        click(welfare);
        // Before login, the float starts LoginActivity; after login the same view on the same
        // activity is clicked again.
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        login("13800000000");
        click(welfare);
        Intent web = started(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("广收门徒 坐享收益", web.getStringExtra(WebViewActivity.TITLE));
        click(main.findViewById(R.id.iv_f1_welfare_close));
        assertEquals(View.GONE, welfare.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_f1_welfare_close).getVisibility());
    }

    /** The first back only warns, a second within two seconds quits. */
    @Test
    public void backTwiceQuits() {
        MainActivity main = start(MainActivity.class);
        // Both events are ACTION_DOWN only, sent back to back and well inside the two-second
        // window, so the activity acts on key down.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** The view under root showing exactly this text. */
    static View text(View root, String text) {
        // Depth first, in child order: the root is tested before its children, and the first match
        // wins. The whole text must be equal, so a partial string gives null, and so does a tree
        // with no match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
