/*
 * Implements ViewBinder for BankAssociationListFragment by returning a binding that fills the
 * fragment's list and pull-to-refresh fields from the given source.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankAssociationListFragment_ViewBinder implements ViewBinder<BankAssociationListFragment> {
  @Override
  public Unbinder bind(Finder finder, BankAssociationListFragment target, Object source) {
    return new BankAssociationListFragment_ViewBinding<>(target, finder, source);
  }
}
