/*
 * Attaches ShopHistoryActivity's recycler view and title fields to the layout, wires the back
 * view's clicks to target.onClick, and undoes all of it in unbind. The single-argument constructor
 * searches from the window's decor view. The back view is held in a field so that its listener can
 * be cleared later.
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

public class ShopHistoryActivity_ViewBinding implements Unbinder {
  private ShopHistoryActivity target;

  private View view2131296704;

  @UiThread
  public ShopHistoryActivity_ViewBinding(ShopHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHistoryActivity_ViewBinding(final ShopHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The recyclerView id comes from the imported R class, while the title and back ids name the
    // app's own R.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, com.calrorio.read.R.id.title_txt, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, com.calrorio.read.R.id.back_view, "method 'onClick'");
    view2131296704 = view;
    // Taps are debounced before reaching onClick.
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
    ShopHistoryActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;

    // The listener is removed first so the back view no longer refers to the activity, then the
    // view itself is released.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
  }
}
