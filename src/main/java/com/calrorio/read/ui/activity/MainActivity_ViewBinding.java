/*
 * Finds MainActivity's bottom navigation bar and two welfare images under a root view, stores them
 * in the activity's fields, and sends clicks on both images to the activity's onClick. The
 * constructor needs the layout already in place. unbind reverses every step and may run only once.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.calrorio.read.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can detach the listener without looking the view up again.
   */
  private View ivF1WelfareView;

  private View ivF1WelfareCloseView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationViewEx.class);
    // Throws if the id is absent; the message names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_f1_welfare, "field 'ivF1Welfare' and method 'onClick'");
    target.ivF1Welfare = Utils.castView(view, R.id.iv_f1_welfare, "field 'ivF1Welfare'", ImageView.class);
    ivF1WelfareView = view;
    // The debouncing listener drops clicks until it re-enables itself on the main thread, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_f1_welfare_close, "field 'ivF1WelfareClose' and method 'onClick'");
    target.ivF1WelfareClose = Utils.castView(view, R.id.iv_f1_welfare_close, "field 'ivF1WelfareClose'", ImageView.class);
    ivF1WelfareCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
    target.ivF1Welfare = null;
    target.ivF1WelfareClose = null;

    // The anonymous listeners hold the activity, so detaching them releases it.
    ivF1WelfareView.setOnClickListener(null);
    ivF1WelfareView = null;
    ivF1WelfareCloseView.setOnClickListener(null);
    ivF1WelfareCloseView = null;
  }
}
