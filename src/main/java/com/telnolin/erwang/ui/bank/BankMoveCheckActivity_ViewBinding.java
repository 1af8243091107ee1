/*
 * Assigns BankMoveCheckActivity's four bound fields from source and nulls them on unbind. Three
 * lookups also check the view's type. viewDivider is taken as a plain View, so any view type is
 * accepted for that id. A missing id throws at bind time.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.SearchBar;
import com.telnolin.erwang.widget.TabHeader;
import com.telnolin.erwang.widget.filterView.FilterView;

public class BankMoveCheckActivity_ViewBinding<T extends BankMoveCheckActivity> implements Unbinder {
  protected T target;

  public BankMoveCheckActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearch'", SearchBar.class);
    target.fvFilter = finder.findRequiredViewAsType(source, R.id.fv_filter, "field 'fvFilter'", FilterView.class);
    target.viewDivider = finder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tabHeader = finder.findRequiredViewAsType(source, R.id.association_check_tab_header, "field 'tabHeader'", TabHeader.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearch = null;
    target.fvFilter = null;
    target.viewDivider = null;
    target.tabHeader = null;

    this.target = null;
  }
}
