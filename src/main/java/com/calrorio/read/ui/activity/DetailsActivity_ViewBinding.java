/*
 * Connects a DetailsActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on eight views to the activity's single
 * onClick(View). Every clickable view is also kept in a field here, so unbind can detach its
 * listener. unbind undoes all of this once: it clears the activity fields and the listeners, and
 * it refuses a second call.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private DetailsActivity target;

  /**
   * Each of these fields holds one view that received a click listener; it is kept only so unbind
   * can remove that listener.
   */
  private View view2131296839;

  private View view2131296845;

  private View view2131296790;

  private View view2131296842;

  private View view2131296841;

  private View view2131296833;

  private View view2131296846;

  private View view2131296847;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Uses the window's decor view as the search root, so it finds every view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'loading'", LinearLayout.class);
    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_bookCover, "field 'ivBookCover'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", TagFlowLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Looked up once as a plain View, so the same instance receives both the field assignment and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.cb_auto_paid, "field 'cbAutoPaid' and method 'onClick'");
    // Cast after the lookup; a view of another type makes this throw instead of assigning.
    target.cbAutoPaid = Utils.castView(view, R.id.cb_auto_paid, "field 'cbAutoPaid'", CheckBox.class);
    view2131296839 = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous one has
    // been let through, then calls onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.rvRelate = Utils.findRequiredViewAsType(source, R.id.rv_relate, "field 'rvRelate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shelf, "field 'tvAddShelf' and method 'onClick'");
    target.tvAddShelf = Utils.castView(view, R.id.tv_add_shelf, "field 'tvAddShelf'", TextView.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_view and the views after it are only clicked and are never stored in activity fields,
    // so they are looked up without a cast.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "method 'onClick'");
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "method 'onClick'");
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catalog, "method 'onClick'");
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_read, "method 'onClick'");
    view2131296847 = view;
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
    DetailsActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set; using one of them after unbind gives a
    // NullPointerException.
    target.titleTxt = null;
    target.loading = null;
    target.ivBookCover = null;
    target.tvBookName = null;
    target.tvAuthor = null;
    target.tvGrade = null;
    target.flItem = null;
    target.tvDesc = null;
    target.cbAutoPaid = null;
    target.rvComment = null;
    target.rvRelate = null;
    target.tvAddShelf = null;

    // Each listener is removed before its field is dropped; otherwise these views would keep
    // calling into the activity.
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
  }
}
