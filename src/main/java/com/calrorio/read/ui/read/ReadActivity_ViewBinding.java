/*
 * Binds the reading activity's layout to its fields and click handling with Butter Knife. The
 * constructor looks up each view in the source tree and stores it on the activity. It routes eight
 * clickable views to the activity's single onClick through debouncing listeners. unbind reverses
 * this: it clears the activity's view fields and detaches every listener, and it may run only
 * once.
 */
package com.calrorio.read.ui.read;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.R;

public class ReadActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ReadActivity target;

  /**
   * Each view that gets a click listener is kept in its own field so unbind can detach that
   * listener later. Views bound only to activity fields need no such record.
   */
  private View view2131296896;

  private View view2131296883;

  private View view2131296884;

  private View view2131296894;

  private View view2131296895;

  private View view2131296897;

  private View view2131296886;

  private View view2131296888;

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target) {
    // Searches the whole window from the decor view, so this can only run after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadActivity_ViewBinding(final ReadActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class. The message string names the field for that error.
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.pageview, "field 'pageView'", PageView.class);
    target.llMulu = Utils.findRequiredViewAsType(source, R.id.ll_mulu, "field 'llMulu'", LinearLayout.class);
    target.tvWordSize = Utils.findRequiredViewAsType(source, R.id.tv_word_size, "field 'tvWordSize'", TextView.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    // This view is both stored on the activity and wired to onClick, so it is found once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_btm_night, "field 'tvBtmNight' and method 'onClick'");
    target.tvBtmNight = Utils.castView(view, R.id.tv_btm_night, "field 'tvBtmNight'", TextView.class);
    view2131296896 = view;
    // The debouncing listener drops a repeat click that arrives before an earlier click has been
    // handled, then passes the clicked view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbFangZhen = Utils.findRequiredViewAsType(source, R.id.rb_fangzhen, "field 'rbFangZhen'", RadioButton.class);
    target.rbFuGai = Utils.findRequiredViewAsType(source, R.id.rb_fugai, "field 'rbFuGai'", RadioButton.class);
    target.rbWu = Utils.findRequiredViewAsType(source, R.id.rb_wu, "field 'rbWu'", RadioButton.class);
    target.rgFanye = Utils.findRequiredViewAsType(source, R.id.rg_fanye, "field 'rgFanye'", RadioGroup.class);
    target.rvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'rvBg'", RecyclerView.class);
    target.llBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.llDrawerLayout = Utils.findRequiredViewAsType(source, R.id.ll_drawerLayout, "field 'llDrawerLayout'", LinearLayout.class);
    // The remaining seven clickable views are only wired to onClick and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_toolbar, "method 'onClick'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_share, "method 'onClick'");
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btm_mulu, "method 'onClick'");
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btm_setting, "method 'onClick'");
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btm_comment, "method 'onClick'");
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_jian, "method 'onClick'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_jia, "method 'onClick'");
    view2131296888 = view;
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
    ReadActivity target = this.target;
    // Clearing target before anything else makes a repeat call fail here instead of touching the
    // views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the layout after unbinding.
    target.llToolbar = null;
    target.recyclerView = null;
    target.pageView = null;
    target.llMulu = null;
    target.tvWordSize = null;
    target.llSetting = null;
    target.tvBtmNight = null;
    target.rbFangZhen = null;
    target.rbFuGai = null;
    target.rbWu = null;
    target.rgFanye = null;
    target.rvBg = null;
    target.llBtm = null;
    target.drawerLayout = null;
    target.llDrawerLayout = null;

    // Detaching each listener removes the view's reference to the anonymous listener, which holds
    // the activity.
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
  }
}
