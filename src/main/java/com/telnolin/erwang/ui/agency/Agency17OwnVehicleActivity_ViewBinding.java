/*
 * ButterKnife binding code that fills the activity's filter view and search bar from the layout
 * after the list-screen parent binds its own views. unbind clears the two fields again.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.ListActivity_ViewBinding;
import com.telnolin.erwang.widget.SearchBar;
import com.telnolin.erwang.widget.filterView.FilterView;

public class Agency17OwnVehicleActivity_ViewBinding<T extends Agency17OwnVehicleActivity> extends ListActivity_ViewBinding<T> {
  public Agency17OwnVehicleActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // A required lookup by id with a cast; ButterKnife fails with the quoted field name if the
    // view is absent.
    target.filterView = finder.findRequiredViewAsType(source, R.id.fv_filter, "field 'filterView'", FilterView.class);
    target.mSearchBar = finder.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'mSearchBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.filterView = null;
    target.mSearchBar = null;
  }
}
