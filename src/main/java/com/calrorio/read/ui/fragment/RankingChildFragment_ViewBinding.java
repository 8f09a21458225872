/*
 * Binds RankingChildFragment's recyclerView field to the view with id recyclerView under the given
 * root. unbind clears it, and a second call throws.
 */
package com.calrorio.read.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class RankingChildFragment_ViewBinding implements Unbinder {
  private RankingChildFragment target;

  @UiThread
  public RankingChildFragment_ViewBinding(RankingChildFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingChildFragment target = this.target;
    // Repeated unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
