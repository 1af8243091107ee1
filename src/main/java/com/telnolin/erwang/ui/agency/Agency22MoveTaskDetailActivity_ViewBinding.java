/*
 * Connects Agency22MoveTaskDetailActivity's fields to its layout views and sends clicks on the
 * reject and submit buttons to tvRejectClick and tvSubmitClick. The constructor does every lookup
 * at once, and findRequiredView fails if a view is missing. It keeps the two clicked views so
 * unbind can detach their listeners. unbind clears the activity's fields, the listeners and the
 * target, and it may be called only once.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency22MoveTaskDetailActivity_ViewBinding<T extends Agency22MoveTaskDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Clicked views are held only so unbind can remove their listeners afterwards.
   */
  private View view2131297338;

  private View view2131297373;

  public Agency22MoveTaskDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.main1 = finder.findRequiredView(source, R.id.main1, "field 'main1'");
    view = finder.findRequiredView(source, R.id.tv_left_btn, "field 'mBtnReject' and method 'tvRejectClick'");
    target.mBtnReject = finder.castView(view, R.id.tv_left_btn, "field 'mBtnReject'", TextView.class);
    view2131297338 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRejectClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mBtnSubmit' and method 'tvSubmitClick'");
    target.mBtnSubmit = finder.castView(view, R.id.tv_next, "field 'mBtnSubmit'", TextView.class);
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main1 = null;
    target.mBtnReject = null;
    target.mBtnSubmit = null;

    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;

    this.target = null;
  }
}
