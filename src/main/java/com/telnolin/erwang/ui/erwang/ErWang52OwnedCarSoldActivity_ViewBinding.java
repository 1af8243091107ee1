/*
 * Binds the sold-cars activity's search bar on top of the views the ListActivity binding already
 * sets, and clears it again on unbind.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.ListActivity_ViewBinding;
import com.telnolin.erwang.widget.SearchBar;

public class ErWang52OwnedCarSoldActivity_ViewBinding<T extends ErWang52OwnedCarSoldActivity> extends ListActivity_ViewBinding<T> {
  public ErWang52OwnedCarSoldActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The search bar is required, so a layout without ll_search_bar makes binding fail instead of
    // leaving the field null.
    target.mSearchBar = finder.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'mSearchBar'", SearchBar.class);
  }

  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mSearchBar = null;
  }
}
