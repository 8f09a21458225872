/*
 * Finds MyBookInfoActivity's title text, refresh layout, recycler view and loading container under
 * a root view and assigns them to the activity's fields. It also sends back-image clicks to the
 * activity's onClick. unbind nulls the four fields, detaches that one listener, and throws if
 * called twice.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyBookInfoActivity_ViewBinding implements Unbinder {
  private MyBookInfoActivity target;

  /**
   * Only the back image is kept, since it is the only view given a listener that unbind must
   * remove.
   */
  private View backView;

  @UiThread
  public MyBookInfoActivity_ViewBinding(MyBookInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookInfoActivity_ViewBinding(final MyBookInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.titleTxt, "field 'titleTxt'", TextView.class);
    // Throws if the view is missing or is not of the requested type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.ll_loading, "field 'loading'", LinearLayout.class);
    // The back image has a click handler but no field, so the message names only the method.
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.backImg, "method 'onClick'");
    backView = view;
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
    MyBookInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.titleTxt = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.loading = null;

    // Removing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
