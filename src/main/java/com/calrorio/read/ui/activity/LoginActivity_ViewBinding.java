/*
 * Wires LoginActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view by id, casts it where a typed field is needed and stores
 * it on the activity. It also attaches a debouncing listener that forwards clicks to
 * LoginActivity.onClick. Views that carry a listener are kept here too, so unbind can detach them;
 * unbind clears the activity's fields and those listeners and may run only once per instance.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held so unbind can remove the listener. Clickable views with no matching activity field, such
   * as btn_login, are referenced only here.
   */
  private View forgetView;

  private View sendCodeView;

  private View loginPhoneView;

  private View btnLoginView;

  private View backView;

  private View privacyView;

  private View loginWxView;

  private View loginQqView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // instead of leaving the field null.
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    forgetView = view;
    // Rapid repeated taps are filtered by the debouncing listener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "field 'tvLoginPhone' and method 'onClick'");
    target.tvLoginPhone = Utils.castView(view, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    loginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicks only, since LoginActivity has no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wx, "method 'onClick'");
    loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_qq, "method 'onClick'");
    loginQqView = view;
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
    LoginActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleLine = null;
    target.titleTxt = null;
    target.tvForget = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.etPhone = null;
    target.tvLoginPhone = null;

    // Removing the listeners drops the references from these views back to the activity.
    forgetView.setOnClickListener(null);
    forgetView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginPhoneView.setOnClickListener(null);
    loginPhoneView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
  }
}
