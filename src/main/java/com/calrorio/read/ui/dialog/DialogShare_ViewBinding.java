/*
 * Wires a share dialog to its layout. The constructor looks up five required views under the
 * source view, stores four of them as TextView fields on the dialog, and sends clicks on all five
 * to the dialog's single onClick, which must tell them apart by the clicked view. Each clicked
 * view is also kept in a private field so that unbind can later remove its listener. Construction
 * must come first, and unbind may run only once; a second call throws.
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

public class DialogShare_ViewBinding implements Unbinder {
  private DialogShare target;

  private View view2131296844;

  private View view2131296845;

  private View view2131296812;

  private View view2131296813;

  private View view2131296737;

  @UiThread
  public DialogShare_ViewBinding(DialogShare target) {
    // The one-argument form searches the dialog window's decor view, so the dialog's window must
    // already exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogShare_ViewBinding(final DialogShare target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_wx_pyq, "field 'tvWxPyq' and method 'onClick'");
    target.tvWxPyq = Utils.castView(view, R.id.tv_wx_pyq, "field 'tvWxPyq'", TextView.class);
    view2131296844 = view;
    // Debouncing ignores a quick repeat click, so the dialog's share actions do not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_share, "field 'tvWxShare' and method 'onClick'");
    target.tvWxShare = Utils.castView(view, R.id.tv_wx_share, "field 'tvWxShare'", TextView.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_share, "field 'tvQqShare' and method 'onClick'");
    target.tvQqShare = Utils.castView(view, R.id.tv_qq_share, "field 'tvQqShare'", TextView.class);
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_zong, "field 'tvQqZong' and method 'onClick'");
    target.tvQqZong = Utils.castView(view, R.id.tv_qq_zong, "field 'tvQqZong'", TextView.class);
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for clicks only, with no dialog field, so unbind just removes its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_restart, "method 'onClick'");
    view2131296737 = view;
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
    DialogShare target = this.target;
    // Clearing target straight after this check makes a second unbind fail here, before any fields
    // are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWxPyq = null;
    target.tvWxShare = null;
    target.tvQqShare = null;
    target.tvQqZong = null;

    // Each listener captures the dialog, so detaching it stops a view that outlives the binding
    // from keeping the dialog alive.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
  }
}
