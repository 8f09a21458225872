/*
 * Binds the reply screen's title text, list and refresh layout to activity fields, and routes
 * clicks on two views, back and comment, to the same activity onClick. Because both views share
 * that one method, onClick must tell them apart by the view it receives. The one-argument
 * constructor searches the window's decor view. unbind clears every field and both listeners once;
 * calling it again throws.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentReplyActivity_ViewBinding implements Unbinder {
  private CommentReplyActivity target;

  /**
   * Back view, kept so unbind can remove its listener.
   */
  private View view2131296704;

  /**
   * Comment view, kept for the same reason.
   */
  private View view2131296493;

  @UiThread
  public CommentReplyActivity_ViewBinding(CommentReplyActivity target) {
    // The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.title_bar_title, "field 'titleTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Like the other lookups, this throws if the view is missing or is not a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.title_bar_back, "method 'onClick'");
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view is reused, so each clickable view is stored in its own field before the next
    // lookup.
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.ll_comment, "method 'onClick'");
    view2131296493 = view;
    // Debounced like the back view, so quick repeat taps reach onClick only once.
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
    CommentReplyActivity target = this.target;
    // Guards against a double unbind, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Both listeners capture the activity, so each is detached before its field is cleared.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
  }
}
