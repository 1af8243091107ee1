/*
 * Binds the views of an Agency88ExhibitionVehicleActivity to its fields and wires its click
 * handler, looking views up in the given source through the ButterKnife Finder. The constructor
 * finds each required view by id and casts it to the field's type. It hooks the select-all icon
 * and the add-car text to the target's onClick through debouncing listeners. unbind undoes all of
 * this once: it nulls the target's fields, detaches both listeners and drops the target, so a
 * second call fails.
 */
package com.telnolin.erwang.ui.agency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.SearchBar;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class Agency88ExhibitionVehicleActivity_ViewBinding<T extends Agency88ExhibitionVehicleActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener from the select-all view; mAddCarView does the
   * same for the add-car view.
   */
  private View mSelectAllView;

  private View mAddCarView;

  @UiThread
  public Agency88ExhibitionVehicleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mReviewListView = finder.findRequiredViewAsType(source, R.id.lv_today_review, "field 'mReviewListView'", ListView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_select_all, "field 'mIvSelectAll' and method 'onClick'");
    target.mIvSelectAll = finder.castView(view, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    mSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_car, "field 'mTvAddCar' and method 'onClick'");
    target.mTvAddCar = finder.castView(view, R.id.tv_add_car, "field 'mTvAddCar'", TextView.class);
    mAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.searchBar = finder.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call throws IllegalStateException
    // before it can reach the view references cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReviewListView = null;
    target.mIvSelectAll = null;
    target.mTvAddCar = null;
    target.mPullToRefreshLayout = null;
    target.searchBar = null;

    mSelectAllView.setOnClickListener(null);
    mSelectAllView = null;
    mAddCarView.setOnClickListener(null);
    mAddCarView = null;

    this.target = null;
  }
}
