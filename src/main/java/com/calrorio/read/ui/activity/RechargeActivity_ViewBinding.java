/*
 * Connects RechargeActivity's view fields and click handler to the views in its layout, and
 * disconnects them in unbind. The one-argument constructor uses the window's decor view as the
 * search root. The two-argument constructor looks up each required view and assigns the five
 * fields. It also routes clicks on the back, Alipay, WeChat and pay views to target.onClick. The
 * four clicked views are kept in fields so that unbind can remove their listeners, and unbind
 * works only once.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private RechargeActivity target;

  private View view2131296704;

  private View view2131296600;

  private View view2131296608;

  private View view2131296321;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.title_txt, "field 'titleTxt'", TextView.class);
    // The recyclerView id comes from the imported R class, while the other ids name the app's own
    // R explicitly.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivPay = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.ivWeChat = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.iv_wechat, "field 'ivWeChat'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.back_view, "method 'onClick'");
    view2131296704 = view;
    // The debouncing listener filters rapid repeated taps before calling onClick, which then
    // switches on the view's id; the same pattern is used for all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.rl_pay, "method 'onClick'");
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.rl_wechat, "method 'onClick'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.btn_duihuan, "method 'onClick'");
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
    RechargeActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbind.
    target.titleTxt = null;
    target.recyclerView = null;
    target.ivPay = null;
    target.ivWeChat = null;
    target.llLoading = null;

    // Removing each listener drops the views' references to the target before the stored views are
    // released.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
