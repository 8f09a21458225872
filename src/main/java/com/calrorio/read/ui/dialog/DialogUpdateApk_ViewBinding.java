/*
 * Binds the update dialog's single TextView field and sets no click handlers, so unbind only has
 * to null that field and reject a second call.
 */
package com.calrorio.read.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrorio.read.R;

public class DialogUpdateApk_ViewBinding implements Unbinder {
  private DialogUpdateApk target;

  @UiThread
  public DialogUpdateApk_ViewBinding(DialogUpdateApk target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogUpdateApk_ViewBinding(DialogUpdateApk target, View source) {
    this.target = target;

    // This throws if tv_dialog_pro is missing or is not a TextView.
    target.tvDialogPro = Utils.findRequiredViewAsType(source, R.id.tv_dialog_pro, "field 'tvDialogPro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogUpdateApk target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogPro = null;
  }
}
