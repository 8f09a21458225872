/*
 * Links a DialogBookDelView to its layout by filling its recyclerView field and sending clicks
 * from two views to target.onClick. Lookups go through source, which is the dialog window's decor
 * view when the one-argument constructor is used. unbind copies target into a local before
 * clearing the field, so it can still null recyclerView on the dialog. It then drops both
 * listeners, and calling it twice throws IllegalStateException.
 */
package com.calrorio.read.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class DialogBookDelView_ViewBinding implements Unbinder {
  private DialogBookDelView target;

  private View view2131296737;

  private View view2131296741;

  @UiThread
  public DialogBookDelView_ViewBinding(DialogBookDelView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogBookDelView_ViewBinding(final DialogBookDelView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view found is a RecyclerView before assigning
    // it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131296737, "method 'onClick'");
    view2131296737 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap does not run onClick
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.tv_del, "method 'onClick'");
    view2131296741 = view;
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
    // The local copy lets fields on the dialog be nulled after this.target is cleared.
    DialogBookDelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
  }
}
