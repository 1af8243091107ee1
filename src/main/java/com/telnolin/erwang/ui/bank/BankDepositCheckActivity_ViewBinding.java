/*
 * Fills the search bar and tab header fields of a BankDepositCheckActivity from the given source
 * and clears them again on unbind.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.SearchBar;
import com.telnolin.erwang.widget.TabHeader;

public class BankDepositCheckActivity_ViewBinding<T extends BankDepositCheckActivity> implements Unbinder {
  protected T target;

  public BankDepositCheckActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not the stated type, and its
    // message names the field.
    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearch'", SearchBar.class);
    target.tabHeader = finder.findRequiredViewAsType(source, R.id.association_check_tab_header, "field 'tabHeader'", TabHeader.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearch = null;
    target.tabHeader = null;

    this.target = null;
  }
}
