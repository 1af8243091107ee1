/*
 * Looks up the fragment's list view and pull-to-refresh layout by id, stores them in its fields,
 * and clears those fields again on unbind.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class Agency21OverheldMovingFragment_ViewBinding<T extends Agency21OverheldMovingFragment> implements Unbinder {
  protected T target;

  public Agency21OverheldMovingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or of another class; the quoted text names
    // the field in that error.
    target.mReviewListView = finder.findRequiredViewAsType(source, R.id.lv_today_review, "field 'mReviewListView'", SwipeMenuListView.class);
    target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReviewListView = null;
    target.mPullToRefreshLayout = null;

    this.target = null;
  }
}
