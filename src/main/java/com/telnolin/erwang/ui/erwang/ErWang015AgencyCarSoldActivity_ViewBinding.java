/*
 * Binds the activity's search bar and pull-to-refresh layout on top of the list bindings the
 * parent class sets up, and clears both fields again on unbind.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.ListActivity_ViewBinding;
import com.telnolin.erwang.widget.SearchBar;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ErWang015AgencyCarSoldActivity_ViewBinding<T extends ErWang015AgencyCarSoldActivity> extends ListActivity_ViewBinding<T> {
  public ErWang015AgencyCarSoldActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mSearchBar = finder.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'mSearchBar'", SearchBar.class);
    target.mPullToRefresh = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the two fields can still be cleared after the
    // parent's teardown has run.
    T target = this.target;

    super.unbind();

    target.mSearchBar = null;
    target.mPullToRefresh = null;
  }
}
