/*
 * Static helpers for activity windows and views: a transparent status bar with dark icons, hiding
 * the soft keyboard on touches outside the focused text field, a single compound drawable on a
 * TextView, and styled keyword labels in a tag flow layout. The two status bar helpers share the
 * decor view's system UI flags. setStatusBarFullTransparent replaces those flags, while
 * StatusBarLightMode adds to them, so the transparent call must come first.
 */
package com.calrorio.read.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.calrorio.read.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SystemUtil {

    //全透明状态栏，内容延伸到状态栏下
    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the translucent flag is cleared and the layout flags let
            // content draw under the status bar, whose background is then painted transparent.
            // Older versions use the translucent flag instead.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This replaces all existing visibility flags, including a light status bar flag set
            // earlier.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    //状态栏深色图标
    public static void StatusBarLightMode(Activity activity) {
        // Below Marshmallow nothing changes, since the light status bar flag exists only from that
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    //点击输入框以外的区域收起软键盘（在dispatchTouchEvent中调用）
    public static void keyboardPackUp(MotionEvent ev, Activity activity) {
        View view = activity.getCurrentFocus();
        // Acts only on touch down and only when an EditText holds focus; any other focused view is
        // left alone.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && view instanceof EditText) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // The touch point is compared with the field's rectangle in window coordinates. A
            // field at (20, 100) sized 200x50 keeps the keyboard for a tap at (150, 120) but hides
            // it for a tap at (300, 120).
            if (ev.getX() < location[0] || ev.getX() > location[0] + view.getWidth()
                    || ev.getY() < location[1] || ev.getY() > location[1] + view.getHeight()) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void setTextViewLeftDrawable(TextView textView, @DrawableRes int res) {
        // The zeros for the other sides remove any drawable already set there, and the same holds
        // for the top variant below.
        textView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    public static void setTextViewTopDrawable(TextView textView, @DrawableRes int res) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
    }

    //关键词标签
    public static void setFlowLayoutView(final Context context, TagFlowLayout flowLayout, List<String> keywords) {
        // A null list is shown as no tags.
        flowLayout.setAdapter(new TagAdapter<String>(keywords == null ? new ArrayList<String>() : keywords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a new TextView with 10sp text, 5dp horizontal and 1dp vertical
                // padding, and the shared tag background.
                TextView textView = new TextView(context);
                textView.setTextColor(ContextCompat.getColor(context, R.color.blue_88));
                textView.setTextSize(10);
                textView.setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(1), SizeUtils.dp2px(5), SizeUtils.dp2px(1));
                textView.setBackgroundResource(R.drawable.sp_check_nomul);
                textView.setText(s);
                return textView;
            }
        });
    }
}
