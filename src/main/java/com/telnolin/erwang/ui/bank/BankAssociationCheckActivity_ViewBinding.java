/*
 * Looks up the search bar and tab header by id in the source, stores them in the activity's
 * fields, and clears those fields again on unbind.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.SearchBar;
import com.telnolin.erwang.widget.TabHeader;

public class BankAssociationCheckActivity_ViewBinding<T extends BankAssociationCheckActivity> implements Unbinder {
  protected T target;

  public BankAssociationCheckActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookup fails with the quoted field name if the id is missing or the view has
    // the wrong type.
    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearch'", SearchBar.class);
    target.tabHeader = finder.findRequiredViewAsType(source, R.id.association_check_tab_header, "field 'tabHeader'", TabHeader.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearch = null;
    target.tabHeader = null;

    this.target = null;
  }
}
