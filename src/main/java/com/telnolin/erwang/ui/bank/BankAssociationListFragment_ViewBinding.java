/*
 * Finds the pull-to-refresh layout and the swipe-menu list by id and assigns them to the
 * fragment's fields, and unbind sets both back to null and clears the target. Binding fails if
 * either view is missing or has another type. A second unbind throws, because target is already
 * null.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class BankAssociationListFragment_ViewBinding<T extends BankAssociationListFragment> implements Unbinder {
  protected T target;

  public BankAssociationListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mReviewListView = finder.findRequiredViewAsType(source, R.id.lv_today_review, "field 'mReviewListView'", SwipeMenuListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullToRefreshLayout = null;
    target.mReviewListView = null;

    this.target = null;
  }
}
