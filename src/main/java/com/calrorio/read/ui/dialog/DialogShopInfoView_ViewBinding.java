/*
 * Binds the shop-info dialog: a title TextView and three EditText fields are looked up and
 * assigned to the dialog, and one button's clicks go to the dialog's onClick. Only that button is
 * kept in a field, because only it needs its listener removed later. unbind nulls the dialog
 * fields and detaches the listener, and it may run once.
 */
package com.calrorio.read.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.R;

public class DialogShopInfoView_ViewBinding implements Unbinder {
  private DialogShopInfoView target;

  private View view2131296321;

  @UiThread
  public DialogShopInfoView_ViewBinding(DialogShopInfoView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogShopInfoView_ViewBinding(final DialogShopInfoView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, so it throws if the id is absent or the
    // view is not a TextView.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.etDialogName = Utils.findRequiredViewAsType(source, R.id.et_dialog_name, "field 'etDialogName'", EditText.class);
    target.etDialogPhone = Utils.findRequiredViewAsType(source, R.id.et_dialog_phone, "field 'etDialogPhone'", EditText.class);
    target.etDialogAddress = Utils.findRequiredViewAsType(source, R.id.et_dialog_address, "field 'etDialogAddress'", EditText.class);
    // The button gets no dialog field; its only link to the dialog is the click listener set
    // below.
    view = Utils.findRequiredView(source, R.id.btn_duihuan, "method 'onClick'");
    view2131296321 = view;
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
    DialogShopInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.etDialogName = null;
    target.etDialogPhone = null;
    target.etDialogAddress = null;

    // Without this, the listener would still reference the dialog after unbind.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
