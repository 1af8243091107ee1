/*
 * Binds ErWang011AgencyCarListActivity's search bar after the ListActivity binding has set the
 * inherited views, and clears it again on unbind. The lookup is required, so a layout without
 * R.id.ll_search_bar fails when binding.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.ListActivity_ViewBinding;
import com.telnolin.erwang.widget.SearchBar;

public class ErWang011AgencyCarListActivity_ViewBinding<T extends ErWang011AgencyCarListActivity> extends ListActivity_ViewBinding<T> {

  public ErWang011AgencyCarListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mSearchBar = finder.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'mSearchBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so mSearchBar can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();

    target.mSearchBar = null;
  }
}
