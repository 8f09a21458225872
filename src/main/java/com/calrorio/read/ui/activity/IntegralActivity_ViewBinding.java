/*
 * Binds an IntegralActivity to its layout with Butter Knife. The constructor looks up four views
 * into the activity's fields, and it puts click listeners on the back view and the history view,
 * both of which call the activity's onClick. unbind undoes this. It nulls those fields and removes
 * the listeners. It can succeed only once.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View backView;

  private View tvJiFenHistoryView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if source has no view with that id or the view has another type, so
    // a broken layout fails here.
    target.titleTxt = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.tvJiFen = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.tv_jifen, "field 'tvJiFen'", TextView.class);
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.back_view, "method 'onClick'");
    backView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.tv_jifen_history, "method 'onClick'");
    tvJiFenHistoryView = view;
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
    IntegralActivity target = this.target;
    // Setting target to null right after this check makes a second unbind throw; the local copy
    // still lets the fields below be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.recyclerView = null;
    target.llLoading = null;
    target.tvJiFen = null;

    // Detaching the listeners releases the anonymous classes' hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
    tvJiFenHistoryView.setOnClickListener(null);
    tvJiFenHistoryView = null;
  }
}
