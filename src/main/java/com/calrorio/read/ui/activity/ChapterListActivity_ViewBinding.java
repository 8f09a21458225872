/*
 * Looks up the activity's title text and list views in a view tree, stores them in its fields, and
 * sends clicks on the back view to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that tree. unbind then clears the fields and the listener so this object
 * no longer references the activity.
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

public class ChapterListActivity_ViewBinding implements Unbinder {
  private ChapterListActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was attached to.
   */
  private View view2131296704;

  @UiThread
  public ChapterListActivity_ViewBinding(ChapterListActivity target) {
    // Lookups below throw unless the content view is already set on this window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterListActivity_ViewBinding(final ChapterListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type; the quoted
    // text names the field in that message.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.title_bar_back, "method 'onClick'");
    view2131296704 = view;
    // The debouncing listener drops quick repeat clicks and passes the clicked view on.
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
    ChapterListActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTitle = null;
    target.recyclerView = null;

    // The anonymous listener captures the activity, so it must be removed too.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
  }
}
