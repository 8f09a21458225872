/*
 * Binds ChoicenessFragment's tab strip and pager, and sends taps on the search view and sign-in
 * icon to the fragment's onClick. The two clickable views are not stored on the fragment; this
 * class keeps them only so unbind can remove their listeners. unbind nulls target first, so a
 * second call throws.
 */
package com.calrorio.read.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrorio.read.R;

public class ChoicenessFragment_ViewBinding implements Unbinder {
  private ChoicenessFragment target;

  private View view2131296820;

  private View view2131296469;

  @UiThread
  public ChoicenessFragment_ViewBinding(final ChoicenessFragment target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Looked up only to attach a listener: the description names just the method, and no fragment
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call one onClick, and the tapped view passed in distinguishes search from
        // sign-in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_in, "method 'onClick'");
    view2131296469 = view;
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
    ChoicenessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;

    // Clearing the listeners releases the target that each anonymous listener captured.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
