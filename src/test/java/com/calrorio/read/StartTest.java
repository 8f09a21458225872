/*
 * Robolectric test of app start at a fixed screen size. The splash is granted the permissions it
 * asks for. A first run then passes through every guide page to the main screen's tabs, channel
 * list and banner, and a second splash start goes straight to main. Each step waits on the main
 * looper through until and writes a PNG of the window. next advances a second of looper time and
 * checks both which screen started and that the previous one is finishing.
 */
package com.calrorio.read;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calrorio.read.ui.activity.GuideActivity;
import com.calrorio.read.ui.activity.MainActivity;
import com.calrorio.read.ui.activity.SplashActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: Splash (permissions granted as a user would) → Guide on a first run → MainActivity's 精选 tab; PNGs of each screen. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends ServerTest {

    @Test
    public void firstRunGoesThroughGuideLaterRunsStraightToMain() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        // Lets the splash post its permission request before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Granting on the application as well as calling the callback keeps later permission
        // checks consistent with the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        shot(splash, "1-splash");
        GuideActivity guide = start(GuideActivity.class, next(splash, GuideActivity.class));
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // Visits every page by count without animation, so each screenshot shows a settled page.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            shot(guide, "2-guide-" + (i + 1));
        }
        View last = null;
        // Keeps the last pager child with a click listener; if none has one, last stays null and
        // click throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) last = pager.getChildAt(i);
        }
        click(last);
        // The tap stores the first-run flag under the key "fistApp" with the same string as its
        // value.
        assertEquals("fistApp", SPUtils.getInstance().getString("fistApp"));
        MainActivity main = start(MainActivity.class, next(guide, MainActivity.class));
        SlidingTabLayout tabs = main.findViewById(R.id.tablayout);
        // The strip's first child holds one view per tab, and waiting for three means the channel
        // list has arrived from the server.
        until(() -> tabs.getChildAt(0) instanceof ViewGroup && ((ViewGroup) tabs.getChildAt(0)).getChildCount() == 3);
        ViewGroup row = (ViewGroup) tabs.getChildAt(0);
        assertEquals("男生 女生 漫画", text(row, 0) + " " + text(row, 1) + " " + text(row, 2));
        ViewPager channels = main.findViewById(R.id.viewPager);
        until(() -> {
            RecyclerView list = channels.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 2;
        });
        // Waits until the first banner page holds a decoded bitmap whose top-left pixel matches
        // the expected color, so the shot shows a loaded image.
        until(() -> {
            ViewGroup banner = main.findViewById(R.id.bannerViewPager);
            Drawable page = banner.getChildCount() > 0 ? ((ImageView) banner.getChildAt(0)).getDrawable() : null;
            return page instanceof BitmapDrawable && ((BitmapDrawable) page).getBitmap().getPixel(0, 0) == 0xffeeeeee;
        });
        shot(main, "3-main");

        // The flag persists in shared preferences, so a fresh splash skips the guide.
        SplashActivity again = start(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), next(again, MainActivity.class).getComponent().getClassName());
    }

    private static String text(ViewGroup row, int i) {
        return ((TextView) row.getChildAt(i)).getText().toString();
    }

    /** The screen the activity opens next (the splash waits a second first). */
    private static Intent next(Activity activity, Class<?> expected) {
        // One second of looper time covers the splash delay; the other screens go through the same
        // helper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent intent = started(activity);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return intent;
    }

    private static View layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // 720x1280 px is 360x640 dp at xhdpi, matching the @Config qualifiers.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        return decor;
    }

    /** Draws the whole window at 720x1280 into build-dir/screens/NAME.png. */
    private static void shot(Activity activity, String name) throws Exception {
        View decor = layout(activity);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The screens folder sits two levels above the file holding the robolectric.properties
        // resource on the test classpath.
        File dir = new File(new File(StartTest.class.getResource("/robolectric.properties").toURI()).getParentFile().getParentFile(), "screens");
        // The mkdirs result is ignored, so an existing folder is fine.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
