/*
 * Binds the four view fields of MyEarningsActivity from its layout and sends back_view clicks to
 * onClick; unbind clears those fields and the listener, and fails if it is called a second time.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEarningsActivity_ViewBinding implements Unbinder {
  private MyEarningsActivity target;

  /**
   * Kept only so unbind can remove the click listener from back_view.
   */
  private View backView;

  @UiThread
  public MyEarningsActivity_ViewBinding(MyEarningsActivity target) {
    // Searches from the window's decor view, which holds the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEarningsActivity_ViewBinding(final MyEarningsActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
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
    MyEarningsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.tvTotal = null;
    target.recyclerView = null;
    // After this, refreshLayout is null, which onComplete in the activity checks for.
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
