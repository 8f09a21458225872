/*
 * Binds a ConvertActivity to its layout through ButterKnife's Unbinder contract. The constructor
 * looks up each required view, stores it in the activity's fields, and puts debounced click
 * listeners on four views that all forward to the activity's onClick. unbind reverses this by
 * nulling the activity's fields and detaching every listener, and it may succeed only once per
 * binding.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.R;

public class ConvertActivity_ViewBinding implements Unbinder {
  private ConvertActivity target;

  private View view2131296322;

  private View view2131296325;

  private View view2131296326;

  private View view2131296704;

  @UiThread
  public ConvertActivity_ViewBinding(ConvertActivity target) {
    // The window's decor view becomes the search root, so every required id must be somewhere in
    // this window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertActivity_ViewBinding(final ConvertActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.etXianjin = Utils.findRequiredViewAsType(source, R.id.et_xianjin, "field 'etXianjin'", EditText.class);
    target.tvXianjin = Utils.findRequiredViewAsType(source, R.id.tv_xianjin, "field 'tvXianjin'", TextView.class);
    target.etJifen = Utils.findRequiredViewAsType(source, R.id.et_jifen, "field 'etJifen'", EditText.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.etYuedubi = Utils.findRequiredViewAsType(source, R.id.et_yuedubi, "field 'etYuedubi'", EditText.class);
    target.tvYuedubi = Utils.findRequiredViewAsType(source, R.id.tv_yuedubi, "field 'tvYuedubi'", TextView.class);
    // btn_yuedubi is both a field and a click source, so it is found once as a plain View, then
    // cast, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_yuedubi, "field 'btnYuedubi' and method 'onClick'");
    target.btnYuedubi = Utils.castView(view, R.id.btn_yuedubi, "field 'btnYuedubi'", TextView.class);
    view2131296326 = view;
    // The debouncing wrapper ignores further taps until it re-enables itself after handling one;
    // since all four views share onClick, the activity must branch on the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_img, btn_xianjin and btn_jifen are not assigned to the activity, so the view fields
    // hold the only references unbind has to them.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xianjin, "method 'onClick'");
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jifen, "method 'onClick'");
    view2131296322 = view;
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
    // target is read and cleared first, so a second call hits the null check and throws instead of
    // touching fields again.
    ConvertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoading = null;
    target.titleTxt = null;
    target.etXianjin = null;
    target.tvXianjin = null;
    target.etJifen = null;
    target.tvJifen = null;
    target.etYuedubi = null;
    target.tvYuedubi = null;
    target.btnYuedubi = null;

    // Each anonymous listener captures the activity, so clearing them stops the views from keeping
    // it reachable.
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
  }
}
