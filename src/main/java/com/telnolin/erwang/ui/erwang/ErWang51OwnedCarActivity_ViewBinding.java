/*
 * Binds the search bar on top of everything ListActivity_ViewBinding binds, and clears it after
 * the parent's unbind.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.ListActivity_ViewBinding;
import com.telnolin.erwang.widget.SearchBar;

public class ErWang51OwnedCarActivity_ViewBinding<T extends ErWang51OwnedCarActivity> extends ListActivity_ViewBinding<T> {


  public ErWang51OwnedCarActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.mSearchBar = finder.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'mSearchBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind() so the search bar can still be cleared
    // afterwards.
    ErWang51OwnedCarActivity target = (ErWang51OwnedCarActivity) this.target;
    super.unbind();

    target.mSearchBar = null;
  }

}
