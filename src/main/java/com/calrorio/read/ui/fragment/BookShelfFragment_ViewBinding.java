/*
 * Binds BookShelfFragment's view fields to views found in a given root view, sends taps on three
 * of them to the fragment's onClick, and undoes all of this in unbind. The constructor looks up
 * each view by resource id through ButterKnife's Utils, which throws if a required view is missing
 * or has the wrong type. It keeps the three clickable views in its own fields so that unbind can
 * detach their listeners. The target field is set once by the constructor and cleared by unbind,
 * so each instance can be unbound only once.
 */
package com.calrorio.read.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookShelfFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled in; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private BookShelfFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the next two fields serve the
   * same purpose.
   */
  private View view2131296704;

  private View view2131296471;

  private View view2131296596;

  @UiThread
  public BookShelfFragment_ViewBinding(final BookShelfFragment target, View source) {
    this.target = target;

    // Reused holder: each clickable view is first found untyped, then cast for its field and given
    // a listener.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description string ends up in the exception message if source has no view with this id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131296704 = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, and the tapped view passed in is what lets
        // the fragment tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClick'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    view = Utils.findRequiredView(source, R.id.rl_lately_read, "field 'rlLatelyRead' and method 'onClick'");
    target.rlLatelyRead = Utils.castView(view, R.id.rl_lately_read, "field 'rlLatelyRead'", RelativeLayout.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBookImage = Utils.findRequiredViewAsType(source, R.id.iv_book_image, "field 'ivBookImage'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookChapter = Utils.findRequiredViewAsType(source, R.id.tv_book_chapter, "field 'tvBookChapter'", TextView.class);
    target.tvBookDes = Utils.findRequiredViewAsType(source, R.id.tv_book_des, "field 'tvBookDes'", TextView.class);
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
    target.rvRec = Utils.findRequiredViewAsType(source, R.id.rv_rec, "field 'rvRec'", RecyclerView.class);
    target.tvBookShelf = Utils.findRequiredViewAsType(source, R.id.tv_bookshelf, "field 'tvBookShelf'", TextView.class);
    target.rvMybook = Utils.findRequiredViewAsType(source, R.id.rv_mybook, "field 'rvMybook'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.titleBack = null;
    target.ivTitleRight = null;
    target.title = null;
    target.viewTitleLine = null;
    target.rlLatelyRead = null;
    target.ivBookImage = null;
    target.tvBookName = null;
    target.tvBookChapter = null;
    target.tvBookDes = null;
    target.tvRec = null;
    target.rvRec = null;
    target.tvBookShelf = null;
    target.rvMybook = null;

    // Removing the listeners drops the anonymous listeners, each of which captured target and
    // would otherwise keep the fragment reachable from its views.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
