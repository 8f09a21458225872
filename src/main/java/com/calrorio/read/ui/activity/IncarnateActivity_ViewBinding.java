/*
 * Binds an IncarnateActivity to its layout, storing five views in the activity's fields and
 * attaching click listeners to btn_save, back and tv_history. All three listeners call the
 * activity's single onClick, which must tell them apart by the view it receives. Each clicked view
 * is held in its own field so unbind can detach its listener; unbind then clears the activity's
 * fields and makes the binder unusable.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.R;

public class IncarnateActivity_ViewBinding implements Unbinder {
  private IncarnateActivity target;

  /**
   * view2131296324, view2131296704 and view2131296763 hold the btn_save, back and tv_history views
   * respectively, and are kept only for unbind.
   */
  private View view2131296324;

  private View view2131296704;

  private View view2131296763;

  @UiThread
  public IncarnateActivity_ViewBinding(IncarnateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncarnateActivity_ViewBinding(final IncarnateActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etJine = Utils.findRequiredViewAsType(source, R.id.et_jine, "field 'etJine'", EditText.class);
    // btn_save is both a field and a click source, so it is found once and then cast to Button; a
    // view of another type with this id makes castView throw.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    view2131296763 = view;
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
    IncarnateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.tvMoney = null;
    target.etWechat = null;
    target.etJine = null;
    target.btnSave = null;

    // Listeners are removed from the same three views that were bound; any listener left set would
    // keep a reference to the activity.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
  }
}
