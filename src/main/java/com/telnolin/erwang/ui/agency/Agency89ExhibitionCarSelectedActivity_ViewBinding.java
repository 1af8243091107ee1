/*
 * Binds the selected-car list to Agency89ExhibitionCarSelectedActivity and routes clicks on
 * tv_left_btn and tv_next to its onClick through debouncing listeners. The two button views are
 * bound only for their listeners and are not stored on the target, so they are held here for
 * unbind to detach.
 */
package com.telnolin.erwang.ui.agency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency89ExhibitionCarSelectedActivity_ViewBinding<T extends Agency89ExhibitionCarSelectedActivity> implements Unbinder {
  protected T target;

  private View tvLeftBtnView;

  private View tvNextView;

  @UiThread
  public Agency89ExhibitionCarSelectedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mReviewListView = finder.findRequiredViewAsType(source, R.id.lv_today_review, "field 'mReviewListView'", ListView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_btn, "method 'onClick'");
    tvLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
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
    T target = this.target;
    // If the target is already null, unbind has run before, and this second call throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReviewListView = null;

    tvLeftBtnView.setOnClickListener(null);
    tvLeftBtnView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    // Clearing the target last is what marks these bindings as released.
    this.target = null;
  }
}
