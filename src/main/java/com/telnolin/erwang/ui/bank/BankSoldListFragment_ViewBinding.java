/*
 * Assigns the fragment's pull-to-refresh layout and list view from the inflated layout, failing if
 * either id is missing or has the wrong type, and clears both fields on unbind.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class BankSoldListFragment_ViewBinding<T extends BankSoldListFragment> implements Unbinder {
  protected T target;

  public BankSoldListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mReviewListView = finder.findRequiredViewAsType(source, R.id.lv_today_review, "field 'mReviewListView'", SwipeMenuListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullToRefreshLayout = null;
    target.mReviewListView = null;

    this.target = null;
  }
}
