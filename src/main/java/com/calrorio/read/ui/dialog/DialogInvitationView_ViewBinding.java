/*
 * Links a DialogInvitationView to its layout by assigning the EditText with id et_dialog_invite to
 * etDialogInvite. Clicks on btn_dialog_submit and iv_dialog_close both go to target.onClick, which
 * tells them apart by view id. Each view is looked up in source, and a missing one makes the
 * lookup fail at bind time. unbind nulls target and etDialogInvite, then detaches both listeners;
 * a second call throws IllegalStateException.
 */
package com.calrorio.read.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.R;

public class DialogInvitationView_ViewBinding implements Unbinder {
  private DialogInvitationView target;

  private View view2131296320;

  private View view2131296445;

  @UiThread
  public DialogInvitationView_ViewBinding(DialogInvitationView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogInvitationView_ViewBinding(final DialogInvitationView target, View source) {
    this.target = target;

    View view;
    // The view with this id must be an EditText, otherwise the type check fails when binding.
    target.etDialogInvite = Utils.findRequiredViewAsType(source, R.id.et_dialog_invite, "field 'etDialogInvite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_submit, "method 'onClick'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
    view2131296445 = view;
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
    DialogInvitationView target = this.target;
    // A null target means unbind already ran, so the fields below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDialogInvite = null;

    // Removing the listener before dropping the reference keeps the view from calling into the
    // released dialog.
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
