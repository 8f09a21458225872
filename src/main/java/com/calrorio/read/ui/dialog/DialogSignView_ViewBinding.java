/*
 * Binds the sign dialog: a message TextView is assigned to the dialog, and a close view's clicks
 * are routed to the dialog's onClick. unbind clears the field and the listener, and it throws if
 * called twice.
 */
package com.calrorio.read.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.R;

public class DialogSignView_ViewBinding implements Unbinder {
  private DialogSignView target;

  private View view2131296442;

  @UiThread
  public DialogSignView_ViewBinding(DialogSignView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSignView_ViewBinding(final DialogSignView target, View source) {
    this.target = target;

    View view;
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // The close view is kept only in this binding, since the dialog needs no field for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131296442 = view;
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
    DialogSignView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;

    // Detaching the listener drops its captured reference to the dialog.
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}
