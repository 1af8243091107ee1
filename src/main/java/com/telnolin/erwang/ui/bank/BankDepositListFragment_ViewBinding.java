/*
 * Fills the fragment's pull-to-refresh layout and list view fields from the given source, and
 * clears them again in unbind. The constructor looks up both views by id and casts them to the
 * field types. unbind works only once: it drops the target reference and throws when called again.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class BankDepositListFragment_ViewBinding<T extends BankDepositListFragment> implements Unbinder {
  protected T target;

  public BankDepositListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mReviewListView = finder.findRequiredViewAsType(source, R.id.lv_today_review, "field 'mReviewListView'", SwipeMenuListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullToRefreshLayout = null;
    target.mReviewListView = null;

    this.target = null;
  }
}
