/*
 * Binds PicturesDetailActivity's title, loading container, image container and like view, and
 * routes taps on the like and back views to its onClick. The one-argument constructor looks views
 * up in the window decor view. unbind clears the fields and listeners once, and a second call
 * throws.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.R;

public class PicturesDetailActivity_ViewBinding implements Unbinder {
  private PicturesDetailActivity target;

  /**
   * Holds the like view so unbind can detach its listener; the next field holds the back view for
   * the same purpose.
   */
  private View view2131296880;

  private View view2131296790;

  @UiThread
  public PicturesDetailActivity_ViewBinding(PicturesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturesDetailActivity_ViewBinding(final PicturesDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'loading'", LinearLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    // The like view is both a field and a click target, so it is found once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    // castView fails if the found view is not a TextView.
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296790 = view;
    // Both listeners call the same onClick, which tells the views apart by their id.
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
    PicturesDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.loading = null;
    target.llImg = null;
    target.tvLike = null;

    // Listeners are removed so taps after unbind cannot call into the activity.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
