/*
 * Ties the exhibition task fragment's two view fields to views found by id in the source, and
 * clears them on unbind. The lookups all run in the constructor, so both fields are set once it
 * returns.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class Agency90ExhibitionTaskInfoFragment_ViewBinding<T extends Agency90ExhibitionTaskInfoFragment> implements Unbinder {
  protected T target;

  public Agency90ExhibitionTaskInfoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType fail, naming the
    // field.
    target.mReviewListView = finder.findRequiredViewAsType(source, R.id.lv_today_review, "field 'mReviewListView'", SwipeMenuListView.class);
    target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReviewListView = null;
    target.mPullToRefreshLayout = null;

    this.target = null;
  }
}
