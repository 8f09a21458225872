/*
 * Connects an EvaluateBookActivity to the views of its layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and routes clicks on the title_sign and
 * back views to the activity's onClick. The two clickable views are also kept here so that unbind
 * can detach their listeners and clear every field, after which a second unbind call fails.
 */
package com.calrorio.read.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.R;
import com.willy.ratingbar.ScaleRatingBar;

public class EvaluateBookActivity_ViewBinding implements Unbinder {
  private EvaluateBookActivity target;

  private View view2131296705;

  private View view2131296704;

  @UiThread
  public EvaluateBookActivity_ViewBinding(EvaluateBookActivity target) {
    // Searches the window's decor view, so the activity's content must already be set; otherwise a
    // required view is missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateBookActivity_ViewBinding(final EvaluateBookActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // One lookup serves both the titleSign field and its click listener; the description string
    // only labels the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.title_sign, "field 'titleSign' and method 'onClick'");
    target.titleSign = Utils.castView(view, R.id.title_sign, "field 'titleSign'", TextView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    target.srbStartMax = Utils.findRequiredViewAsType(source, R.id.srb_start_max, "field 'srbStartMax'", ScaleRatingBar.class);
    target.tvStartMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_start_max_num, "field 'tvStartMaxNum'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296704 = view;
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
    EvaluateBookActivity target = this.target;
    // A repeated unbind throws instead of silently passing, because target is nulled below on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.titleSign = null;
    target.llGrade = null;
    target.srbStartMax = null;
    target.tvStartMaxNum = null;
    target.etContent = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it alive.
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
  }
}
