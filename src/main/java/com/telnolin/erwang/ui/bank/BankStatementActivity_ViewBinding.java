/*
 * Assigns the activity's search bar and tab header from its layout, failing if either id is
 * missing or has the wrong type, and sets both to null on unbind.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.SearchBar;
import com.telnolin.erwang.widget.TabHeader;

// Generated code from Butter Knife. Do not modify!
public class BankStatementActivity_ViewBinding<T extends BankStatementActivity> implements Unbinder {
  protected T target;

  public BankStatementActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearch'", SearchBar.class);
    target.tabHeader = finder.findRequiredViewAsType(source, R.id.association_check_tab_header, "field 'tabHeader'", TabHeader.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearch = null;
    target.tabHeader = null;

    this.target = null;
  }
}
