/*
 * Binds the pull-to-refresh layout and the swipe list view of BankTripleAgreeListFragment to their
 * ids, throwing if either is absent from the layout.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class BankTripleAgreeListFragment_ViewBinding<T extends BankTripleAgreeListFragment> implements Unbinder {
  protected T target;

  public BankTripleAgreeListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mReviewListView = finder.findRequiredViewAsType(source, R.id.lv_data, "field 'mReviewListView'", SwipeMenuListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind clears both fields and then the target; calling it again throws because the target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullToRefreshLayout = null;
    target.mReviewListView = null;

    this.target = null;
  }
}
