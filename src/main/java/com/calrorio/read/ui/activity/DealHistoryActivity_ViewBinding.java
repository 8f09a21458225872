/*
 * Binds a DealHistoryActivity to its layout. The constructor fills the activity's titleTxt field
 * and attaches debounced click listeners to seven views, each forwarding the tapped view to the
 * activity's single onClick. unbind clears the field, detaches all seven listeners and nulls the
 * view fields, and throws if the binding was already cleared.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.R;

public class DealHistoryActivity_ViewBinding implements Unbinder {
  private DealHistoryActivity target;

  private View view2131296589;

  private View view2131296594;

  private View view2131296604;

  private View view2131296612;

  private View view2131296704;

  private View view2131296809;

  private View view2131296831;

  @UiThread
  public DealHistoryActivity_ViewBinding(DealHistoryActivity target) {
    // Searching from the decor view lets ids anywhere in the window's hierarchy match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealHistoryActivity_ViewBinding(final DealHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if title_txt is missing or not a TextView, naming the field in the message.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // This binding stores none of the seven click views on the activity, so these view fields are
    // the only references unbind has to them.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view2131296704 = view;
    // All seven listeners call the same onClick, which must tell the views apart by id; the
    // debouncing wrapper ignores taps that arrive before it re-enables after a handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each view follows the same steps: find it, keep it for unbind, then attach a forwarding
    // listener; a missing id throws and ends the constructor at that point.
    view = Utils.findRequiredView(source, R.id.rl_yuedubi_history, "method 'onClick'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jifen_history, "method 'onClick'");
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_duihuan_history, "method 'onClick'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tixian_history, "method 'onClick'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onClick'");
    view2131296831 = view;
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
    // Because target is nulled before any field, every later call trips the null check.
    DealHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, each of which
    // captures the activity.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
  }
}
