/*
 * Binds CartoonActivity's layout views to its fields and sends the taps on four controls to the
 * activity's single onClick method, using the ButterKnife helpers. The constructor looks up each
 * view under a root view, fails early if a required view is missing, and keeps the four clickable
 * views in its own fields. unbind reverses this once: it clears the activity's view fields and
 * detaches the click listeners, so the activity must be bound before it is unbound.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.view.ZoomRecyclerView;
import com.luck.picture.lib.R;

public class CartoonActivity_ViewBinding implements Unbinder {
  private CartoonActivity target;

  /**
   * The view2131296437-style fields hold the four clickable views only here, so unbind can later
   * remove their listeners.
   */
  private View view2131296437;

  private View view2131296731;

  private View view2131296734;

  private View view2131296459;

  @UiThread
  public CartoonActivity_ViewBinding(CartoonActivity target) {
    // Searches from the window's decor view, so the ids are found anywhere in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartoonActivity_ViewBinding(final CartoonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.tv_title, "field 'titleTxt'", TextView.class);
    target.zoomRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'zoomRecyclerView'", ZoomRecyclerView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.ll_toolbar, "field 'llToolbar'", RelativeLayout.class);
    target.llBtm = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
    target.tvLael = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.tv_label, "field 'tvLael'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rvDrawer = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.rv_drawer, "field 'rvDrawer'", RecyclerView.class);
    target.llDrawerLayout = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.ll_drawer_layout, "field 'llDrawerLayout'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.iv_back, "method 'onClick'");
    view2131296437 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four controls share this one handler, so onClick must tell them apart by the view
        // passed in, such as by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.iv_mulu, "method 'onClick'");
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.tv_btm_before, "method 'onClick'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.tv_btm_next, "method 'onClick'");
    view2131296734 = view;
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
    CartoonActivity target = this.target;
    // A second call throws instead of passing quietly, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after its layout is released.
    target.titleTxt = null;
    target.zoomRecyclerView = null;
    target.llToolbar = null;
    target.llBtm = null;
    target.tvLael = null;
    target.tvLocation = null;
    target.rvDrawer = null;
    target.llDrawerLayout = null;
    target.drawerLayout = null;

    // Each anonymous listener captures target, so it is removed to break the link from the view
    // back to the activity.
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
