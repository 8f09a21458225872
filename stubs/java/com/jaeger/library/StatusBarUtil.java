// Stand-in for StatusBarUtil (com.jaeger.library): tints the status bar.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

public class StatusBarUtil {
    /** The colour darkened by statusBarAlpha (0-255). */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        float a = 1 - statusBarAlpha / 255f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.rgb((int) (Color.red(color) * a + 0.5f),
                (int) (Color.green(color) * a + 0.5f), (int) (Color.blue(color) * a + 0.5f)));
    }
}
