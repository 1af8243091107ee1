/*
 * Fills the activity's three @BindView fields from the given source and clears them again on
 * unbind.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.SearchBar;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class BankExceptionTrackActivity_ViewBinding<T extends BankExceptionTrackActivity> implements Unbinder {
  protected T target;

  public BankExceptionTrackActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must provide all three views.
    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearch'", SearchBar.class);
    target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mDataListView = finder.findRequiredViewAsType(source, R.id.lv_data, "field 'mDataListView'", SwipeMenuListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearch = null;
    target.mPullToRefreshLayout = null;
    target.mDataListView = null;

    this.target = null;
  }
}
