/*
 * Connects the two views of a DialogAddShelfView to its onClick and later disconnects them. The
 * one-argument constructor searches the dialog window's decor view. The two-argument constructor
 * looks up each view, keeps it in a field and attaches a listener that forwards the tap to
 * target.onClick. unbind clears target first, so a second call throws IllegalStateException, then
 * removes both listeners.
 */
package com.calrorio.read.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.R;

public class DialogAddShelfView_ViewBinding implements Unbinder {
  private DialogAddShelfView target;

  private View view2131296748;

  private View view2131296749;

  @UiThread
  public DialogAddShelfView_ViewBinding(DialogAddShelfView target) {
    // The dialog's window must already exist, because its decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogAddShelfView_ViewBinding(final DialogAddShelfView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source; the string names the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_dialog_add, "method 'onClick'");
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onClick'");
    view2131296749 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching listeners stops later taps from reaching a released target.
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
  }
}
