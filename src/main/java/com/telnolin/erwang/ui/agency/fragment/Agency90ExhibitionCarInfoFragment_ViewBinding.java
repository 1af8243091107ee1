/*
 * Ties the exhibition car fragment's two view fields to views found by id in the source, and
 * clears them again on unbind. The constructor does all the lookups, so the fields are set once it
 * returns.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class Agency90ExhibitionCarInfoFragment_ViewBinding<T extends  Agency90ExhibitionCarInfoFragment> implements Unbinder {
  protected T target;

  public Agency90ExhibitionCarInfoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType fail, naming the field
    // in the message.
    target.mReviewListView = finder.findRequiredViewAsType(source, R.id.lv_today_review, "field 'mReviewListView'", SwipeMenuListView.class);
    target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReviewListView = null;
    target.mPullToRefreshLayout = null;

    this.target = null;
  }
}
