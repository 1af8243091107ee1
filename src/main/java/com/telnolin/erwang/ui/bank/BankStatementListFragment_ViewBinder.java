/*
 * Lets ButterKnife bind the fragment's views by creating a BankStatementListFragment_ViewBinding
 * for the target and source.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankStatementListFragment_ViewBinder implements ViewBinder<BankStatementListFragment> {
  @Override
  public Unbinder bind(Finder finder, BankStatementListFragment target, Object source) {
    return new BankStatementListFragment_ViewBinding<>(target, finder, source);
  }
}
