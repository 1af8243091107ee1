/*
 * Sets the list activity's search bar from the view tree in the constructor and clears it in
 * unbind. Each instance binds once; a second unbind throws.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.SearchBar;

public class Agency95EwContractListActivity_ViewBinding<T extends Agency95EwContractListActivity> implements Unbinder {
  protected T target;

  public Agency95EwContractListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if the layout has no mSearchBar view of type SearchBar.
    target.mSearchBar = finder.findRequiredViewAsType(source, R.id.mSearchBar, "field 'mSearchBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchBar = null;

    this.target = null;
  }
}
