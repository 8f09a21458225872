/*
 * Binds PicturesFragment's tab layout and ViewPager to their views under the given root view.
 * unbind clears both fields, and a second call throws.
 */
package com.calrorio.read.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrorio.read.R;
import com.flyco.tablayout.SlidingTabLayout;

public class PicturesFragment_ViewBinding implements Unbinder {
  private PicturesFragment target;

  /**
   * Only a root-view constructor exists, so the caller supplies the fragment's root view.
   */
  @UiThread
  public PicturesFragment_ViewBinding(PicturesFragment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
  }
}
